/*
 * Supplies the BooleanPreference for the key "is_DoNotShowAgain". get() asks its provider for the
 * SharedPreferences store, and provideDoNotShowAgain builds the preference through
 * PreferenceProviders.isDoNotShowAgain.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoNotShowAgainFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DoNotShowAgainFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideDoNotShowAgain(preferencesProvider.get());
  }

  public static DoNotShowAgainFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DoNotShowAgainFactory(preferencesProvider);
  }

  public static BooleanPreference provideDoNotShowAgain(SharedPreferences sharedPreferences) {
    // The builder passes false as the third BooleanPreference argument, and
    // checkNotNullFromProvides turns a null result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isDoNotShowAgain(sharedPreferences));
  }
}
