/*
 * Supplies the preference stored under "exp_date". Each get() pulls an ErrorLogger and a
 * SharedPreferences store from its providers and passes them to provideExpDate, which builds a
 * SafePreference through PreferenceProviders.expDate.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.torvolio.android.core.ErrorLogger;
import com.prolificinteractive.prefs.TrendingChartPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExpDateFactory implements Factory<TrendingChartPreference> {
  private final Provider<ErrorLogger> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ExpDateFactory(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrendingChartPreference get() {
    return provideExpDate(coreProvider.get(), preferencesProvider.get());
  }

  public static ExpDateFactory create(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ExpDateFactory(coreProvider, preferencesProvider);
  }

  public static TrendingChartPreference provideExpDate(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    // The ErrorLogger goes straight to the SafePreference constructor. A fresh object is returned
    // on every call, and a null result makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.expDate(core, sharedPreferences));
  }
}
