package com.torvolio.android.wishlist;

import com.torvolio.android.wishlist.viewmodel.WishListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get builds a new WishListViewModel around whatever interactor the provider
 * returns at that moment.
 */
public final class WishListViewModelFactory implements Factory {
    private final Provider<WishListInteractor> interactorProvider;

    public WishListViewModelFactory(Provider<WishListInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public WishListViewModel createViewModel() {
        return WishListViewModelFactory.newInstance(this.interactorProvider.get());
    }

    public static WishListViewModelFactory create(Provider<WishListInteractor> interactorProvider) {
        return new WishListViewModelFactory(interactorProvider);
    }

    public static WishListViewModel newInstance(WishListInteractor interactor) {
        return new WishListViewModel(interactor);
    }
}
