/*
 * Dagger factory that builds an OrderViewModel from five javax.inject providers, one for each
 * constructor argument. On every call, get() asks each provider for its value and passes the
 * values in constructor order to newInstance, so each call builds a new view model. create is a
 * static wrapper around the constructor. newInstance lets callers that already hold the values
 * skip the providers.
 */
package com.torvolio.android.checkout.onetap;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

public final class OrderViewModel_Factory implements dagger.internal.Factory<OrderViewModel> {
    private final javax.inject.Provider<CheckoutViewModel> checkoutInteractorProvider;
    private final javax.inject.Provider<UserDataStore> userManagerProvider;
    private final javax.inject.Provider<String> basketIdProvider;
    private final javax.inject.Provider<TorvolioApi> apiProvider;
    /**
     * Supplies the CartViewModel that the constructor takes as its interactor parameter.
     */
    private final javax.inject.Provider<CartViewModel> userInteractorProvider;

    public OrderViewModel_Factory(javax.inject.Provider<CheckoutViewModel> checkoutInteractorProvider,
            javax.inject.Provider<UserDataStore> userManagerProvider,
            javax.inject.Provider<String> basketIdProvider,
            javax.inject.Provider<TorvolioApi> apiProvider,
            javax.inject.Provider<CartViewModel> userInteractorProvider) {
        this.checkoutInteractorProvider = checkoutInteractorProvider;
        this.userManagerProvider = userManagerProvider;
        this.basketIdProvider = basketIdProvider;
        this.apiProvider = apiProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public OrderViewModel get() {
        // Each provider is queried on every call; whether it returns a shared or fresh object
        // depends on its own binding.
        return newInstance(checkoutInteractorProvider.get(), userManagerProvider.get(), basketIdProvider.get(), apiProvider.get(), userInteractorProvider.get());
    }

    public static OrderViewModel_Factory create(javax.inject.Provider<CheckoutViewModel> checkoutInteractorProvider,
            javax.inject.Provider<UserDataStore> userManagerProvider, javax.inject.Provider<String> basketIdProvider,
            javax.inject.Provider<TorvolioApi> apiProvider, javax.inject.Provider<CartViewModel> userInteractorProvider) {
        return new OrderViewModel_Factory(checkoutInteractorProvider, userManagerProvider, basketIdProvider, apiProvider, userInteractorProvider);
    }

    public static OrderViewModel newInstance(CheckoutViewModel checkoutInteractor,
            UserDataStore userManager, String basketId, TorvolioApi api, CartViewModel interactor) {
        return new OrderViewModel(checkoutInteractor, userManager, basketId, api, interactor);
    }
}
