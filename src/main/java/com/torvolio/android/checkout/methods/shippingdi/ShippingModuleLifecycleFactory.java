/*
 * Provides the lifecycle component from the module: get calls resolveLifecycleComponent, which
 * calls the static provideLifecycleComponent with its null check.
 */
package com.torvolio.android.checkout.methods.shippingdi;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Preconditions;

public final class ShippingModuleLifecycleFactory implements dagger.internal.Factory {
  private final ShippingModule module;

  @Override
  public Object get() {
    return resolveLifecycleComponent();
  }

  public ShippingModuleLifecycleFactory(ShippingModule module) {
    this.module = module;
  }

  public LifecycleComponent resolveLifecycleComponent() {
    return provideLifecycleComponent(module);
  }

  /**
   * Unlike the sibling factories, create here returns a factory instance rather than the provided
   * value.
   */
  public static ShippingModuleLifecycleFactory create(ShippingModule module) {
    return new ShippingModuleLifecycleFactory(module);
  }

  public static LifecycleComponent provideLifecycleComponent(ShippingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleComponent());
  }
}
