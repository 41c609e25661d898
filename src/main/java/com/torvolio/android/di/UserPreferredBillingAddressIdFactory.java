/*
 * Exposes PreferenceProviders.userPreferredBillingAddressId as an injectable
 * TrendingChartPreference factory. Each get() resolves SharedPreferences from the held provider
 * and passes it to the static provideStore, with nothing cached between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPreferredBillingAddressIdFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferredBillingAddressIdFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserPreferredBillingAddressIdFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferredBillingAddressIdFactory(preferencesProvider);
  }

  /**
   * Callable with just SharedPreferences, so no factory instance is needed. A null from
   * PreferenceProviders throws NullPointerException rather than being returned.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userPreferredBillingAddressId(preferences));
  }
}
