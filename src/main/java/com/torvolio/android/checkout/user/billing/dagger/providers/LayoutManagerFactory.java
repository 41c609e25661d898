/*
 * Dagger factory for a LinearLayoutManager; get() delegates to CheckoutProviders every time, and
 * since the provider constructs a new manager on each call, each get() yields a fresh one.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
    private final CheckoutProviders provider;

    @Override public LinearLayoutManager get() {
        return provideLayoutManager();
    }

    public LayoutManagerFactory(CheckoutProviders provider) {
        this.provider = provider;
    }

    public LinearLayoutManager provideLayoutManager() {
        return proxyProvideLayoutManager(provider);
    }

    public static LayoutManagerFactory createLayoutManager(CheckoutProviders provider) {
        return new LayoutManagerFactory(provider);
    }

    /**
     * checkNotNullFromProvides makes a null from the provider fail at once with a
     * NullPointerException instead of being handed to the injected field.
     */
    public static LinearLayoutManager proxyProvideLayoutManager(CheckoutProviders provider) {
        return Preconditions.checkNotNullFromProvides(
                provider.provideLayoutManager()
        );
    }
}
