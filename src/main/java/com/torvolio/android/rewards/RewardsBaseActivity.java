package com.torvolio.android.rewards;

import android.content.Context;
import android.os.Bundle;

import com.a.a.h;
import com.a.a.i;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.rewards.RewardsResourceIds.LayoutIds;
import com.torvolio.android.rewards.bindings.AbstractRewardsFrameBinding;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class RewardsBaseActivity extends BaseActivity<AbstractRewardsFrameBinding>
    implements HasControllerInjector {

    /**
     * Set by RewardsBaseActivityInjector. Null until setupDependencies has run
     * AndroidInjection.inject.
     */
    DispatchingAndroidInjector<com.a.a.d_2> androidInjector;

    private h router;

    @Override
    public AndroidInjector controllerInjector() {
        return getAndroidInjector();
    }

    public static void start(Context context) {
        RewardsActivity_.builder(context).a();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activityRewards;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because binding.frameLayout is read right after it.
        super.onCreate(savedInstanceState);

        router = com.a.a.c_2.a(this, binding.frameLayout, savedInstanceState);
        // A new RewardsFragment is pushed only when q() is false. savedInstanceState is handed to
        // c_2.a just above.
        if (!router.q()) {
            RewardsFragment rewardsFragment = RewardsFragment.newInstance();
            rewardsFragment.a(com.a.a.d_2.b_2.RETAIN_DETACH);
            router.c(
                i.a(rewardsFragment));
        }
    }

    public DispatchingAndroidInjector<com.a.a.d_2> getAndroidInjector() {
        return androidInjector;
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when router.k() returns false.
        if (!router.k()) {
            super.onBackPressed();
        }
    }
}
