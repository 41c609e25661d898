/*
 * Wraps one PreferenceProviders accessor that yields a TrendingChartPreference as an injectable
 * factory. get() resolves SharedPreferences from the held provider on every call and passes it to
 * the static provideStore, keeping nothing between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserNikeIdTokenFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserNikeIdTokenFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserNikeIdTokenFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new UserNikeIdTokenFactory(preferencesProvider);
  }

  /**
   * Takes SharedPreferences directly, so no factory instance is needed. A null result throws
   * NullPointerException instead of being returned.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userNikeIdToken(preferences));
  }
}
