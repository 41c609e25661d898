/*
 * Builds the ViewModel for dependency injection. Each get() creates a new instance and then sets
 * its api field from the provider, so the field is filled after construction rather than through
 * the constructor.
 */
package com.torvolio.android.shopsimilar;

import com.torvolio.android.api.TorvolioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.torvolio.android.shopsimilar.ShopSimilarProductsViewModel
 */

public final class ShopSimilarProductsViewModel_Factory implements Factory<ShopSimilarProductsViewModel> {
    private final Provider<TorvolioApi> provider;

    public ShopSimilarProductsViewModel_Factory(Provider<TorvolioApi> provider) {
        this.provider = provider;
    }

    @Override
    public ShopSimilarProductsViewModel get() {
        ShopSimilarProductsViewModel shopSimilarViewModel = newInstance();
        // Asks the provider for a TorvolioApi on every call.
        ShopSimilarProductsViewModel_MembersInjector.injectApi(shopSimilarViewModel, this.provider.get());
        return shopSimilarViewModel;
    }

    public static ShopSimilarProductsViewModel_Factory create(Provider<TorvolioApi> provider) {
        return new ShopSimilarProductsViewModel_Factory(provider);
    }

    public static ShopSimilarProductsViewModel newInstance() {
        return new ShopSimilarProductsViewModel();
    }
}
