/*
 * Builds a new BiometricChecker on every call, passing the settings activity as its Context. The
 * cast always holds because an Android activity is a Context.
 */
package com.torvolio.android.navigation.account.injectors;

import android.content.Context;

import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;

public final class AccountSettingsProvidesModule {

    public final BiometricChecker provideSettingsNavigator(final AccountSettingsActivity_ accountSettingsActivity) {
        return new BiometricChecker((Context) accountSettingsActivity);
    }
}
