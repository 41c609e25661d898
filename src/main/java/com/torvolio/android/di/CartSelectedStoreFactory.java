/*
 * Supplies the TrendingChartPreference for the key "cart_selected_store".
 * PreferenceProviders.cartSelectedStore builds it from the SharedPreferences store that get()
 * fetches from its provider on each call.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.TrendingChartPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartSelectedStoreFactory implements Factory<TrendingChartPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CartSelectedStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrendingChartPreference get() {
    return provideCartSelectedStore(preferencesProvider.get());
  }

  public static CartSelectedStoreFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CartSelectedStoreFactory(preferencesProvider);
  }

  public static TrendingChartPreference provideCartSelectedStore(
      SharedPreferences sharedPreferences) {
    // No ErrorLogger is needed because this key is wrapped in a plain TrendingChartPreference
    // rather than a SafePreference. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.cartSelectedStore(sharedPreferences));
  }
}
