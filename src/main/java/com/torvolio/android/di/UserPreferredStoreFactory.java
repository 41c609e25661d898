/*
 * Wraps PreferenceProviders.userPreferredStore as a factory yielding a TrendingChartPreference.
 * get() resolves SharedPreferences from the held provider on every call and hands it to the static
 * provideStore, and nothing is cached here.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPreferredStoreFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferredStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserPreferredStoreFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferredStoreFactory(preferencesProvider);
  }

  /**
   * Takes SharedPreferences directly, so no factory instance is needed. A null result throws
   * NullPointerException instead of being returned.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userPreferredStore(preferences));
  }
}
