/*
 * Dagger factory for SpacingDecoration: each get fetches the Activity from its provider and calls
 * RegistrationProvidesModule.provideItemDecoration, which builds a new decoration from the
 * activity's item spacing dimension. A null result makes checkNotNullFromProvides throw.
 */
package com.torvolio.android.raffle.registration.injection;

import android.app.Activity;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemDecorationProvider implements Factory<SpacingDecoration> {
  private Provider<Activity> provider;

  public ItemDecorationProvider(Provider<Activity> provider) {
    this.provider = provider;
  }

  @Override
  public SpacingDecoration get() {
    return getItemDecoration();
  }

  public SpacingDecoration getItemDecoration() {
    return provideItemDecoration(provider.get());
  }

  public static SpacingDecoration provideItemDecoration(Activity activity) {
    return Preconditions.checkNotNullFromProvides(RegistrationProvidesModule.provideItemDecoration(activity));
  }
}
