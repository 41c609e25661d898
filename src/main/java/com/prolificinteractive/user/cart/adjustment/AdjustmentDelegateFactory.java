/*
 * Dagger factory that builds a new AdjustmentDelegate on each get(), taking the click listener and
 * the lifecycle from their providers at that moment. get() and create() do the same work. The
 * static newInstance serves callers that already hold both dependencies, and it can reach the
 * package-private constructor because it is in the same package.
 */
package com.prolificinteractive.user.cart.adjustment;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustmentDelegateFactory implements Factory<AdjustmentDelegate> {
    private Provider<AdjustmentClickListener> listenerProvider;

    private Provider<LifecycleComponent> lifecycleProvider;

    public AdjustmentDelegateFactory(Provider<AdjustmentClickListener> listenerProvider,
        Provider<LifecycleComponent> lifecycleProvider) {
        this.listenerProvider = listenerProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public AdjustmentDelegate get() {
        return create();
    }

    public AdjustmentDelegate create() {
        return newInstance(listenerProvider.get(), lifecycleProvider.get());
    }

    public static AdjustmentDelegate newInstance(AdjustmentClickListener listener,
                                                 LifecycleComponent lifecycle) {
        return new AdjustmentDelegate(listener, lifecycle);
    }
}
