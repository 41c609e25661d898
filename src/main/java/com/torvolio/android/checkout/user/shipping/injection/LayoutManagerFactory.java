/*
 * Hands out a LinearLayoutManager from ShippingModule. create wraps a module, get forwards to the
 * static proxy, and the proxy throws if the module returns null.
 */
package com.torvolio.android.checkout.user.shipping.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements dagger.internal.Factory {
  private final ShippingModule module;

  public LayoutManagerFactory(ShippingModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return proxyProvideLayoutManager(module);
  }

  public static LayoutManagerFactory create(ShippingModule module) {
    return new LayoutManagerFactory(module);
  }

  /**
   * The module builds a new manager on each call, so each get yields a separate instance.
   */
  public static LinearLayoutManager proxyProvideLayoutManager(ShippingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager());
  }
}
