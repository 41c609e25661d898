/*
 * Assigns a UserDataStore straight into a HomeDialogFragment's userManager field, without Android
 * injection.
 */
package com.torvolio.android.navigation.home.dialog;

import com.torvolio.android.api.session.UserDataStore;

public final class HomeDialogFragmentInjection {
    public static void injectUserManager(HomeDialogFragment target, UserDataStore value) {
        target.userManager = value;
    }
}
