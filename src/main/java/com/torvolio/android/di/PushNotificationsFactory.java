/*
 * Wraps PreferenceProviders.pushNotifications as a factory that yields a BooleanPreference. get()
 * resolves SharedPreferences on every call and passes it to the static provideStore, keeping
 * nothing between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushNotificationsFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public PushNotificationsFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.BooleanPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static PushNotificationsFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PushNotificationsFactory(preferencesProvider);
  }

  /**
   * Callable without a factory instance. A null from PreferenceProviders throws
   * NullPointerException rather than being returned.
   */
  public static com.prolificinteractive.prefs.BooleanPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.pushNotifications(preferences));
  }
}
