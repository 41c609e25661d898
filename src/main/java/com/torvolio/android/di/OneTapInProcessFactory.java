/*
 * Builds the BooleanPreference for the key "is_one_tap_in_process" from the SharedPreferences
 * store that get() fetches from its provider. It delegates to
 * PreferenceProviders.isOneTapInProcess through the static provideOneTapInProcess.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the one-tap-in-process flag, false when absent. This is one of the two
 * BooleanPreference inputs that SdkInitializerFactory must keep apart.
 */
public final class OneTapInProcessFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public OneTapInProcessFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // A new preference object is created on every call, since nothing is cached here or in
    // PreferenceProviders.
    return provideOneTapInProcess(preferencesProvider.get());
  }

  public static OneTapInProcessFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new OneTapInProcessFactory(preferencesProvider);
  }

  public static BooleanPreference provideOneTapInProcess(SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException rather than return null.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isOneTapInProcess(sharedPreferences));
  }
}
