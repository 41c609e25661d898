/*
 * Dagger factory that builds a new WishListViewModel on each get call, taking the interactor from
 * the provider each time. The static create and newInstance helpers let generated code build the
 * factory or the view model directly.
 */
package com.torvolio.android.wishlist;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListViewModelFactory implements Factory {
    private final Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider;

    public WishListViewModelFactory(Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public WishListViewModel createViewModel() {
        return WishListViewModelFactory.newInstance(this.interactorProvider.get());
    }

    public static WishListViewModelFactory create(Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider) {
        return new WishListViewModelFactory(interactorProvider);
    }

    public static WishListViewModel newInstance(com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor) {
        return new WishListViewModel(interactor);
    }
}
