/*
 * Ties the registration screen to the Android Annotations runtime. Before the base onCreate it
 * reads the product and request code from intent extras, restores the selected size index and
 * store list from saved state, and runs dependency injection. Every setContentView overload
 * notifies registered view listeners, which calls onViewChanged and so fills the size list.
 * IntentBuilder builds the launch intent with those extras and starts it for a result.
 */
package com.torvolio.android.raffle.registration;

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
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class RegistrationActivity_ extends RegistrationBaseActivity implements HasViews, OnViewChangedListener {
    /**
     * This activity's own notifier; it is made current only while onCreate runs, so listeners
     * registered then attach to it.
     */
    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * Runs before super.onCreate, so the base onCreate already sees the product, request code,
     * restored index and injected fields.
     */
    private void initialize(Bundle bundle) {
        injectExtras();
        restoreInstanceState(bundle);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupDependencies();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swapping in this activity's notifier makes the registerOnViewChangedListener call in
        // initialize register on injectorHelper. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectorHelper);
        initialize(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Triggers onViewChanged and therefore showSizes; it relies on the product extra having
        // been injected first.
        this.injectorHelper.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectorHelper.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.injectorHelper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    /**
     * A missing key leaves that field at its current value, for example selectedIndex keeps its
     * default of -1.
     */
    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("launchProduct")) {
                this.product = (LaunchProduct) extras.getParcelable("launchProduct");
            }
            if (extras.containsKey("requestCode")) {
                this.requestCode = extras.getInt("requestCode");
            }
        }
    }

    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the extras so a new intent's product and request code replace the old ones.
        injectExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selected index and store list survive recreation and are read back by
        // restoreInstanceState before the base onCreate.
        outState.putInt("selectedIndex", this.selectedIndex);
        outState.putParcelableArrayList("stores", this.stores);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        this.selectedIndex = savedInstanceState.getInt("selectedIndex");
        this.stores = savedInstanceState.getParcelableArrayList("stores");
    }

    public void onViewChanged(HasViews hasViews) {
        showSizes();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment;

        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, RegistrationActivity_.class);
        }

        /**
         * A support fragment is tried first, then a framework fragment, then an activity context.
         * Any other context starts the activity without a result, so requestCode is lost.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }
            return new PostActivityStarter(this.context);
        }

        public IntentBuilder withLaunchProduct(LaunchProduct launchProduct) {
            return super.extra("launchProduct", launchProduct);
        }

        public IntentBuilder withRequestCode(int requestCode) {
            return super.extra("requestCode", requestCode);
        }
    }
}
