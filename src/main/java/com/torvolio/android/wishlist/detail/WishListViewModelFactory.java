/*
 * Dagger factory that builds the detail WishListViewModel from five providers. Each call to get()
 * asks every provider for a value, so each call returns a new view model wired with whatever
 * instances the providers give at that moment. The static newInstance and createInstance let
 * callers build the factory or the view model directly, without going through get().
 */
package com.torvolio.android.wishlist.detail;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListViewModelFactory implements Factory<WishListViewModel> {
    /**
     * One provider per WishListViewModel constructor argument, kept in that constructor's order.
     */
    private final Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider;
    private final Provider<CartViewModel> userInteractorProvider;
    private final Provider<TorvolioApi> apiProvider;
    private final Provider<UserDataStore> userManagerProvider;
    private final Provider<SiteVibesTracker> siteVibesInteractorProvider;

    @Override
    public WishListViewModel get() {
        // Resolves the providers in constructor order; nothing is cached here, so any reuse of
        // instances depends on the providers themselves.
        return createInstance(this.interactorProvider.get(), this.userInteractorProvider.get(), this.apiProvider.get(), this.userManagerProvider.get(), this.siteVibesInteractorProvider.get());
    }

    public WishListViewModelFactory(Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider, Provider<CartViewModel> userInteractorProvider, Provider<TorvolioApi> apiProvider, Provider<UserDataStore> userManagerProvider, Provider<SiteVibesTracker> siteVibesInteractorProvider) {
        super();
        this.interactorProvider = interactorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.apiProvider = apiProvider;
        this.userManagerProvider = userManagerProvider;
        this.siteVibesInteractorProvider = siteVibesInteractorProvider;
    }

    public static WishListViewModelFactory newInstance(Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider, Provider<CartViewModel> userInteractorProvider, Provider<TorvolioApi> apiProvider, Provider<UserDataStore> userManagerProvider, Provider<SiteVibesTracker> siteVibesInteractorProvider) {
        return new WishListViewModelFactory(interactorProvider, userInteractorProvider, apiProvider, userManagerProvider, siteVibesInteractorProvider);
    }

    /**
     * A plain constructor call, so the same wiring can be used without a factory instance.
     */
    public static WishListViewModel createInstance(com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor, CartViewModel userInteractor, TorvolioApi api, UserDataStore userManager, SiteVibesTracker siteVibesInteractor) {
        return new WishListViewModel(interactor, userInteractor, api, userManager, siteVibesInteractor);
    }
}
