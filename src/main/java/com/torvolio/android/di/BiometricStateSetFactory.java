/*
 * Supplies the BooleanPreference stored under "is_biometric_sate_set". get() fetches the
 * SharedPreferences store from its provider each time, and provideBiometricStateSet builds the
 * preference through PreferenceProviders.isBiometricStateSet.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BiometricStateSetFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BiometricStateSetFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideBiometricStateSet(preferencesProvider.get());
  }

  public static BiometricStateSetFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BiometricStateSetFactory(preferencesProvider);
  }

  public static BooleanPreference provideBiometricStateSet(SharedPreferences sharedPreferences) {
    // Returns a new object on every call, since the builder uses new, and a null would make
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isBiometricStateSet(sharedPreferences));
  }
}
