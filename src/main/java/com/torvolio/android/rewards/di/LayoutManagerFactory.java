/*
 * Dagger factory that builds a new LinearLayoutManager on each get() from the fragment the
 * provider returns. Because the module's provide method is an instance method, the factory keeps
 * the module object alongside the provider.
 */
package com.torvolio.android.rewards.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.rewards.RewardsFragment;

import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements dagger.internal.Factory {
    private RewardsModule module;
    private javax.inject.Provider<RewardsFragment> activityProvider;

    public LayoutManagerFactory(RewardsModule module, javax.inject.Provider<RewardsFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return createLayoutManager();
    }

    public LinearLayoutManager createLayoutManager() {
        return createLayoutManager(module, activityProvider.get());
    }

    public static LinearLayoutManager createLayoutManager(RewardsModule module, RewardsFragment instance) {
        // checkNotNullFromProvides throws a NullPointerException if the provide method returns
        // null, instead of injecting null.
        return Preconditions.checkNotNullFromProvides(module.provideLayoutManager(instance));
    }
}
