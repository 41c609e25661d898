/*
 * Supplies the BooleanPreference for the key "is_nike_connection_state_set" by fetching the
 * SharedPreferences store from its provider on each get() and passing it to
 * provideNikeConnectionStateSet.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NikeConnectionStateSetFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NikeConnectionStateSetFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideNikeConnectionStateSet(preferencesProvider.get());
  }

  public static NikeConnectionStateSetFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new NikeConnectionStateSetFactory(preferencesProvider);
  }

  public static BooleanPreference provideNikeConnectionStateSet(
      SharedPreferences sharedPreferences) {
    // PreferenceProviders builds this key with true as the third BooleanPreference argument, as it
    // does for "first_launch" and "push_notifications". A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isNikeConnectionStateSet(sharedPreferences));
  }
}
