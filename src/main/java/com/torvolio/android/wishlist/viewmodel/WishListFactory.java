/*
 * Dagger factory that builds a WishListViewModel from two providers. Both get() and
 * createController() ask each provider for a value on every call, so whether instances are shared
 * depends on the providers.
 */
package com.torvolio.android.wishlist.viewmodel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

public final class WishListFactory implements Factory {
    private final javax.inject.Provider<TorvolioApi> apiClientProvider;
    private final javax.inject.Provider<UserDataStore> itemsProvider;

    @Override
    public Object get() {
        return createController();
    }

    public WishListFactory(javax.inject.Provider<TorvolioApi> apiClientProvider, javax.inject.Provider<UserDataStore> itemsProvider) {
        this.apiClientProvider = apiClientProvider;
        this.itemsProvider = itemsProvider;
    }

    /**
     * Returns a new view model on every call.
     */
    public WishListViewModel createController() {
        return newInstance(apiClientProvider.get(), itemsProvider.get());
    }

    /**
     * Static helpers that create the factory from providers, or build the view model directly from
     * ready values.
     */
    public static WishListFactory create(javax.inject.Provider<TorvolioApi> apiClientProvider, javax.inject.Provider<UserDataStore> itemsProvider) {
        return new WishListFactory(apiClientProvider, itemsProvider);
    }

    public static WishListViewModel newInstance(TorvolioApi apiClient, UserDataStore userDataStore) {
        return new WishListViewModel(apiClient, userDataStore);
    }
}
