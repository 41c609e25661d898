/*
 * Supplies the access-token preference for dependency injection. get() takes an ErrorLogger and a
 * SharedPreferences store from its providers and hands both to provideAccessToken, which builds
 * the value through PreferenceProviders.accessToken under the key "access_token". Nothing is
 * cached, so each get() yields a new preference object.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.torvolio.android.core.ErrorLogger;
import com.prolificinteractive.prefs.TrendingChartPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessTokenFactory implements Factory<TrendingChartPreference> {
  private final Provider<ErrorLogger> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AccessTokenFactory(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrendingChartPreference get() {
    return provideAccessToken(coreProvider.get(), preferencesProvider.get());
  }

  public static AccessTokenFactory create(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AccessTokenFactory(coreProvider, preferencesProvider);
  }

  public static TrendingChartPreference provideAccessToken(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if PreferenceProviders returns null, so
    // callers never receive null from this method.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.accessToken(core, sharedPreferences));
  }
}
