/*
 * Dagger factory for the PaymentMethodActionListener binding; get() forwards through the static
 * proxy to CheckoutProviders.provideOptionalPresenter and passes the result on with no not-null
 * check, so consumers of this binding can receive null.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import com.prolificinteractive.user.paymentmethods.PaymentMethodActionListener;

import dagger.internal.Factory;

public final class OptionalPresenterFactory implements Factory<PaymentMethodActionListener> {
    private CheckoutProviders provider;

    public OptionalPresenterFactory(CheckoutProviders provider) {
        this.provider = provider;
    }

    @Override public PaymentMethodActionListener get() {
        return provideOptionalPresenter();
    }

    public PaymentMethodActionListener provideOptionalPresenter() {
        return proxyProvideOptionalPresenter(provider);
    }

    /**
     * The static form lets callers reach the provider method without building a factory.
     */
    public static PaymentMethodActionListener proxyProvideOptionalPresenter(
            CheckoutProviders provider) {
        return provider.provideOptionalPresenter();
    }
}
