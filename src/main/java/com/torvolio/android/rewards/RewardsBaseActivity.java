/*
 * Hosts the rewards screen in a Conductor router attached to the binding's frame layout, and gives
 * controllers a Dagger injector. RewardsBaseActivityInjector fills androidInjector during
 * injection. onCreate attaches the router, and back presses go to the router before the activity.
 */
package com.torvolio.android.rewards;

import android.content.Context;
import android.os.Bundle;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.rewards.R;
import com.torvolio.android.rewards.bindings.AbstractRewardsFrameBinding;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class RewardsBaseActivity extends BaseActivity<AbstractRewardsFrameBinding>
    implements HasControllerInjector {

    /**
     * Package-private so RewardsBaseActivityInjector can assign it. It stays null until injection
     * runs.
     */
    DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector;

    private Router router;

    @Override
    public AndroidInjector controllerInjector() {
        return getAndroidInjector();
    }

    public static void start(Context context) {
        // Launches RewardsActivity_, the subclass that runs injection, instead of this class.
        RewardsActivity_.builder(context).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rewards;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        router = com.bluelinelabs.conductor.Conductor.attachRouter(this, binding.frameLayout, savedInstanceState);
        // A router restored from savedInstanceState already has its root, so this check keeps the
        // restored back stack rather than replacing it with a fresh RewardsFragment.
        if (!router.hasRootController()) {
            RewardsFragment rewardsFragment = RewardsFragment.newInstance();
            // RETAIN_DETACH keeps the controller's view when it is detached instead of releasing
            // it.
            rewardsFragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
            router.setRoot(
                RouterTransaction.with(rewardsFragment));
        }
    }

    public DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> getAndroidInjector() {
        return androidInjector;
    }

    @Override
    public void onBackPressed() {
        // handleBack returns false when the router has nothing to handle, and only then does the
        // activity's default back behavior run.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }
}
