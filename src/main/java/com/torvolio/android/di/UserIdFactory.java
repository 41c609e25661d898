/*
 * Wraps PreferenceProviders.userId as a factory yielding a TrendingChartPreference. The accessor
 * takes an ErrorLogger and SharedPreferences. get() resolves both from their providers on every
 * call and hands them to the static provideStore, and nothing is stored between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.torvolio.android.core.ErrorLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserIdFactory implements Factory {
  private final Provider<ErrorLogger> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserIdFactory(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.TrendingChartPreference provideStore() {
    // Left-to-right argument evaluation means the ErrorLogger provider is always called before the
    // SharedPreferences provider.
    return provideStore(coreProvider.get(), preferencesProvider.get());
  }

  public static UserIdFactory create(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserIdFactory(coreProvider, preferencesProvider);
  }

  /**
   * Needs no factory instance. A null result throws NullPointerException.
   */
  public static com.prolificinteractive.prefs.TrendingChartPreference provideStore(ErrorLogger core,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.userId(core, preferences));
  }
}
