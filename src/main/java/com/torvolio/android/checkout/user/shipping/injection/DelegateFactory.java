/*
 * Supplies the AddressClickListener for the shipping screen by asking ShippingModule for its
 * delegate, which is the fragment itself, and throws if the result is null.
 */
package com.torvolio.android.checkout.user.shipping.injection;

import com.prolificinteractive.user.addressform.list.AddressClickListener;

import dagger.internal.Preconditions;

public final class DelegateFactory implements dagger.internal.Factory {
  private ShippingModule module;

  public DelegateFactory(ShippingModule module) {
    this.module = module;
  }

  @Override
  public AddressClickListener get() {
    return proxyProvideDelegate(module);
  }

  public static AddressClickListener proxyProvideDelegate(ShippingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDelegate());
  }
}
