package com.torvolio.android.navigation.account.customersupport;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.torvolio.android.navigation.R;

/**
 * The account tab's "Customer support" entry. No file names a support address or page, so it is
 * a plain dialog with the app's name.
 */
public final class CustomerSupportView {

    private CustomerSupportView() {
    }

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
