/*
 * Wraps PreferenceProviders.isBopisRopisEnabled as an injectable factory. get() resolves
 * SharedPreferences from the held provider and passes it to the static provideStore, and nothing
 * is cached between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BopisRopisEnabledFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public BopisRopisEnabledFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.BooleanPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static BopisRopisEnabledFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new BopisRopisEnabledFactory(preferencesProvider);
  }

  /**
   * Needs no factory instance, only SharedPreferences. A null result throws NullPointerException
   * rather than being returned.
   */
  public static com.prolificinteractive.prefs.BooleanPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.isBopisRopisEnabled(preferences));
  }
}
