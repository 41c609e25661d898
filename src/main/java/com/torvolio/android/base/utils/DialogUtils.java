package com.torvolio.android.base.utils;

import android.app.Dialog;

public final class DialogUtils {

    public static void dismissDialogs(Dialog... dialogs) {
        if (dialogs != null) {
            for (Dialog dialog : dialogs) {
                if (dialog != null) {

                    dialog.dismiss();

                }
            }
        }
    }

    public static void dismissAlertDialogs(androidx.appcompat.app.AlertDialog... alertDialogs) {
        if (alertDialogs != null) {
            for (androidx.appcompat.app.AlertDialog alertDialog : alertDialogs) {
                if (alertDialog != null) {

                    alertDialog.dismiss();

                }
            }
        }
    }

}
