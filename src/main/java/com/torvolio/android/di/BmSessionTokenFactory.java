/*
 * Supplies the preference stored under "bm_session_token". Each get() draws an ErrorLogger and a
 * SharedPreferences store from the two providers and passes them to provideBmSessionToken, which
 * wraps them through PreferenceProviders.bmSessionToken. The result is a SafePreference, returned
 * under its declared type TrendingChartPreference.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.torvolio.android.core.ErrorLogger;
import com.prolificinteractive.prefs.TrendingChartPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BmSessionTokenFactory implements Factory<TrendingChartPreference> {
  private final Provider<ErrorLogger> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public BmSessionTokenFactory(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrendingChartPreference get() {
    return provideBmSessionToken(coreProvider.get(), preferencesProvider.get());
  }

  public static BmSessionTokenFactory create(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new BmSessionTokenFactory(coreProvider, preferencesProvider);
  }

  public static TrendingChartPreference provideBmSessionToken(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    // No caching happens here, so two get() calls return two objects for the same key, and a null
    // from the builder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.bmSessionToken(core, sharedPreferences));
  }
}
