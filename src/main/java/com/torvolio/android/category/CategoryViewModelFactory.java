/*
 * Builds CategoryViewModel instances from eight Providers, calling each provider's get() once for
 * every createViewModel call, so each view model receives whatever those providers return at that
 * moment. The raw Factory get() just delegates to createViewModel, and the static newInstance
 * gives the same construction path without providers. Because the CategoryViewModel constructor
 * starts a network request, each get() call also starts loading.
 */
package com.torvolio.android.category;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModelFactory
    implements Factory
{

    /**
     * Field order follows the constructor parameters of CategoryViewModel; a mismatch between the
     * two Provider<String> fields, categoryId and searchTerm, would still compile.
     */
    private Provider<TorvolioApi> apiProvider;
    private Provider<String> categoryIdProvider;
    private Provider<String> searchTermProvider;
    private Provider<Boolean> searchModeProvider;
    private Provider<CartViewModel> storeRepositoryProvider;
    private Provider<WishListViewModel> wishListRepositoryProvider;
    private Provider<SiteVibesTracker> productRepositoryProvider;
    private Provider<UserDataStore> siteVibesApiProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until get().
     */
    public CategoryViewModelFactory(Provider<TorvolioApi> apiProvider, Provider<String> categoryIdProvider, Provider<String> searchTermProvider, Provider<Boolean> searchModeProvider, Provider<CartViewModel> storeRepositoryProvider, Provider<WishListViewModel> wishListRepositoryProvider, Provider<SiteVibesTracker> productRepositoryProvider, Provider<UserDataStore> siteVibesApiProvider) {
        this.apiProvider = apiProvider;
        this.categoryIdProvider = categoryIdProvider;
        this.searchTermProvider = searchTermProvider;
        this.searchModeProvider = searchModeProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.wishListRepositoryProvider = wishListRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.siteVibesApiProvider = siteVibesApiProvider;
    }

    @Override
    public Object get() {
        // Returns Object because Factory is used as a raw type here, so callers must cast to
        // CategoryViewModel.
        return createViewModel();
    }

    public CategoryViewModel createViewModel() {
        // searchModeProvider.get() is unboxed to boolean, so a provider that returns null throws
        // NullPointerException.
        return newInstance(apiProvider.get(), categoryIdProvider.get(), searchTermProvider.get(), searchModeProvider.get(), storeRepositoryProvider.get(), wishListRepositoryProvider.get(), productRepositoryProvider.get(), siteVibesApiProvider.get());
    }

    public static CategoryViewModel newInstance(TorvolioApi api, String categoryId, String searchTerm, boolean searchMode, CartViewModel storeRepository, WishListViewModel wishListRepository, SiteVibesTracker productRepository, UserDataStore siteVibesApi) {
        // The CategoryViewModel constructor is package-private, so this public method is how code
        // outside the package can create one directly.
        return new CategoryViewModel(api, categoryId, searchTerm, searchMode, storeRepository, wishListRepository, productRepository, siteVibesApi);
    }

}
