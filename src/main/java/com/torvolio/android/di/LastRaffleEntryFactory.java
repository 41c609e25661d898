/*
 * Exposes the TrendingChartPreference from PreferenceProviders.lastRaffleEntry as a factory. Every
 * get() resolves SharedPreferences anew and asks PreferenceProviders again, because this class
 * keeps no result.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LastRaffleEntryFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public LastRaffleEntryFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static LastRaffleEntryFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new LastRaffleEntryFactory(preferencesProvider);
  }

  /**
   * Usable without constructing the factory. A null from PreferenceProviders throws
   * NullPointerException here instead of being returned.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.lastRaffleEntry(preferences));
  }
}
