/*
 * Builds ProductDetailViewModel instances for Dagger. The factory keeps nine providers. Each get
 * or createPresenter call reads every provider once and passes the values by position to
 * newInstance, which calls the view model constructor. Whether each call receives new or shared
 * dependencies depends on how each provider is scoped. Several provider names do not match their
 * types, for example apiServiceProvider supplies a UserDataStore and stockProvider supplies an
 * OutFitRepository. The argument order is what links each value to its constructor parameter.
 */
package com.torvolio.android.product;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.outfit.OutFitRepository;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Implements the raw Factory type, so get returns Object. createPresenter gives the same result
 * typed as ProductDetailViewModel.
 */
public final class ProductPresenterFactory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<BVConversationsClient> bazaarvoiceProvider;

    private final Provider<UserDataStore> apiServiceProvider;

    private final Provider<CartViewModel> sessionProvider;

    private final Provider<WishListViewModel> wishlistProvider;

    private final Provider<OutFitRepository> stockProvider;

    /**
     * Supplies a Retrofit Converter that turns a ResponseBody into an ApiError.
     */
    private final Provider<Converter<ResponseBody, ApiError>> retrofitProvider;

    private final Provider<SiteVibesTracker> analyticsProvider;

    private final Provider<AddressViewModel> dataProvider;

    /**
     * Stores the providers without calling them. No dependency is created until get or
     * createPresenter runs.
     */
    public ProductPresenterFactory(Provider<TorvolioApi> apiProvider,
                                   Provider<BVConversationsClient> bazaarvoiceProvider,
                                   Provider<UserDataStore> apiServiceProvider,
                                   Provider<CartViewModel> sessionProvider,
                                   Provider<WishListViewModel> wishlistProvider,
                                   Provider<OutFitRepository> stockProvider,
                                   Provider<Converter<ResponseBody, ApiError>> retrofitProvider,
                                   Provider<SiteVibesTracker> analyticsProvider,
                                   Provider<AddressViewModel> dataProvider) {
        this.apiProvider = apiProvider;
        this.bazaarvoiceProvider = bazaarvoiceProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.sessionProvider = sessionProvider;
        this.wishlistProvider = wishlistProvider;
        this.stockProvider = stockProvider;
        this.retrofitProvider = retrofitProvider;
        this.analyticsProvider = analyticsProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        // Delegates to createPresenter, so both entry points build the view model the same way.
        return createPresenter();
    }

    public ProductDetailViewModel createPresenter() {
        // Calls every provider on each invocation, in the constructor's parameter order. Swapping
        // two arguments of the same type would still compile but wire them wrongly.
        return newInstance(apiProvider.get(), bazaarvoiceProvider.get(), apiServiceProvider.get(), sessionProvider.get(), wishlistProvider.get(), stockProvider.get(), retrofitProvider.get(), analyticsProvider.get(), dataProvider.get());
    }

    /**
     * Static entry point that Dagger can use in place of the constructor. It takes the same nine
     * providers in the same order.
     */
    public static ProductPresenterFactory create(Provider<TorvolioApi> apiProvider,
                                                 Provider<BVConversationsClient> bazaarvoiceProvider,
                                                 Provider<UserDataStore> apiServiceProvider,
                                                 Provider<CartViewModel> sessionProvider,
                                                 Provider<WishListViewModel> wishlistProvider,
                                                 Provider<OutFitRepository> stockProvider,
                                                 Provider<Converter<ResponseBody, ApiError>> retrofitProvider,
                                                 Provider<SiteVibesTracker> analyticsProvider,
                                                 Provider<AddressViewModel> dataProvider) {
        return new ProductPresenterFactory(apiProvider, bazaarvoiceProvider, apiServiceProvider, sessionProvider, wishlistProvider, stockProvider, retrofitProvider, analyticsProvider, dataProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies, without any providers. This suits
     * a caller that already holds the instances.
     */
    public static ProductDetailViewModel newInstance(TorvolioApi torvolioApi, BVConversationsClient bazaarvoiceClient, UserDataStore apiService, CartViewModel session, WishListViewModel wishlistViewModel, OutFitRepository stockRepository, Converter<ResponseBody, ApiError> retrofit, SiteVibesTracker analytics, AddressViewModel data) {
        return new ProductDetailViewModel(torvolioApi, bazaarvoiceClient, apiService, session, wishlistViewModel, stockRepository, retrofit, analytics, data);
    }
}
