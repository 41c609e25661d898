/*
 * Subclass of ReRaffleActivity that wires in AndroidAnnotations view notification and intent
 * extras. onCreate installs its own OnViewChangedNotifier, reads the raffleId extra and sets up
 * dependencies before the parent onCreate runs, then restores the previous notifier. Each
 * setContentView variant notifies it once the content exists. The raffleId is read again whenever
 * setIntent replaces the intent, and IntentBuilder stores it under the same key and starts the
 * activity for a result.
 */
package com.torvolio.android.mylaunches.reraffle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReRaffleActivity_
    extends ReRaffleActivity
    implements HasViews
{

    /**
     * This is the current notifier only during onCreate; setContentView reports the new views to
     * it.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedInstances = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier, so it can be put back after
        // super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs first so raffleId is already set when the parent onCreate executes.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        setupViews();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static ReRaffleActivity_.IntentBuilder intentBuilder(Context context) {
        return new ReRaffleActivity_.IntentBuilder(context);
    }

    // Reads the raffle id from the launching intent's extras.
    private void setupViews() {
        final Bundle extras_ = getIntent().getExtras();
        // With no extras or no raffleId key the field keeps its earlier value; for example, a new
        // intent without the key leaves the old id in place.
        if (extras_ != null) {
            if (extras_.containsKey("raffleId")) {
                this.raffleId = extras_.getString("raffleId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Called after super.setIntent so that getIntent() returns the new intent.
        setupViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<ReRaffleActivity_.IntentBuilder>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ReRaffleActivity_.class);
        }

        public ReRaffleActivity_.IntentBuilder raffleId(String raffleId) {
            return super.extra("raffleId", raffleId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context;
            // only the support fragment path omits lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so the request code is
                        // dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
