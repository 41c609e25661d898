/*
 * Supplies the BooleanPreference for the key "is_CategoryCheckboxTicked". get() fetches the
 * SharedPreferences store from its provider, and provideCategoryCheckboxTicked builds the
 * preference through PreferenceProviders.isCategoryCheckboxTicked.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryCheckboxTickedFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CategoryCheckboxTickedFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideCategoryCheckboxTicked(preferencesProvider.get());
  }

  public static CategoryCheckboxTickedFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CategoryCheckboxTickedFactory(preferencesProvider);
  }

  public static BooleanPreference provideCategoryCheckboxTicked(SharedPreferences sharedPreferences) {
    // PreferenceProviders uses the two-argument BooleanPreference constructor for this key and
    // passes no explicit third value. checkNotNullFromProvides rejects a null result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isCategoryCheckboxTicked(sharedPreferences));
  }
}
