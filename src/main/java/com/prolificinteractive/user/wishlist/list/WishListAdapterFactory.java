/*
 * Creates a WishListAdapter for injection. get() and newInstance() take a new WishListItemDelegate
 * from the provider on each call, and the static create() accepts one directly to reach the
 * package-private constructor.
 */
package com.prolificinteractive.user.wishlist.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListAdapterFactory implements Factory {
    private Provider<WishListItemDelegate> provider;

    public WishListAdapterFactory(Provider<WishListItemDelegate> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public WishListAdapter newInstance() {
        return create(provider.get());
    }

    public static WishListAdapter create(WishListItemDelegate wishListItemDelegate) {
        return new WishListAdapter(wishListItemDelegate);
    }
}
