package com.torvolio.android.checkout.user.shipping.injection;

import com.prolificinteractive.user.addressform.list.AddressClickListener;

import dagger.a.h;

/**
 * get() always yields the same fragment instance held by the module.
 */
public final class DelegateFactory implements dagger.a.e_2 {
  private ShippingModule module;

  @Override
  public AddressClickListener get() {
    return proxyProvideDelegate(module);
  }

  public static AddressClickListener proxyProvideDelegate(ShippingModule instance) {
    return h.b(instance.provideDelegate());
  }
}
