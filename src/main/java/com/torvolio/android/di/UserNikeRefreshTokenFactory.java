/*
 * Wraps one PreferenceProviders accessor that yields a TrendingChartPreference as an injectable
 * factory. Every get() resolves SharedPreferences from the provider and passes it to the static
 * provideStore, so nothing is kept between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserNikeRefreshTokenFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserNikeRefreshTokenFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserNikeRefreshTokenFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UserNikeRefreshTokenFactory(preferencesProvider);
  }

  /**
   * Needs only SharedPreferences, not a factory instance. A null result throws
   * NullPointerException here instead of being handed on to the caller.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userNikeRefreshToken(preferences));
  }
}
