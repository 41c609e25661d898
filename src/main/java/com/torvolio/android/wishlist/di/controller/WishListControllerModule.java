/*
 * Every object provided is derived from the fragment: a layout manager built on its activity, and
 * the fragment itself cast to two listener types.
 */
package com.torvolio.android.wishlist.di.controller;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.wishlist.detail.WishListDetailFragment;

/** Module for dependency injection in [WishListDetailFragment]. */
public final class WishListControllerModule
{
  public final LinearLayoutManager provideLayoutManager(WishListDetailFragment paramWishListDetailFragment)
  {
    // Returns a new vertical LinearLayoutManager on each call, using the fragment's current
    // activity as context.
    return new LinearLayoutManager((Context)paramWishListDetailFragment.getActivity());
  }
  
  public final com.torvolio.android.wishlist.detail.WishListItemListener provideCallbacks(WishListDetailFragment paramWishListDetailFragment)
  {
    // Throws ClassCastException unless the fragment implements the detail package's
    // WishListItemListener.
    return (com.torvolio.android.wishlist.detail.WishListItemListener)paramWishListDetailFragment;
  }
  
  public final WishListItemListener provideItemListener(WishListDetailFragment paramWishListDetailFragment)
  {
    // The unqualified name is this package's WishListItemListener, a separate type from the one
    // returned by provideCallbacks.
    return (WishListItemListener)paramWishListDetailFragment;
  }
}
