/*
 * Exposes PreferenceProviders.userFirstName, which needs an ErrorLogger alongside
 * SharedPreferences, as an injectable TrendingChartPreference factory. Each get() resolves both
 * providers again and calls the static provideStore, so no result is cached here.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.torvolio.android.core.ErrorLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserFirstNameFactory implements Factory {
  private final Provider<ErrorLogger> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserFirstNameFactory(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    // Arguments are evaluated left to right, so the ErrorLogger is always resolved first and the
    // SharedPreferences second.
    return provideStore(coreProvider.get(), preferencesProvider.get());
  }

  public static UserFirstNameFactory create(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserFirstNameFactory(coreProvider, preferencesProvider);
  }

  /**
   * Callable without a factory instance. A null from PreferenceProviders throws
   * NullPointerException.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(ErrorLogger core,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.userFirstName(core, preferences));
  }
}
