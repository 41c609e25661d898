/*
 * Hosts a Conductor router in the layout's frame and shows OlapicFragment as its root controller.
 * Dependencies come from AndroidInjection in setupDependencies. The injected
 * DispatchingAndroidInjector is exposed through controllerInjector so controllers can be injected
 * from this activity. Back presses go to the router first, and the activity handles them only when
 * the router does not.
 */
package com.torvolio.android.navigation.home.olapic;

import android.content.Context;
import android.os.Bundle;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.FrameBaseBinding;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class OlapicBaseActivity extends BaseActivity<FrameBaseBinding> implements HasControllerInjector {

    private Router delegate;

    DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector;

    public static void start(Context context) {
        // Launches the subclass OlapicActivity_, not this class, because that subclass adds the
        // injection and view-notifier hooks.
        OlapicActivity_.intent(context).start();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_olapic_view_all;
    }

    @Override protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent on every onCreate, including recreation after a configuration change.
        ContentsquareTracker.sendScreenView("Olapic_Media");

        delegate = com.bluelinelabs.conductor.Conductor.attachRouter(this, binding.frameLayout, savedInstanceState);
        // attachRouter restores the backstack from savedInstanceState, so only a fresh start
        // creates the root controller.
        if (!delegate.hasRootController()) {
            OlapicFragment fragment = OlapicFragment.newInstance();
            // RETAIN_DETACH keeps the controller's view while it is detached instead of destroying
            // it.
            fragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
            delegate.setRoot(RouterTransaction.with(fragment));
        }
    }

    @Override public AndroidInjector<com.bluelinelabs.conductor.Controller> controllerInjector() {
        return androidInjector;
    }

    @Override
    public void onBackPressed() {
        if (!delegate.handleBack()) {
            super.onBackPressed();
        }
    }
}
