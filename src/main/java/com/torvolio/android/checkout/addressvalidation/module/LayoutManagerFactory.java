/*
 * Dagger factory for the list layout manager: get() goes through provideLayoutManager to the
 * static create, which calls the module each time, so every request builds a new manager from the
 * fragment's context.
 */
package com.torvolio.android.checkout.addressvalidation.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private AddressValidationModule module;

  public LayoutManagerFactory(AddressValidationModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager();
  }

  public LinearLayoutManager provideLayoutManager() {
    return create(module);
  }

  public static LinearLayoutManager create(AddressValidationModule instance) {
    // If the module returns null, this throws an exception instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager());
  }
}
