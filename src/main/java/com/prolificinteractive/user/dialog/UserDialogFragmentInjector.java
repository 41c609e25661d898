/*
 * Static setters that write a user store and a navigator straight into a UserDialogFragment's
 * public fields, with no checks, so a null is stored as given.
 */
package com.prolificinteractive.user.dialog;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;

public final class UserDialogFragmentInjector {
    public static void setUserManager(UserDialogFragment injectee,
        UserDataStore userManagerProvider) {
        injectee.userManager = userManagerProvider;
    }

    public static void setLauncher(UserDialogFragment injectee,
        ShopNavigator launcherProvider) {
        injectee.launcher = launcherProvider;
    }
}
