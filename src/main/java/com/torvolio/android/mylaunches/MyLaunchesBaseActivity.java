/*
 * Activity that hosts the My Launches screens in a Conductor router on top of its
 * progress-container layout. On creation it records screen-view analytics and attaches the router.
 * It pushes a tabs controller as the root only when the router does not already have one from
 * saved state. It also hands the injected controller injector to the controllers it hosts, and it
 * lets the router handle back presses before the activity does.
 */
package com.torvolio.android.mylaunches;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.mylaunches.binding.FrameProgressBinding;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class MyLaunchesBaseActivity extends BaseActivity<FrameProgressBinding> implements HasControllerInjector {

    @Inject DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector;

    /**
     * Set from the intent by MyLaunchesActivity_.readIntentExtras before onCreate runs here. When
     * true, the tabs controller opens on its wins page.
     */
    boolean switchToWinTab;
    private com.bluelinelabs.conductor.Router delegate;

    @Override
    public AndroidInjector<com.bluelinelabs.conductor.Controller> controllerInjector() {
        return getInjector();
    }

    public static void startWithSwitch(Context context, boolean switchToWinTab) {
        MyLaunchesActivity_.builder(context).switchToWinTab(switchToWinTab).start();
    }

    public static void start(com.bluelinelabs.conductor.Controller controller) {
        Intent intent = MyLaunchesActivity_.builder(controller.getActivity()).get();
        // Request code 5001 identifies this launch in the calling controller's onActivityResult.
        // MyLaunchesListFragment.finishWithResult returns RESULT_OK to it.
        controller.startActivityForResult(intent, 5001);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_launches;
    }

    @Override
    protected void setupDependencies() {
        // Fills androidInjector, which controllerInjector hands to the controllers hosted here.
        AndroidInjection.inject(this);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("My_Launches");
        ContentsquareTracker.sendScreenView("My_Launches");

        // Passing savedInstanceState lets the router restore its controller stack after the
        // activity is recreated. That is why the root is set only when none was restored, so a
        // second root is never stacked.
        delegate = com.bluelinelabs.conductor.Conductor.attachRouter(this, binding.progressContainer, savedInstanceState);
        if (!delegate.hasRootController()) {
            MyLaunchesTabsFragment fragment = MyLaunchesTabsFragment.newInstance(switchToWinTab);
            // RETAIN_DETACH keeps the tabs controller's view when it is detached, for example when
            // another controller is pushed, so the view does not have to be rebuilt on return.
            fragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
            com.bluelinelabs.conductor.RouterTransaction transaction = com.bluelinelabs.conductor.RouterTransaction.with(fragment);
            delegate.setRoot(transaction);
        }
    }

    public DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> getInjector() {
        return this.androidInjector;
    }

    @Override
    public void onBackPressed() {
        // The router pops its own back stack first. The activity closes only when the router has
        // nothing left to pop.
        if (!delegate.handleBack()) {
            super.onBackPressed();
        }
    }

}
