/*
 * Dagger factory for the PaymentMethodClickListener binding; get() forwards to
 * CheckoutProviders.provideNavigator, which hands back the billing fragment itself.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import com.prolificinteractive.user.paymentmethods.PaymentMethodClickListener;

import dagger.internal.Factory;

public final class NavigatorFactory implements Factory<PaymentMethodClickListener> {
    private CheckoutProviders provider;

    public NavigatorFactory(CheckoutProviders provider) {
        this.provider = provider;
    }

    /**
     * Each call does a fresh lookup, but it returns the same fragment object because the provider
     * holds a single fragment.
     */
    @Override public PaymentMethodClickListener get() {
        return provideNavigator();
    }

    public PaymentMethodClickListener provideNavigator() {
        return proxyProvideNavigator(provider);
    }

    public static PaymentMethodClickListener proxyProvideNavigator(CheckoutProviders provider) {
        return provider.provideNavigator();
    }
}
