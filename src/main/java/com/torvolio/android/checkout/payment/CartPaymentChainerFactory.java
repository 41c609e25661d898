/*
 * Dagger factory for CartPaymentChainer. get() and createInstance() take the API and user store
 * from their providers and build a new chainer on each call, while the static create() and
 * newInstance() build the factory or the chainer directly.
 */
package com.torvolio.android.checkout.payment;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartPaymentChainerFactory
    implements Factory<CartPaymentChainer>
{
    private final Provider<TorvolioApi> apiProvider;
    private final Provider<UserDataStore> userManagerProvider;

    @Override
    public CartPaymentChainer get() {
        return createInstance();
    }

    public CartPaymentChainerFactory(Provider<TorvolioApi> apiProvider, Provider<UserDataStore> userManagerProvider) {
        this.apiProvider = apiProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public CartPaymentChainer createInstance() {
        // The providers are read in the same (api, userManager) order as the constructor's
        // parameters.
        return newInstance(apiProvider.get(), userManagerProvider.get());
    }

    public static CartPaymentChainerFactory create(Provider<TorvolioApi> apiProvider, Provider<UserDataStore> userManagerProvider) {
        return new CartPaymentChainerFactory(apiProvider, userManagerProvider);
    }

    public static CartPaymentChainer newInstance(TorvolioApi api, UserDataStore userManager) {
        return new CartPaymentChainer(api, userManager);
    }

}
