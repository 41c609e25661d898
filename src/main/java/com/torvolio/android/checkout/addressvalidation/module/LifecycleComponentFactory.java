/*
 * Dagger factory for the lifecycle wrapper. Unlike the sibling factories, the static create here
 * builds a factory instance. The static provideLifecycleComponentFor calls the module and rejects
 * a null result.
 */
package com.torvolio.android.checkout.addressvalidation.module;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleComponentFactory implements Factory<LifecycleComponent> {
  private final AddressValidationModule module;

  public LifecycleComponentFactory(AddressValidationModule module) {
    this.module = module;
  }

  @Override
  public LifecycleComponent get() {
    return provideLifecycleComponent();
  }

  public LifecycleComponent provideLifecycleComponent() {
    return provideLifecycleComponentFor(module);
  }

  public static LifecycleComponentFactory create(AddressValidationModule module) {
    return new LifecycleComponentFactory(module);
  }

  public static LifecycleComponent provideLifecycleComponentFor(AddressValidationModule instance) {
    // Each call yields a new wrapper, because the module's provider constructs one on every call.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycle());
  }
}
