/*
 * Provides the activity that is actually launched. It copies the intent extras into the parent's
 * fields and runs dependency setup before the parent's onCreate, and it tells an
 * OnViewChangedNotifier whenever the content view is set. Its IntentBuilder writes the raffleType
 * and launchProduct extras that injectExtras reads back, so the keys must match on both sides.
 * setIntent repeats the copy so the fields follow a new intent.
 */
package com.torvolio.android.raffle.lostconfirmation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.releases.LaunchProduct;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RaffleLostConfirmationActivity_ extends RaffleLostConfirmationActivity
        implements org.androidannotations.api.view.HasViews {

    /**
     * Notifier for this instance; it is installed as the current one only while onCreate runs.
     */
    private final OnViewChangedNotifier injectionState = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        // Swaps this instance's notifier in for the duration of onCreate and puts the previous one
        // back afterwards.
        OnViewChangedNotifier parentInjectionState = OnViewChangedNotifier.replaceNotifier(injectionState);

        // Extras and injection must land before super.onCreate, whose setup steps read those
        // fields.
        initialize(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(parentInjectionState);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    private void initialize(Bundle savedInstanceState) {

        injectExtras();
        setupDependencies();
    }

    /**
     * Every setContentView variant notifies listeners only after the base call has set the view.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionState.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionState.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionState.notifyViewChanged(this);
    }

    public static RaffleLostConfirmationActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new RaffleLostConfirmationActivity_.IntentBuilder(context);
    }

    // Copies the extras set through IntentBuilder into the activity fields.
    private void injectExtras() {

        Bundle extras = getIntent().getExtras();
        // Missing extras or keys leave the fields as they were; on a first start without them, the
        // parent's getters throw on first use.
        if (extras != null) {
            if (extras.containsKey("raffleType")) {
                this.raffleType = extras.getString("raffleType");
            }
            if (extras.containsKey("launchProduct")) {
                this.launchProduct = ((LaunchProduct) extras.getParcelable("launchProduct"));
            }
        }
    }

    /**
     * Re-reads the extras so raffleType and launchProduct follow the replacement intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RaffleLostConfirmationActivity_.IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, RaffleLostConfirmationActivity_.class);
        }

        /**
         * Chooses who starts the activity, in this order: the support fragment, the framework
         * fragment, then an Activity context through ActivityCompat. A non-Activity context falls
         * back to startActivity, and the requestCode is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * The keys written here, "raffleType" and "launchProduct", are the ones injectExtras looks
         * up.
         */
        public RaffleLostConfirmationActivity_.IntentBuilder withRaffleType(String type) {
            return super.extra("raffleType", type);
        }

        public RaffleLostConfirmationActivity_.IntentBuilder withLaunchProduct(LaunchProduct product) {
            return super.extra("launchProduct", product);
        }

    }

}
