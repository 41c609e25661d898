/*
 * Turns PreferenceProviders.userLastName, which takes an ErrorLogger as well as SharedPreferences,
 * into an injectable TrendingChartPreference factory. Each get() resolves both providers anew and
 * calls the static provideStore, because this class caches no result.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.torvolio.android.core.ErrorLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserLastNameFactory implements Factory {
  private final Provider<ErrorLogger> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserLastNameFactory(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    // Java evaluates these arguments left to right, so the ErrorLogger is always fetched before
    // the SharedPreferences.
    return provideStore(coreProvider.get(), preferencesProvider.get());
  }

  public static UserLastNameFactory create(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserLastNameFactory(coreProvider, preferencesProvider);
  }

  /**
   * Usable without constructing the factory. A null from PreferenceProviders throws
   * NullPointerException.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(ErrorLogger core,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userLastName(core, preferences));
  }
}
