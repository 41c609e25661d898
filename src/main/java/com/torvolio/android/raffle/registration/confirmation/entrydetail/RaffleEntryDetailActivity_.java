/*
 * Concrete activity for raffle entry details. It adds intent-extra reading, view-change
 * notification and a typed intent builder to RaffleEntryDetailBase. onCreate installs its own
 * notifier as the current one, reads the launchProduct and lightningRound extras and runs
 * dependency injection, all before the base onCreate that needs those fields. Every setContentView
 * variant then tells listeners that views exist. setIntent reads the extras again, and
 * IntentBuilder_ writes them under the same keys.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.releases.LaunchProduct;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class RaffleEntryDetailActivity_ extends RaffleEntryDetailBase implements HasViews {
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Must come before super.onCreate, because the base onCreate reads launchProduct and
        // viewModel through getters that throw while those fields are null.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        injectExtras();
        this.setupDependencies();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static IntentBuilder_ builder(Context context) {
        return new IntentBuilder_(context);
    }

    private void injectExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Only keys present in the extras overwrite a field. A missing launchProduct key leaves
        // the field null, so the base getter throws on first use. A missing lightningRound key
        // leaves the flag false.
        if (extras_!= null) {
            if (extras_.containsKey("launchProduct")) {
                this.launchProduct = ((LaunchProduct) extras_.getParcelable("launchProduct"));
            }
            if (extras_.containsKey("lightningRound")) {
                this.lightningRound = extras_.getBoolean("lightningRound");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the extras so a replacement intent updates launchProduct and lightningRound;
        // keys absent from the new intent keep their old values.
        super.setIntent(intent);
        injectExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, RaffleEntryDetailActivity_.class);
        }

        /**
         * Picks the launcher in order: support fragment, then platform fragment, then the context
         * if it is an Activity. A non-Activity context falls back to startActivity, which delivers
         * no result, so requestCode is dropped in that case.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * The key strings here must match the ones read in injectExtras.
         */
        public IntentBuilder_ setLaunchProduct(LaunchProduct launchProduct) {
            return super.extra("launchProduct", launchProduct);
        }

        public IntentBuilder_ setLightningRound(boolean lightningRound) {
            return super.extra("lightningRound", lightningRound);
        }

    }

}
