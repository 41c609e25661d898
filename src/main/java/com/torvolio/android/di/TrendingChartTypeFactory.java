/*
 * Turns PreferenceProviders.trendingChartType into an injectable TrendingChartPreference factory.
 * Each get() resolves SharedPreferences again and calls the static provideStore, because this
 * class caches nothing.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrendingChartTypeFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public TrendingChartTypeFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static TrendingChartTypeFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new TrendingChartTypeFactory(preferencesProvider);
  }

  /**
   * Takes SharedPreferences directly, so no factory instance is needed. A null result throws
   * NullPointerException rather than being returned.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.trendingChartType(preferences));
  }
}
