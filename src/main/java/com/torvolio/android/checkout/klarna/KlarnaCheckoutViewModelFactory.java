package com.torvolio.android.checkout.klarna;

import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.nytimes.android.external.store3.a.a.j;

import javax.a.a_2;

/**
 * Each get() builds a new KlarnaCheckoutViewModel from the providers; nothing is cached here.
 */
public final class KlarnaCheckoutViewModelFactory implements dagger.a.e_2 {

    private final a_2<TorvolioApi> apiProvider;
    /**
     * This value becomes the view model's merchantId.
     */
    private final a_2<String> clientIdProvider;
    private final a_2<j<Basket, String>> basketStoreProvider;
    private final a_2<j<TorvolioCart, String>> cartStoreProvider;
    private final a_2<UserDataStore> sessionProvider;
    private final a_2<SessionTokenStore> orderStoreProvider;
    private final a_2<CartViewModel> userStoreProvider;
    private final a_2<SyteSearchTracker> analyticsProvider;

    public KlarnaCheckoutViewModelFactory(a_2<TorvolioApi> apiProvider,
                                          a_2<String> clientIdProvider,
                                          a_2<j<Basket, String>> basketStoreProvider, a_2<j<TorvolioCart, String>> cartStoreProvider,
                                          a_2<UserDataStore> sessionProvider,
                                          a_2<SessionTokenStore> orderStoreProvider,
                                          a_2<CartViewModel> userStoreProvider,
                                          a_2<SyteSearchTracker> analyticsProvider) {
        this.apiProvider = apiProvider;
        this.clientIdProvider = clientIdProvider;
        this.basketStoreProvider = basketStoreProvider;
        this.cartStoreProvider = cartStoreProvider;
        this.sessionProvider = sessionProvider;
        this.orderStoreProvider = orderStoreProvider;
        this.userStoreProvider = userStoreProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        return newViewModel();
    }

    public KlarnaCheckoutViewModel newViewModel() {
        // The argument order differs from the field order: merchantId is second, followed by the
        // stores, session, orderStore and userStore.
        KlarnaCheckoutViewModel instance = newInstance(apiProvider.get(), clientIdProvider.get(), basketStoreProvider.get(), cartStoreProvider.get(), sessionProvider.get(),
                orderStoreProvider.get(), userStoreProvider.get());
        // The tracker is set after construction; onOrderSucceeded relies on it.
        KlarnaCheckoutViewModelInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
    }

    public static KlarnaCheckoutViewModelFactory create(a_2<TorvolioApi> apiProvider,
                                                        a_2<String> clientIdProvider,
                                                        a_2<j<Basket, String>> basketStoreProvider,
                                                        a_2<j<TorvolioCart, String>> cartStoreProvider,
                                                        a_2<UserDataStore> sessionProvider,
                                                        a_2<SessionTokenStore> orderStoreProvider,
                                                        a_2<CartViewModel> userStoreProvider,
                                                        a_2<SyteSearchTracker> analyticsProvider) {
        return new KlarnaCheckoutViewModelFactory(apiProvider, clientIdProvider, basketStoreProvider, cartStoreProvider, sessionProvider, orderStoreProvider, userStoreProvider, analyticsProvider);
    }

    public static KlarnaCheckoutViewModel newInstance(TorvolioApi api,
                                                      String merchantId,
                                                      j<Basket, String> basketStore,
                                                      j<TorvolioCart, String> cartStore,
                                                      UserDataStore session,
                                                      SessionTokenStore orderStore,
                                                      CartViewModel userStore) {
        return new KlarnaCheckoutViewModel(api, merchantId, basketStore, cartStore, session, orderStore, userStore);
    }

}
