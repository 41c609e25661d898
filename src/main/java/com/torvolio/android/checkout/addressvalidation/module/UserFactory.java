/*
 * Dagger factory for the address click listener. The module returns the fragment it was built
 * with, so every get() on one factory returns that same fragment object.
 */
package com.torvolio.android.checkout.addressvalidation.module;

import com.prolificinteractive.user.addressform.list.AddressClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFactory implements Factory<AddressClickListener> {
  private AddressValidationModule module;

  public UserFactory(AddressValidationModule module) {
    this.module = module;
  }

  @Override
  public AddressClickListener get() {
    return provideUser();
  }

  public AddressClickListener provideUser() {
    return create(module);
  }

  public static AddressClickListener create(AddressValidationModule instance) {
    // Throws instead of returning null if the module ever yields no listener.
    return Preconditions.checkNotNullFromProvides(instance.provideUser());
  }
}
