/*
 * Supplies the BooleanPreference for the key "is_SMSCheckboxTicked". get() fetches the
 * SharedPreferences store from its provider, and provideSmsCheckboxTicked builds the preference
 * through PreferenceProviders.isSmsCheckboxTicked.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmsCheckboxTickedFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SmsCheckboxTickedFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideSmsCheckboxTicked(preferencesProvider.get());
  }

  public static SmsCheckboxTickedFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SmsCheckboxTickedFactory(preferencesProvider);
  }

  public static BooleanPreference provideSmsCheckboxTicked(SharedPreferences sharedPreferences) {
    // The builder uses the two-argument BooleanPreference constructor and returns a new object
    // each time. A null is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isSmsCheckboxTicked(sharedPreferences));
  }
}
