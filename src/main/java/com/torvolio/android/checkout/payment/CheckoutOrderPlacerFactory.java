/*
 * Dagger factory for CheckoutOrderPlacer that keeps providers for the API, the payment chainer and
 * the user store. get() and createInstance() take one value from each and build a new placer on
 * every call, and the static create() and newInstance() skip the provider or factory layer.
 */
package com.torvolio.android.checkout.payment;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutOrderPlacerFactory
    implements Factory<CheckoutOrderPlacer>
{
    /**
     * These fields hold providers despite their plain names, so call get() on them to obtain the
     * API, chainer or user store.
     */
    private final Provider<TorvolioApi> api;
    private final Provider<CartPaymentChainer> paymentChainer;
    private final Provider<UserDataStore> userManager;

    @Override
    public CheckoutOrderPlacer get() {
        return createInstance();
    }

    public CheckoutOrderPlacerFactory(Provider<TorvolioApi> api, Provider<CartPaymentChainer> paymentChainer, Provider<UserDataStore> userManager) {
        this.api = api;
        this.paymentChainer = paymentChainer;
        this.userManager = userManager;
    }

    public CheckoutOrderPlacer createInstance() {
        return newInstance(api.get(), paymentChainer.get(), userManager.get());
    }

    public static CheckoutOrderPlacerFactory create(Provider<TorvolioApi> api, Provider<CartPaymentChainer> paymentChainer, Provider<UserDataStore> userManager) {
        return new CheckoutOrderPlacerFactory(api, paymentChainer, userManager);
    }

    public static CheckoutOrderPlacer newInstance(TorvolioApi api, CartPaymentChainer paymentChainer, UserDataStore userManager) {
        return new CheckoutOrderPlacer(api, paymentChainer, userManager);
    }

}
