/*
 * Exposes PreferenceProviders.userSelectedStore as an injectable TrendingChartPreference factory.
 * Each get() resolves SharedPreferences again and calls the static provideStore, because this
 * class keeps no result between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSelectedStoreFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserSelectedStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserSelectedStoreFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UserSelectedStoreFactory(preferencesProvider);
  }

  /**
   * Callable without a factory instance. A null from PreferenceProviders throws
   * NullPointerException rather than being handed to the caller.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userSelectedStore(preferences));
  }
}
