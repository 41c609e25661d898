/*
 * Wraps PreferenceProviders.userEmail as an injectable factory yielding a TrendingChartPreference.
 * That accessor takes an ErrorLogger as well as SharedPreferences. get() resolves both providers
 * on every call and passes them to the static provideStore, and this class keeps nothing between
 * calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.torvolio.android.core.ErrorLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserEmailFactory implements Factory {
  private final Provider<ErrorLogger> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserEmailFactory(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    // Java evaluates arguments left to right, so the ErrorLogger provider is always asked before
    // the SharedPreferences provider.
    return provideStore(coreProvider.get(), preferencesProvider.get());
  }

  public static UserEmailFactory create(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserEmailFactory(coreProvider, preferencesProvider);
  }

  /**
   * Usable without a factory instance. A null result throws NullPointerException.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(ErrorLogger core,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.userEmail(core, preferences));
  }
}
