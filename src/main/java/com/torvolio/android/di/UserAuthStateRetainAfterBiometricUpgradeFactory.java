/*
 * Wraps PreferenceProviders.isUserAuthStateRetainAfterBiometricUpgrade as a factory yielding a
 * BooleanPreference. get() resolves SharedPreferences from the held provider on every call and
 * passes it to the static provideStore, keeping no result between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserAuthStateRetainAfterBiometricUpgradeFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserAuthStateRetainAfterBiometricUpgradeFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.BooleanPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserAuthStateRetainAfterBiometricUpgradeFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new UserAuthStateRetainAfterBiometricUpgradeFactory(preferencesProvider);
  }

  /**
   * Callable without a factory instance, given only SharedPreferences. A null from
   * PreferenceProviders throws NullPointerException instead of being returned.
   */
  public static com.prolificinteractive.prefs.BooleanPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.isUserAuthStateRetainAfterBiometricUpgrade(preferences));
  }
}
