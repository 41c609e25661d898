/*
 * Dagger factory for ItemClickListener2: each get pulls the RegistrationActivity_ from its
 * provider and returns it through RegistrationProvidesModule.provideUtils, so the listener and the
 * activity are the same object. checkNotNullFromProvides throws if that result is null.
 */
package com.torvolio.android.raffle.registration.injection;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.raffle.registration.RegistrationActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UtilsProvider implements Factory<ItemClickListener2> {
  private Provider<RegistrationActivity_> provider;

  public UtilsProvider(Provider<RegistrationActivity_> provider) {
    this.provider = provider;
  }

  @Override
  public ItemClickListener2 get() {
    return getUtils();
  }

  public ItemClickListener2 getUtils() {
    return provideUtils(provider.get());
  }

  public static ItemClickListener2 provideUtils(RegistrationActivity_ activity) {
    return Preconditions.checkNotNullFromProvides(RegistrationProvidesModule.provideUtils(activity));
  }
}
