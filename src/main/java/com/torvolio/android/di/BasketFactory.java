/*
 * Supplies the basket preference for dependency injection by fetching an ErrorLogger and a
 * SharedPreferences store from its providers on every get() and passing them to provideBasket.
 * That static method delegates to PreferenceProviders.basket with the key "basket", so each call
 * builds a fresh preference object.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.torvolio.android.core.ErrorLogger;
import com.prolificinteractive.prefs.TrendingChartPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BasketFactory implements Factory<TrendingChartPreference> {
  private final Provider<ErrorLogger> coreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public BasketFactory(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.coreProvider = coreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrendingChartPreference get() {
    return provideBasket(coreProvider.get(), preferencesProvider.get());
  }

  public static BasketFactory create(Provider<ErrorLogger> coreProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new BasketFactory(coreProvider, preferencesProvider);
  }

  public static TrendingChartPreference provideBasket(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    // A null from PreferenceProviders makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.basket(core, sharedPreferences));
  }
}
