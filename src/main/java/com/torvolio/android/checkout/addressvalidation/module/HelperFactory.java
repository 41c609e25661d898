/*
 * Dagger factory for the divider decoration: get() passes through provideHelper to the static
 * create, which asks the module each time, so every request yields a new decoration.
 */
package com.torvolio.android.checkout.addressvalidation.module;

import com.torvolio.android.base.utils.decoration.DividerDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperFactory implements Factory<DividerDecoration> {
  private AddressValidationModule module;

  public HelperFactory(AddressValidationModule module) {
    this.module = module;
  }

  @Override
  public DividerDecoration get() {
    return provideHelper();
  }

  public DividerDecoration provideHelper() {
    return create(module);
  }

  public static DividerDecoration create(AddressValidationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a missing decoration fails
    // right away.
    return Preconditions.checkNotNullFromProvides(instance.provideHelper());
  }
}
