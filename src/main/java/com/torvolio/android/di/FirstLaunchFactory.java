/*
 * Supplies the BooleanPreference for the key "first_launch". get() fetches the SharedPreferences
 * store from its provider, and provideFirstLaunch builds the preference through
 * PreferenceProviders.firstLaunch.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirstLaunchFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public FirstLaunchFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideFirstLaunch(preferencesProvider.get());
  }

  public static FirstLaunchFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new FirstLaunchFactory(preferencesProvider);
  }

  public static BooleanPreference provideFirstLaunch(SharedPreferences sharedPreferences) {
    // This key is built with true as the third BooleanPreference argument, unlike the false used
    // for the one-tap flag. A null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.firstLaunch(sharedPreferences));
  }
}
