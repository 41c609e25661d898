/*
 * Builds a WishListDialogViewModel, taking a WishListViewModel from the provider each time get is
 * called.
 */
package com.torvolio.android.wishlist.dialog;

import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListDialogViewModel_Factory implements Factory<WishListDialogViewModel> {
    private final Provider<WishListViewModel> provider;

    @Override
    public WishListDialogViewModel get() {
        return createViewModel();
    }

    public WishListDialogViewModel createViewModel() {
        // Every call returns a new view model built around whatever the provider supplies at that
        // moment.
        return newInstance(this.provider.get());
    }

    public static WishListDialogViewModel_Factory create(Provider<WishListViewModel> provider) {
        return new WishListDialogViewModel_Factory(provider);
    }

    public static WishListDialogViewModel newInstance(WishListViewModel interactor) {
        return new WishListDialogViewModel(interactor);
    }

    public WishListDialogViewModel_Factory(Provider<WishListViewModel> provider) {
        this.provider = provider;
    }
}
