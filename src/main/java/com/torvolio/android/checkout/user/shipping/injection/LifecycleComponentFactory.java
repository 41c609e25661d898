/*
 * Hands out a LifecycleComponent that ShippingModule builds around the fragment's lifecycle.
 * create wraps the module, get forwards to the static proxy, and a null result is rejected.
 */
package com.torvolio.android.checkout.user.shipping.injection;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Preconditions;

public final class LifecycleComponentFactory implements dagger.internal.Factory {
  private final ShippingModule module;

  public LifecycleComponentFactory(ShippingModule module) {
    this.module = module;
  }

  @Override
  public LifecycleComponent get() {
    return proxyProvideLifecycleComponent(module);
  }

  public static LifecycleComponentFactory create(ShippingModule module) {
    return new LifecycleComponentFactory(module);
  }

  /**
   * The module's fragment must be non-null, because provideLifecycleComponent reads its lifecycle
   * on every call.
   */
  public static LifecycleComponent proxyProvideLifecycleComponent(ShippingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleComponent());
  }
}
