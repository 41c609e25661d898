/*
 * Supplies the BooleanPreference for the key "is_FirebaseUserIdSet", getting the SharedPreferences
 * store from its provider on each get() and passing it to provideFirebaseUserIdSet.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseUserIdSetFactory implements Factory<BooleanPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public FirebaseUserIdSetFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideFirebaseUserIdSet(preferencesProvider.get());
  }

  public static FirebaseUserIdSetFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new FirebaseUserIdSetFactory(preferencesProvider);
  }

  public static BooleanPreference provideFirebaseUserIdSet(SharedPreferences sharedPreferences) {
    // PreferenceProviders passes false as the third constructor argument for this key, and a null
    // is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferenceProviders.isFirebaseUserIdSet(sharedPreferences));
  }
}
