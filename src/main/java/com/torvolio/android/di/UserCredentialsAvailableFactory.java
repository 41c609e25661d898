/*
 * Wraps PreferenceProviders.isUserCredentialsAvailable as a factory yielding a BooleanPreference.
 * Every get() resolves SharedPreferences from the provider and passes it to the static
 * provideStore, and no result is kept between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserCredentialsAvailableFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserCredentialsAvailableFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.BooleanPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserCredentialsAvailableFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new UserCredentialsAvailableFactory(preferencesProvider);
  }

  /**
   * Takes SharedPreferences directly, so no factory instance is needed. A null from
   * PreferenceProviders throws NullPointerException instead of being returned.
   */
  public static com.prolificinteractive.prefs.BooleanPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.isUserCredentialsAvailable(preferences));
  }
}
