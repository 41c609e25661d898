/*
 * Turns PreferenceProviders.userPreferredShippingAddressId into an injectable
 * TrendingChartPreference factory. Each get() resolves SharedPreferences from the provider and
 * passes it to the static provideStore, with no result kept between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPreferredShippingAddressIdFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferredShippingAddressIdFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserPreferredShippingAddressIdFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferredShippingAddressIdFactory(preferencesProvider);
  }

  /**
   * Usable without constructing the factory, given only SharedPreferences. A null from
   * PreferenceProviders throws NullPointerException rather than being returned.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userPreferredShippingAddressId(preferences));
  }
}
