/*
 * Member-injection helpers that write the privacy view model and the snackbar MessageViewModel
 * into a PrivacySettingsDialog; both must run before its view is created, since its getters throw
 * on unset fields.
 */
package com.torvolio.android.wishlist.privacy;

import com.torvolio.android.databinding.model.MessageViewModel;

public final class PrivacySettingsInjector {
    public static void injectViewModel(PrivacySettingsDialog t, PrivacySettingsViewModel viewModel) {
        t.viewModel = viewModel;
    }

    public static void injectSnackbarConfig(PrivacySettingsDialog t, MessageViewModel snackbarConfig) {
        t.snackbarConfig = snackbarConfig;
    }
}
