/*
 * Provides a divider decoration from the module. get, resolveDecoration and create each lead to
 * provideDecoration, and a null result throws NullPointerException through Dagger's precondition
 * check.
 */
package com.torvolio.android.checkout.methods.shippingdi;

import com.torvolio.android.base.utils.decoration.DividerDecoration;

import dagger.internal.Preconditions;

public final class ShippingModuleDecorationFactory implements dagger.internal.Factory {
  private ShippingModule module;

  public ShippingModuleDecorationFactory(ShippingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return resolveDecoration();
  }

  public DividerDecoration resolveDecoration() {
    return create(module);
  }

  public static DividerDecoration create(ShippingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDecoration());
  }
}
