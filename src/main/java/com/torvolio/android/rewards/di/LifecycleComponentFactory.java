/*
 * Dagger factory that wraps the fragment's Lifecycle in a new LifecycleComponent each time get()
 * is called. The static overload builds one straight from a fragment, without going through the
 * provider.
 */
package com.torvolio.android.rewards.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.rewards.RewardsFragment;

import dagger.internal.Preconditions;

public final class LifecycleComponentFactory implements dagger.internal.Factory {
    private javax.inject.Provider<RewardsFragment> provider;

    public LifecycleComponentFactory(javax.inject.Provider<RewardsFragment> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return createLifecycleComponent();
    }

    public LifecycleComponent createLifecycleComponent() {
        return createLifecycleComponent(provider.get());
    }

    public static LifecycleComponent createLifecycleComponent(RewardsFragment instance) {
        // A null result from the module is turned into a NullPointerException here rather than
        // being injected.
        return Preconditions.checkNotNullFromProvides(RewardsModule.provideLifecycleComponent(instance));
    }
}
