/*
 * Dagger factory that builds a KlarnaCheckoutViewModel from eight providers. get and newViewModel
 * take one value from each of seven providers and pass them to newInstance, which calls the
 * package-private constructor. The eighth provider's tracker is then set through
 * KlarnaCheckoutViewModelInjector, so every instance this factory returns has orderTracker
 * assigned. The factory keeps no instance: each get call asks every provider again and returns a
 * new view model.
 */
package com.torvolio.android.checkout.klarna;

import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.nytimes.android.external.store3.base.impl.Store;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast the result to
 * KlarnaCheckoutViewModel.
 */
public final class KlarnaCheckoutViewModelFactory implements dagger.internal.Factory {

    private final Provider<TorvolioApi> apiProvider;
    /**
     * Supplies the value that ends up as the view model's merchantId.
     */
    private final Provider<String> clientIdProvider;
    private final Provider<Store<Basket, String>> basketStoreProvider;
    private final Provider<Store<TorvolioCart, String>> cartStoreProvider;
    private final Provider<UserDataStore> sessionProvider;
    private final Provider<SessionTokenStore> orderStoreProvider;
    private final Provider<CartViewModel> userStoreProvider;
    /**
     * Feeds the orderTracker field after construction instead of a constructor argument.
     */
    private final Provider<SyteSearchTracker> analyticsProvider;

    public KlarnaCheckoutViewModelFactory(Provider<TorvolioApi> apiProvider,
                                          Provider<String> clientIdProvider,
                                          Provider<Store<Basket, String>> basketStoreProvider, Provider<Store<TorvolioCart, String>> cartStoreProvider,
                                          Provider<UserDataStore> sessionProvider,
                                          Provider<SessionTokenStore> orderStoreProvider,
                                          Provider<CartViewModel> userStoreProvider,
                                          Provider<SyteSearchTracker> analyticsProvider) {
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
        // Values are passed in the positional order of newInstance; whether two calls share the
        // same stores or session depends on how these providers were bound.
        KlarnaCheckoutViewModel instance = newInstance(apiProvider.get(), clientIdProvider.get(), basketStoreProvider.get(), cartStoreProvider.get(), sessionProvider.get(),
                orderStoreProvider.get(), userStoreProvider.get());
        // The tracker is assigned after construction; a view model built through newInstance alone
        // keeps orderTracker null until something sets it.
        KlarnaCheckoutViewModelInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static KlarnaCheckoutViewModelFactory create(Provider<TorvolioApi> apiProvider,
                                                        Provider<String> clientIdProvider,
                                                        Provider<Store<Basket, String>> basketStoreProvider,
                                                        Provider<Store<TorvolioCart, String>> cartStoreProvider,
                                                        Provider<UserDataStore> sessionProvider,
                                                        Provider<SessionTokenStore> orderStoreProvider,
                                                        Provider<CartViewModel> userStoreProvider,
                                                        Provider<SyteSearchTracker> analyticsProvider) {
        return new KlarnaCheckoutViewModelFactory(apiProvider, clientIdProvider, basketStoreProvider, cartStoreProvider, sessionProvider, orderStoreProvider, userStoreProvider, analyticsProvider);
    }

    /**
     * Builds the view model without its tracker; newViewModel adds the tracker afterwards.
     */
    public static KlarnaCheckoutViewModel newInstance(TorvolioApi api,
                                                      String merchantId,
                                                      Store<Basket, String> basketStore,
                                                      Store<TorvolioCart, String> cartStore,
                                                      UserDataStore session,
                                                      SessionTokenStore orderStore,
                                                      CartViewModel userStore) {
        return new KlarnaCheckoutViewModel(api, merchantId, basketStore, cartStore, session, orderStore, userStore);
    }

}
