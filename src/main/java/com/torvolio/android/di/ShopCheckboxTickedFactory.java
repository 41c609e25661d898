/*
 * Exposes PreferenceProviders.isShopCheckboxTicked as an injectable BooleanPreference factory.
 * Each get() resolves SharedPreferences and passes it to the static provideStore, and no result is
 * cached here.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShopCheckboxTickedFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public ShopCheckboxTickedFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.BooleanPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static ShopCheckboxTickedFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new ShopCheckboxTickedFactory(preferencesProvider);
  }

  /**
   * Needs only SharedPreferences, not a factory instance. A null result throws
   * NullPointerException instead of being returned.
   */
  public static com.prolificinteractive.prefs.BooleanPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.isShopCheckboxTicked(preferences));
  }
}
