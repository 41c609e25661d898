/*
 * Dagger factory that builds a DividerDecoration by delegating to CheckoutProviders; each get()
 * call asks the provider again, so this class caches no instance.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import com.torvolio.android.base.utils.decoration.DividerDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextHelperFactory implements Factory<DividerDecoration> {
    private final CheckoutProviders provider;

    @Override public DividerDecoration get() {
        return provideContextHelper();
    }

    public ContextHelperFactory(CheckoutProviders provider) {
        this.provider = provider;
    }

    public DividerDecoration provideContextHelper() {
        return proxyProvideContextHelper(provider);
    }

    public static ContextHelperFactory createContextHelper(CheckoutProviders provider) {
        return new ContextHelperFactory(provider);
    }

    /**
     * Shared static path used by get() and by direct callers; checkNotNullFromProvides throws a
     * NullPointerException if the provider method returns null.
     */
    public static DividerDecoration proxyProvideContextHelper(CheckoutProviders provider) {
        return Preconditions.checkNotNullFromProvides(
                provider.provideContextHelper()
        );
    }
}
