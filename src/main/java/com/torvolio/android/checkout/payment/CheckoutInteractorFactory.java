/*
 * Dagger factory that builds a CheckoutViewModel from eight providers: the cart view model, the
 * API, a CartPaymentChainer, the user store, a cart Store keyed by String, a basket id, a session
 * id and a SchedulingCardApi. get() delegates to createInstance(), which reads every provider once
 * and passes the values to newInstance in constructor order. Each get() therefore yields a new
 * CheckoutViewModel.
 */
package com.torvolio.android.checkout.payment;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutInteractorFactory
    implements Factory<CheckoutViewModel>
{
    private final Provider<CartViewModel> storeProvider;
    private final Provider<TorvolioApi> apiProvider;
    private final Provider<CartPaymentChainer> cartPaymentChainerProvider;
    private final Provider<UserDataStore> userManagerProvider;
    private final Provider<Store<TorvolioCart,String>> cartStoreProvider;
    /**
     * The basket id and session id are both Provider<String>, so only their position tells them
     * apart, and swapping them in create() or the constructor would still compile and pass the
     * wrong id.
     */
    private final Provider<String> basketIdProvider;
    private final Provider<String> sessionIdProvider;
    /**
     * Despite its name, this provider supplies a SchedulingCardApi, which is passed last as the
     * settings argument.
     */
    private final Provider<SchedulingCardApi> settingsProvider;

    @Override
    public CheckoutViewModel get() {
        return createInstance();
    }

    public CheckoutInteractorFactory(Provider<CartViewModel> storeProvider, Provider<TorvolioApi> apiProvider, Provider<CartPaymentChainer> cartPaymentChainerProvider, Provider<UserDataStore> userManagerProvider, Provider<Store<TorvolioCart,String>> cartStoreProvider, Provider<String> basketIdProvider, Provider<String> sessionIdProvider, Provider<SchedulingCardApi> settingsProvider) {
        this.storeProvider = storeProvider;
        this.apiProvider = apiProvider;
        this.cartPaymentChainerProvider = cartPaymentChainerProvider;
        this.userManagerProvider = userManagerProvider;
        this.cartStoreProvider = cartStoreProvider;
        this.basketIdProvider = basketIdProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.settingsProvider = settingsProvider;
    }

    public CheckoutViewModel createInstance() {
        // Each call asks every provider again, so the CheckoutViewModel gets whatever sharing the
        // bindings give, for example one API instance shared across calls or a new one each time.
        return newInstance(storeProvider.get(), apiProvider.get(), cartPaymentChainerProvider.get(), userManagerProvider.get(), cartStoreProvider.get(), basketIdProvider.get(), sessionIdProvider.get(), settingsProvider.get());
    }

    public static CheckoutInteractorFactory create(Provider<CartViewModel> storeProvider, Provider<TorvolioApi> apiProvider, Provider<CartPaymentChainer> cartPaymentChainerProvider, Provider<UserDataStore> userManagerProvider, Provider<Store<TorvolioCart,String>> cartStoreProvider, Provider<String> basketIdProvider, Provider<String> sessionIdProvider, Provider<SchedulingCardApi> settingsProvider) {
        return new CheckoutInteractorFactory(storeProvider, apiProvider, cartPaymentChainerProvider, userManagerProvider, cartStoreProvider, basketIdProvider, sessionIdProvider, settingsProvider);
    }

    public static CheckoutViewModel newInstance(CartViewModel store, TorvolioApi api, CartPaymentChainer cartPaymentChainer, UserDataStore userManager, Store<TorvolioCart,String> cartStore, String basketId, String sessionId, SchedulingCardApi settings) {
        return new CheckoutViewModel(store, api, cartPaymentChainer, userManager, cartStore, basketId, sessionId, settings);
    }
}
