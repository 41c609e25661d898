/*
 * Supplies the BooleanPreference for the key "is_PreferencesClearedBeforeJetPackSecurity". get()
 * fetches the SharedPreferences store from its provider on each call, and
 * providePreferencesClearedBeforeJetPackSecurity builds the preference through PreferenceProviders
 * with false as the third constructor argument.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesClearedBeforeJetPackSecurityFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesClearedBeforeJetPackSecurityFactory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return providePreferencesClearedBeforeJetPackSecurity(preferencesProvider.get());
  }

  public static PreferencesClearedBeforeJetPackSecurityFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesClearedBeforeJetPackSecurityFactory(preferencesProvider);
  }

  public static BooleanPreference providePreferencesClearedBeforeJetPackSecurity(
      SharedPreferences sharedPreferences) {
    // clearPreferences also removes this same key, so after a clear the flag reads back as if
    // never written. A null from the builder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isPreferencesClearedBeforeJetPackSecurity(sharedPreferences));
  }
}
