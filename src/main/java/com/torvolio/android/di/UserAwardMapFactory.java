/*
 * Exposes PreferenceProviders.userAwardMap as an injectable TrendingChartPreference factory. Each
 * get() resolves SharedPreferences anew and calls the static provideStore, with nothing cached in
 * this class.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserAwardMapFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserAwardMapFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserAwardMapFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new UserAwardMapFactory(preferencesProvider);
  }

  /**
   * Needs no factory instance. A null result throws NullPointerException here rather than being
   * handed to the caller.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userAwardMap(preferences));
  }
}
