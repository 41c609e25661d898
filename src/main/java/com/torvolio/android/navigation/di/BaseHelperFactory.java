/*
 * Supplies a BiometricChecker. get() takes the Application from the provider and passes it,
 * together with the stored NavigationAppModule, to that module's provideBaseHelper.
 */
package com.torvolio.android.navigation.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.torvolio.android.base.biometric.BiometricChecker;

public final class BaseHelperFactory implements Factory {
  private com.torvolio.android.navigation.di.NavigationAppModule module;

  private Provider<Application> applicationProvider;

  public BaseHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideBaseHelper();
  }

  public BiometricChecker provideBaseHelper() {
    return provideBaseHelper(module, applicationProvider.get());
  }

  /**
   * The static form takes the module explicitly. checkNotNullFromProvides turns a null result into
   * NullPointerException.
   */
  public static BiometricChecker provideBaseHelper(NavigationAppModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseHelper(application));
  }
}
