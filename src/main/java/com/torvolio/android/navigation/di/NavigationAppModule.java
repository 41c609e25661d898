/*
 * Builds a new BiometricChecker on each call, handing it the application context taken from the
 * Application.
 */
package com.torvolio.android.navigation.di;

import android.app.Application;
import android.content.Context;

import com.torvolio.android.base.biometric.BiometricChecker;

public final class NavigationAppModule {

    public final BiometricChecker provideBaseHelper(Application application) {
        Context context = application.getApplicationContext();
        return new BiometricChecker(context);
    }
}
