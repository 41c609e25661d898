/*
 * Dagger factory for the detail screen's item callbacks. Each get asks the provider for the
 * WishListDetailFragment and has the module cast it to the detail package's listener type, so the
 * callbacks object is the fragment itself.
 */
package com.torvolio.android.wishlist.di.controller;

import com.torvolio.android.wishlist.detail.WishListItemListener;
import com.torvolio.android.wishlist.detail.WishListDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallbacksFactory
  implements Factory
{
  private WishListControllerModule controllerModule;
  private Provider<WishListDetailFragment> controllerProvider;
  
  public CallbacksFactory(WishListControllerModule controllerModule, Provider<WishListDetailFragment> controllerProvider)
  {
    this.controllerModule = controllerModule;
    this.controllerProvider = controllerProvider;
  }
  
  @Override
  public Object get()
  {
    return provideCallbacks();
  }
  
  public static WishListItemListener createCallbacks(WishListControllerModule module, WishListDetailFragment fragment)
  {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
    // never reaches the injected field.
    return Preconditions.checkNotNullFromProvides(module.provideCallbacks(fragment));
  }
  
  public WishListItemListener provideCallbacks()
  {
    return createCallbacks(this.controllerModule, this.controllerProvider.get());
  }
}
