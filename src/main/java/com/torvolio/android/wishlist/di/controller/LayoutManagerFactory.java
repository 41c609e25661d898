/*
 * Dagger factory that builds a layout manager for WishListDetailFragment. Every get fetches the
 * fragment from the provider and has the module create a new LinearLayoutManager from it, so no
 * two callers share one instance.
 */
package com.torvolio.android.wishlist.di.controller;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.wishlist.detail.WishListDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory
  implements Factory
{
  private WishListControllerModule controllerModule;
  private Provider<WishListDetailFragment> controllerProvider;
  
  public LayoutManagerFactory(WishListControllerModule controllerModule, Provider<WishListDetailFragment> controllerProvider)
  {
    this.controllerModule = controllerModule;
    this.controllerProvider = controllerProvider;
  }
  
  @Override
  public Object get()
  {
    return provideLayoutManager();
  }
  
  public static LinearLayoutManager createLayoutManager(WishListControllerModule module, WishListDetailFragment fragment)
  {
    // A null from the module fails here with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideLayoutManager(fragment));
  }
  
  public LinearLayoutManager provideLayoutManager()
  {
    return createLayoutManager(this.controllerModule, this.controllerProvider.get());
  }
}
