/*
 * Dagger factory that supplies this package's WishListItemListener for WishListDetailFragment.
 * Each get fetches the fragment from the provider and the module casts it, so the listener is the
 * fragment itself. A fragment that does not implement the interface fails with ClassCastException.
 */
package com.torvolio.android.wishlist.di.controller;

import com.torvolio.android.wishlist.detail.WishListDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishListItemListenerFactory
  implements Factory
{
  private WishListControllerModule controllerModule;
  private Provider<WishListDetailFragment> controllerProvider;
  
  public WishListItemListenerFactory(WishListControllerModule controllerModule, Provider<WishListDetailFragment> controllerProvider)
  {
    this.controllerModule = controllerModule;
    this.controllerProvider = controllerProvider;
  }
  
  @Override
  public Object get()
  {
    return provideItemListener();
  }
  
  public static WishListItemListener createItemListener(WishListControllerModule module, WishListDetailFragment fragment)
  {
    // A null result throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideItemListener(fragment));
  }
  
  public WishListItemListener provideItemListener()
  {
    return createItemListener(this.controllerModule, this.controllerProvider.get());
  }
}
