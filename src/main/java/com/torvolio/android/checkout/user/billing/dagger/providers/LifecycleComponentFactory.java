/*
 * Dagger factory for the LifecycleComponent; get() goes through the static proxy to
 * CheckoutProviders, which wraps the fragment's current Lifecycle in a new LifecycleComponent on
 * every call.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleComponentFactory implements Factory<LifecycleComponent> {
    private final CheckoutProviders provider;

    @Override public LifecycleComponent get() {
        return provideLifecycleComponent();
    }

    public LifecycleComponentFactory(CheckoutProviders provider) {
        this.provider = provider;
    }

    public LifecycleComponent provideLifecycleComponent() {
        return proxyProvideLifecycleComponent(provider);
    }

    /**
     * The factory only keeps the provider reference, so creating it builds nothing yet.
     */
    public static LifecycleComponentFactory createLifecycleComponent(CheckoutProviders provider) {
        return new LifecycleComponentFactory(provider);
    }

    /**
     * A null result from the provider is rejected with a NullPointerException by
     * checkNotNullFromProvides.
     */
    public static LifecycleComponent proxyProvideLifecycleComponent(CheckoutProviders provider) {
        return Preconditions.checkNotNullFromProvides(
                provider.provideLifecycleComponent()
        );
    }
}
