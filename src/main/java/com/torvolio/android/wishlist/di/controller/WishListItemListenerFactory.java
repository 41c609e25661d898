package com.torvolio.android.wishlist.di.controller;

import com.torvolio.android.wishlist.detail.WishListDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that yields the detail fragment as its WishListItemListener.
 */
public final class WishListItemListenerFactory
  implements Factory
{
  private WishListControllerModule controllerModule;
  private Provider<WishListDetailFragment> controllerProvider;
  
  public WishListItemListenerFactory(WishListControllerModule paramWishListControllerModule, Provider<WishListDetailFragment> paramProvider)
  {
    this.controllerModule = paramWishListControllerModule;
    this.controllerProvider = paramProvider;
  }
  
  @Override
  public Object get()
  {
    return provideItemListener();
  }
  
  /**
   * Static path so callers can build the listener without holding a factory instance.
   */
  public static WishListItemListener createItemListener(WishListControllerModule paramWishListControllerModule, WishListDetailFragment paramWishListDetailFragment)
  {
    return Preconditions.checkNotNullFromProvides(paramWishListControllerModule.provideItemListener(paramWishListDetailFragment));
  }
  
  public WishListItemListener provideItemListener()
  {
    WishListControllerModule localWishListControllerModule = this.controllerModule;
    // The fragment is fetched from the provider on every call rather than kept in a field.
    WishListDetailFragment localWishListDetailFragment = this.controllerProvider.get();
    return createItemListener(localWishListControllerModule, localWishListDetailFragment);
  }
}
