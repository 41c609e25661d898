/*
 * Supplies a DividerDecoration from ShippingModule. get forwards to the static proxy, which calls
 * provideContextHelper and throws through Dagger's Preconditions if the module returns null.
 */
package com.torvolio.android.checkout.user.shipping.injection;

import com.torvolio.android.base.utils.decoration.DividerDecoration;

import dagger.internal.Preconditions;

public final class ContextHelperFactory implements dagger.internal.Factory {
  private ShippingModule module;

  public ContextHelperFactory(ShippingModule module) {
    this.module = module;
  }

  @Override
  public DividerDecoration get() {
    return proxyProvideContextHelper(module);
  }

  public static DividerDecoration proxyProvideContextHelper(ShippingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextHelper());
  }
}
