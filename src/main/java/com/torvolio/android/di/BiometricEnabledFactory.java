/*
 * Supplies the BooleanPreference for the key "is_BiometricEnabled". On each get() it asks its
 * single provider for the SharedPreferences store and passes it to provideBiometricEnabled, which
 * delegates to PreferenceProviders.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BiometricEnabledFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BiometricEnabledFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideBiometricEnabled(preferencesProvider.get());
  }

  public static BiometricEnabledFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BiometricEnabledFactory(preferencesProvider);
  }

  public static BooleanPreference provideBiometricEnabled(SharedPreferences sharedPreferences) {
    // PreferenceProviders passes false as the third BooleanPreference argument for this key, and a
    // null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isBiometricEnabled(sharedPreferences));
  }
}
