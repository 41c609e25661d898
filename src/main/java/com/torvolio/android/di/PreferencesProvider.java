/*
 * Supplies the SharedPreferences built by PreferenceProviders.createEncryptedPreferences from the
 * injected Application. This class stores no result, so each get() resolves the Application and
 * calls the builder again. A null from the builder throws NullPointerException.
 */
package com.torvolio.android.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory {
  private final Provider<Application> applicationProvider;

  public PreferencesProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return providePreferences();
  }

  /**
   * The Application is resolved when get() runs, not when the factory is constructed.
   */
  public SharedPreferences providePreferences() {
    return providePreferences(applicationProvider.get());
  }

  public static PreferencesProvider create(Provider<Application> applicationProvider) {
    return new PreferencesProvider(applicationProvider);
  }

  public static SharedPreferences providePreferences(Application application) {
    return Preconditions.checkNotNullFromProvides(
        PreferenceProviders.createEncryptedPreferences(application));
  }
}
