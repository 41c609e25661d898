/*
 * Wraps PreferenceProviders.userPreferredPaymentMethodId as a factory yielding a
 * TrendingChartPreference. Every get() resolves SharedPreferences anew and calls the static
 * provideStore, because this class stores no result.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPreferredPaymentMethodIdFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferredPaymentMethodIdFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserPreferredPaymentMethodIdFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferredPaymentMethodIdFactory(preferencesProvider);
  }

  /**
   * Needs no factory instance, only SharedPreferences. A null result throws NullPointerException
   * instead of being handed on to the caller.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userPreferredPaymentMethodId(preferences));
  }
}
