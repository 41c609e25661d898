package com.torvolio.android.wishlist.viewmodel;

import com.torvolio.android.api.ApiClient;
import com.torvolio.android.api.session.UserDataStore;

import dagger.a.e_2;

public final class WishListFactory implements e_2 {
    private final javax.a.a_2<ApiClient> apiClientProvider;
    private final javax.a.a_2<UserDataStore> itemsProvider;

    @Override
    public Object get() {
        // Each call builds a new view model.
        return createController();
    }

    public WishListFactory(javax.a.a_2<ApiClient> apiClientProvider, javax.a.a_2<UserDataStore> itemsProvider) {
        this.apiClientProvider = apiClientProvider;
        this.itemsProvider = itemsProvider;
    }

    public WishListViewModel createController() {
        // Both providers are asked for instances on every call, and nothing is kept here between
        // calls.
        return newInstance(apiClientProvider.get(), itemsProvider.get());
    }

    public static WishListFactory create(javax.a.a_2<ApiClient> apiClientProvider, javax.a.a_2<UserDataStore> itemsProvider) {
        return new WishListFactory(apiClientProvider, itemsProvider);
    }

    /**
     * Builds the view model directly from instances already in hand, without going through
     * providers.
     */
    public static WishListViewModel newInstance(ApiClient apiClient, UserDataStore userDataStore) {
        return new WishListViewModel(apiClient, userDataStore);
    }
}
