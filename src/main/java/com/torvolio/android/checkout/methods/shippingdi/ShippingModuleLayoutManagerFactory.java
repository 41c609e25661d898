/*
 * Provides a layout manager from the module through the chain get, resolveLayoutManager, create.
 * Every call builds a new manager, and a null result throws NullPointerException.
 */
package com.torvolio.android.checkout.methods.shippingdi;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

public final class ShippingModuleLayoutManagerFactory implements dagger.internal.Factory {
  private ShippingModule module;

  public ShippingModuleLayoutManagerFactory(ShippingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return resolveLayoutManager();
  }

  public LinearLayoutManager resolveLayoutManager() {
    return create(module);
  }

  public static LinearLayoutManager create(ShippingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager());
  }
}
