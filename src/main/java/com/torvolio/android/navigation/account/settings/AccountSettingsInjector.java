/*
 * Static setters that write each injectable field of AccountSettingsBase, one setter per field,
 * reaching the fields because they are package-private in the same package. They keep no state.
 * They must run before AccountSettingsBase.onCreate, which dereferences navigationModel,
 * navigationBinding, viewModelFactory, errorReporter and preferences straight away.
 */
package com.torvolio.android.navigation.account.settings;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.preferences.SignOutHandler;

public final class AccountSettingsInjector {

    /**
     * setBinding fills navigationModel, the title-and-back model, not the layout binding.
     */
    public static void setBinding(AccountSettingsBase target, NavigationViewModel navigationModel) {
        target.navigationModel = navigationModel;
    }

    public static void setNavigationBinding(AccountSettingsBase target, MessageViewModel navigationBinding) {
        target.navigationBinding = navigationBinding;
    }

    public static void setViewModelFactory(AccountSettingsBase target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    public static void setSignOutHandler(AccountSettingsBase target, SignOutHandler signOutHandler) {
        target.signOutHandler = signOutHandler;
    }

    public static void setWebFormLauncher(AccountSettingsBase target, ShopNavigator webFormLauncher) {
        target.webFormLauncher = webFormLauncher;
    }

    public static void setPreferences(AccountSettingsBase target, UserDataStore preferences) {
        target.preferences = preferences;
    }

    /**
     * errorReporter is the BiometricChecker whose canAuthenticate result decides whether the
     * toggle row is shown.
     */
    public static void setErrorReporter(AccountSettingsBase target, BiometricChecker errorReporter) {
        target.errorReporter = errorReporter;
    }

}
