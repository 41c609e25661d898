/*
 * Dagger factory that builds a CartViewModel from nine injected dependencies. They are the
 * Torvolio API, a UserDataStore, a SessionTokenStore, four Stores keyed by String (cart, basket,
 * loyalty and shop view), a scheduling web service and a Bazaarvoice conversations client. get
 * calls provideShopData, which resolves every provider and passes the values by position to the
 * static newInstance, which calls the CartViewModel constructor. Only the providers are held, so
 * each get resolves them again and constructs a new view model.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDataFactory implements Factory<CartViewModel> {
    private final Provider<TorvolioApi> apiProvider;
    /**
     * Supplies the UserDataStore that goes to CartViewModel as its second argument.
     */
    private final Provider<UserDataStore> cartApiProvider;
    private final Provider<Store<TorvolioCart, String>> cartStoreProvider;
    /**
     * Supplies the SessionTokenStore, which is passed third even though this field is declared
     * after cartStoreProvider.
     */
    private final Provider<SessionTokenStore> basketApiProvider;
    private final Provider<Store<Basket, String>> basketStoreProvider;
    private final Provider<Store<Loyalty, String>> loyaltyStoreProvider;
    private final Provider<Store<TorvolioShopView, String>> shopViewStoreProvider;
    private final Provider<SchedulingSitevibesApi> webServiceProvider;
    private final Provider<com.bazaarvoice.bvandroidsdk.BVConversationsClient> bazaarVoiceClientProvider;

    @Override
    public CartViewModel get() {
        return this.provideShopData();
    }

    /**
     * The parameter order is api, UserDataStore, SessionTokenStore, the four stores, then the web
     * service and the Bazaarvoice client. create and newInstance use the same order, so a
     * reordering must change all three and the CartViewModel constructor together.
     */
    public ShopDataFactory(Provider<TorvolioApi> apiProvider, Provider<UserDataStore> cartApiProvider,
                           Provider<SessionTokenStore> basketApiProvider,
                           Provider<Store<TorvolioCart, String>> cartStoreProvider, Provider<Store<Basket, String>> basketStoreProvider,
                           Provider<Store<Loyalty, String>> loyaltyStoreProvider,
                           Provider<Store<TorvolioShopView, String>> shopViewStoreProvider,
                           Provider<SchedulingSitevibesApi> webServiceProvider,
                           Provider<com.bazaarvoice.bvandroidsdk.BVConversationsClient> bazaarVoiceClientProvider) {
        this.apiProvider = apiProvider;
        this.cartApiProvider = cartApiProvider;
        this.basketApiProvider = basketApiProvider;
        this.cartStoreProvider = cartStoreProvider;
        this.basketStoreProvider = basketStoreProvider;
        this.loyaltyStoreProvider = loyaltyStoreProvider;
        this.shopViewStoreProvider = shopViewStoreProvider;
        this.webServiceProvider = webServiceProvider;
        this.bazaarVoiceClientProvider = bazaarVoiceClientProvider;
    }

    public CartViewModel provideShopData() {
        // Providers are resolved in argument order and none is cached, so a provider that creates
        // instances yields new ones for every view model built.
        return newInstance(apiProvider.get(), cartApiProvider.get(), basketApiProvider.get(),
            cartStoreProvider.get(), basketStoreProvider.get(), loyaltyStoreProvider.get(),
            shopViewStoreProvider.get(), webServiceProvider.get(),
            bazaarVoiceClientProvider.get());
    }

    public static ShopDataFactory create(Provider<TorvolioApi> apiProvider, Provider<UserDataStore> cartApiProvider,
                                         Provider<SessionTokenStore> basketApiProvider,
                                         Provider<Store<TorvolioCart, String>> cartStoreProvider,
                                         Provider<Store<Basket, String>> basketStoreProvider,
                                         Provider<Store<Loyalty, String>> loyaltyStoreProvider,
                                         Provider<Store<TorvolioShopView, String>> shopViewStoreProvider,
                                         Provider<SchedulingSitevibesApi> webServiceProvider,
                                         Provider<com.bazaarvoice.bvandroidsdk.BVConversationsClient> bazaarVoiceClientProvider) {
        return new ShopDataFactory(apiProvider, cartApiProvider, basketApiProvider, cartStoreProvider,
            basketStoreProvider, loyaltyStoreProvider, shopViewStoreProvider, webServiceProvider,
            bazaarVoiceClientProvider);
    }

    public static CartViewModel newInstance(TorvolioApi api, UserDataStore cartApi,
                                            SessionTokenStore basketApi, Store<TorvolioCart, String> cartStore,
                                            Store<Basket, String> basketStore,
                                            Store<Loyalty, String> loyaltyStore,
                                            Store<TorvolioShopView, String> shopViewStore,
                                            SchedulingSitevibesApi webService,
                                            com.bazaarvoice.bvandroidsdk.BVConversationsClient bazaarVoiceClient) {
        // Arguments pass straight through with no null checks, so a null from any provider reaches
        // CartViewModel unchanged.
        return new CartViewModel(api, cartApi, basketApi, cartStore, basketStore, loyaltyStore,
            shopViewStore, webService, bazaarVoiceClient);
    }
}
