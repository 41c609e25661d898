/*
 * Creates a new BiometricChecker from the application-wide context on each call to
 * provideBaseHelper.
 */
package com.torvolio.android.auth.login.di;

import android.app.Application;
import android.content.Context;

import com.torvolio.android.base.biometric.BiometricChecker;

public final class LoginModule {

  public final BiometricChecker provideBaseHelper(Application application) {
    Context world = application.getApplicationContext();
    return new BiometricChecker(world);
  }

}
