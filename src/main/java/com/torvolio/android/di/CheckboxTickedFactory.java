/*
 * Supplies the BooleanPreference for the key "is_CheckboxTicked", fetching the SharedPreferences
 * store from its provider on every get() and handing it to provideCheckboxTicked.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckboxTickedFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CheckboxTickedFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideCheckboxTicked(preferencesProvider.get());
  }

  public static CheckboxTickedFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CheckboxTickedFactory(preferencesProvider);
  }

  public static BooleanPreference provideCheckboxTicked(SharedPreferences sharedPreferences) {
    // The builder calls the two-argument BooleanPreference constructor and returns a new object
    // each time. A null would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isCheckboxTicked(sharedPreferences));
  }
}
