/*
 * Dagger factory for the Activity binding: each get pulls the RegistrationActivity_ from its
 * provider and passes it through RegistrationProvidesModule.provideActivity, which returns it
 * unchanged, typed as Activity. checkNotNullFromProvides throws a NullPointerException if the
 * module returns null.
 */
package com.torvolio.android.raffle.registration.injection;

import android.app.Activity;

import com.torvolio.android.raffle.registration.RegistrationActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityProvider implements Factory<Activity> {
  private Provider<RegistrationActivity_> provider;

  public ActivityProvider(Provider<RegistrationActivity_> provider) {
    this.provider = provider;
  }

  @Override
  public Activity get() {
    return getActivity();
  }

  public Activity getActivity() {
    return provideActivity(provider.get());
  }

  public static Activity provideActivity(RegistrationActivity_ activity) {
    return Preconditions.checkNotNullFromProvides(RegistrationProvidesModule.provideActivity(activity));
  }
}
