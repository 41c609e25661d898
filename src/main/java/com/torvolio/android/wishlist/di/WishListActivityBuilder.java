/*
 * Declares the dagger-android subcomponent that injects WishListActivity_, with a nested
 * AndroidInjector.Factory that creates it for a given instance.
 */
package com.torvolio.android.wishlist.di;

import com.torvolio.android.wishlist.WishListActivity_;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector declarations for {@link WishListActivity_}.
 */
public abstract class WishListActivityBuilder {

    public interface Subcomponent extends AndroidInjector<WishListActivity_> {
        interface Builder extends AndroidInjector.Factory<WishListActivity_> {}
    }
}
