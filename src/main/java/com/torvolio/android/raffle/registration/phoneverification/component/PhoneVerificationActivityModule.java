package com.torvolio.android.raffle.registration.phoneverification.component;

import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationActivity_;

import dagger.android.AndroidInjector;

/** Dagger injection types for PhoneVerificationActivity_. */
public abstract class PhoneVerificationActivityModule {
  /** Dagger subcomponent for PhoneVerificationActivity_. */
  public interface PhoneVerificationSubcomponent
      extends AndroidInjector<PhoneVerificationActivity_> {
    /** Factory to create subcomponent. */
    interface PhoneVerificationSubcomponentBuilder
        extends AndroidInjector.Factory<PhoneVerificationActivity_> {}
  }

}
