/*
 * Dagger AndroidInjector for WishListDetailFragment, whose nested abstract builder creates the
 * injector from a fragment instance.
 */
package com.torvolio.android.wishlist.di.controller;

import com.torvolio.android.wishlist.detail.WishListDetailFragment;

import dagger.android.AndroidInjector;

/** Subcomponent for dependency injection in [WishListDetailFragment]. */
public abstract interface WishListControllerSubcomponent
  extends AndroidInjector<WishListDetailFragment>
{
  public static abstract class WishListControllerSubcomponentBuilder
    extends AndroidInjector.Builder<WishListDetailFragment> {}
}
