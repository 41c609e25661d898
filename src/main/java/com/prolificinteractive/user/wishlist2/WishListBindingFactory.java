/*
 * Creates a WishListBinding for injection and gives it a view model from the provider before
 * returning it. The static create() alone leaves the view model unset, so subscribe() or
 * showItems() on such an instance would fail on null.
 */
package com.prolificinteractive.user.wishlist2;

import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListBindingFactory implements Factory {
    private Provider<CartViewModel> viewModelProvider;

    public WishListBindingFactory(Provider<CartViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public WishListBinding newInstance() {
        WishListBinding instance = create();
        WishListBindingInjector.setViewModel(instance, viewModelProvider.get());
        return instance;
    }

    public static WishListBinding create() {
        return new WishListBinding();
    }
}
