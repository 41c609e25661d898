package com.torvolio.android.checkout.methods;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds AndroidAnnotations wiring to the shipping activity. onCreate reads the requestCode extra
 * and runs dependency injection before the base onCreate. A view-change notifier is swapped in for
 * that call, so setContentView can signal that views are ready. IntentBuilder produces the
 * launching intent and chooses which component starts it for a result.
 */
public final class ShippingMethodsActivity_ extends ShippingMethodsActivityBase implements org.androidannotations.api.view.HasViews {

    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap();

    public void onCreate(Bundle savedInstanceState) {
        // The notifier is static state shared by the library, so the previous one is saved and
        // restored once super.onCreate returns, leaving any enclosing creation undisturbed.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // Runs before super.onCreate so that requestCode and the injected fields are already set
        // when the base class builds the fragment.
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    private void init(Bundle savedInstanceState) {
        this.readIntentExtras();
        this.setupDependencies();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewInjector.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // Without the extra, requestCode keeps its current value, which is zero on first creation.
        if (extras_ != null && extras_.containsKey("requestCode")) {
            this.requestCode = extras_.getInt("requestCode");
        }

    }

    /**
     * Re-reading keeps requestCode in step with a replacement intent.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this.readIntentExtras();
    }

    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ShippingMethodsActivity_.class);
        }

        /**
         * Starts from the most specific caller available: a support fragment, then a platform
         * fragment, then an activity. A plain context cannot receive results, so it falls back to
         * startActivity and the request code is dropped.
         */
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                androidx.core.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }

            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }

        public IntentBuilder withRequestCode(int requestCode) {
            return super.extra("requestCode", requestCode);
        }
    }
}
