package com.torvolio.android.navigation.account.aboutus;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.torvolio.android.navigation.R;

/**
 * The account tab's "About us" entry. No file names what the screen shows, so it is a plain
 * dialog with the app's name.
 */
public final class AboutUsView {

    private AboutUsView() {
    }

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
