/*
 * Declares the Dagger Android subcomponent that injects RegistrationActivity_, with a nested
 * Builder serving as its AndroidInjector.Factory.
 */
package com.torvolio.android.raffle.registration.injection;

import com.torvolio.android.raffle.registration.RegistrationActivity_;

import dagger.android.AndroidInjector;

public abstract class RegistrationModule {
  public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity_> {
    interface Builder extends AndroidInjector.Factory<RegistrationActivity_> {}
  }
}
