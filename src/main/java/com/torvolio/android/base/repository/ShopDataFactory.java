package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;

import javax.a.a_2;

/**
 * Builds a CartViewModel from nine providers. Every get() reads all nine providers again and
 * constructs a new view model.
 */
public final class ShopDataFactory implements e_2<CartViewModel> {
    private final a_2<TorvolioApi> apiProvider;
    private final a_2<UserDataStore> cartApiProvider;
    private final a_2<j<TorvolioCart, String>> cartStoreProvider;
    private final a_2<SessionTokenStore> basketApiProvider;
    private final a_2<j<Basket, String>> basketStoreProvider;
    private final a_2<j<Loyalty, String>> loyaltyStoreProvider;
    private final a_2<j<TorvolioShopView, String>> shopViewStoreProvider;
    private final a_2<SchedulingSitevibesApi> webServiceProvider;
    private final a_2<com.bazaarvoice.bvandroidsdk.q> bazaarVoiceClientProvider;

    @Override
    public CartViewModel get() {
        return this.provideShopData();
    }

    /**
     * The parameter order differs from the field order: the SessionTokenStore provider comes
     * third, ahead of the cart store. Callers of this constructor and of create() must follow this
     * order. The three store providers differ only in their first type argument, so the compiler
     * rejects a swap between them.
     */
    public ShopDataFactory(a_2<TorvolioApi> apiProvider, a_2<UserDataStore> cartApiProvider,
                           a_2<SessionTokenStore> basketApiProvider,
                           a_2<j<TorvolioCart, String>> cartStoreProvider, a_2<j<Basket, String>> basketStoreProvider,
                           a_2<j<Loyalty, String>> loyaltyStoreProvider,
                           a_2<j<TorvolioShopView, String>> shopViewStoreProvider,
                           a_2<SchedulingSitevibesApi> webServiceProvider,
                           a_2<com.bazaarvoice.bvandroidsdk.q> bazaarVoiceClientProvider) {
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

    /**
     * Providers are read in argument order. If any provider throws, construction stops before the
     * view model exists.
     */
    public CartViewModel provideShopData() {
        return newInstance(apiProvider.get(), cartApiProvider.get(), basketApiProvider.get(),
            cartStoreProvider.get(), basketStoreProvider.get(), loyaltyStoreProvider.get(),
            shopViewStoreProvider.get(), webServiceProvider.get(),
            bazaarVoiceClientProvider.get());
    }

    public static ShopDataFactory create(a_2<TorvolioApi> apiProvider, a_2<UserDataStore> cartApiProvider,
                                         a_2<SessionTokenStore> basketApiProvider,
                                         a_2<j<TorvolioCart, String>> cartStoreProvider,
                                         a_2<j<Basket, String>> basketStoreProvider,
                                         a_2<j<Loyalty, String>> loyaltyStoreProvider,
                                         a_2<j<TorvolioShopView, String>> shopViewStoreProvider,
                                         a_2<SchedulingSitevibesApi> webServiceProvider,
                                         a_2<com.bazaarvoice.bvandroidsdk.q> bazaarVoiceClientProvider) {
        return new ShopDataFactory(apiProvider, cartApiProvider, basketApiProvider, cartStoreProvider,
            basketStoreProvider, loyaltyStoreProvider, shopViewStoreProvider, webServiceProvider,
            bazaarVoiceClientProvider);
    }

    /**
     * Arguments go to CartViewModel in the same order. A change to that constructor has to be
     * mirrored here, in create() and in the constructor above.
     */
    public static CartViewModel newInstance(TorvolioApi api, UserDataStore cartApi,
                                            SessionTokenStore basketApi, j<TorvolioCart, String> cartStore,
                                            j<Basket, String> basketStore,
                                            j<Loyalty, String> loyaltyStore,
                                            j<TorvolioShopView, String> shopViewStore,
                                            SchedulingSitevibesApi webService,
                                            com.bazaarvoice.bvandroidsdk.q bazaarVoiceClient) {
        return new CartViewModel(api, cartApi, basketApi, cartStore, basketStore, loyaltyStore,
            shopViewStore, webService, bazaarVoiceClient);
    }
}
