/*
 * Turns PreferenceProviders.isLoggedIn into an injectable BooleanPreference factory. Each get()
 * resolves SharedPreferences from the provider and calls the static provideStore, with nothing
 * stored between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoggedInFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public LoggedInFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.BooleanPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static LoggedInFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new LoggedInFactory(preferencesProvider);
  }

  /**
   * Takes SharedPreferences directly, so no factory instance is needed. A null result throws
   * NullPointerException.
   */
  public static com.prolificinteractive.prefs.BooleanPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isLoggedIn(preferences));
  }
}
