/*
 * Wraps PreferenceProviders.isSmsEmptyScreenShown as a factory yielding a BooleanPreference. Every
 * get() resolves SharedPreferences from the provider and goes through the static provideStore,
 * with nothing kept between calls.
 */
package com.torvolio.android.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmsEmptyScreenShownFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public SmsEmptyScreenShownFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public com.prolificinteractive.prefs.BooleanPreference provideStore() {
    return provideStore(preferencesProvider.get());
  }

  public static SmsEmptyScreenShownFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new SmsEmptyScreenShownFactory(preferencesProvider);
  }

  /**
   * Usable without constructing the factory. A null from PreferenceProviders throws
   * NullPointerException here rather than being handed on.
   */
  public static com.prolificinteractive.prefs.BooleanPreference provideStore(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.isSmsEmptyScreenShown(preferences));
  }
}
