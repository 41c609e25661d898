/*
 * Provides a BiometricChecker on each get() call by passing the injected Application to
 * LoginModule.provideBaseHelper. Each call builds a new checker, so no instance is cached here.
 */
package com.torvolio.android.auth.login.di;

import android.app.Application;

import com.torvolio.android.base.biometric.BiometricChecker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModuleFactory implements Factory {

  private Provider<Application> application;

  private LoginModule module;

  public LoginModuleFactory(LoginModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public BiometricChecker getBaseHelper() {
    return provideInstance(module, application.get());
  }

  public static BiometricChecker provideInstance(LoginModule module, Application application) {
    // Dagger's checkNotNullFromProvides throws if the provider method returns null, so callers
    // never receive a null checker.
    return Preconditions.checkNotNullFromProvides(module.provideBaseHelper(application));
  }

  @Override
  public Object get() {
    return getBaseHelper();
  }
}
