/*
 * Dagger-android injector for WishListFragment, created through its nested AndroidInjector.Builder
 * subclass.
 */
package com.torvolio.android.wishlist.di;

import com.torvolio.android.wishlist.WishListFragment;

import dagger.android.AndroidInjector;

public interface ControllerSubcomponent extends AndroidInjector<WishListFragment> {

    abstract class Builder extends AndroidInjector.Builder<WishListFragment> {}
}
