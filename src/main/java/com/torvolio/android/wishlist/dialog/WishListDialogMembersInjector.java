/*
 * Static setters that write an injected view model and snackbar model straight into a
 * WishListDialog's public fields.
 */
package com.torvolio.android.wishlist.dialog;

import com.torvolio.android.databinding.model.MessageViewModel;

public final class WishListDialogMembersInjector {
    public static void injectViewModel(WishListDialog instance, WishListDialogViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectSnackbarConfig(WishListDialog instance, MessageViewModel snackbarConfig) {
        instance.snackbarConfig = snackbarConfig;
    }
}
