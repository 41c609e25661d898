/*
 * Exposes one PreferenceProviders accessor that yields a BooleanPreference as an injectable
 * factory. Each get() resolves SharedPreferences again and calls the static provideStore, and no
 * result is cached in this class.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserNikeLinkedFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserNikeLinkedFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.BooleanPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static UserNikeLinkedFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new UserNikeLinkedFactory(preferencesProvider);
  }

  /**
   * Callable without a factory instance. A null from PreferenceProviders throws
   * NullPointerException rather than being returned.
   */
  public static com.prolificinteractive.prefs.BooleanPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.isUserNikeLinked(preferences));
  }
}
