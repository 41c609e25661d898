/*
 * Null-tolerant bulk dismissal for plain dialogs, AppCompat alert dialogs and dialog fragments.
 */
package com.torvolio.android.base.utils;

import android.app.Dialog;

public final class DialogUtils {

    /**
     * A null array or null entries are skipped, and each remaining dialog is dismissed in argument
     * order.
     */
    public static void dismissDialogs(Dialog... dialogs) {
        if (dialogs != null) {
            for (Dialog dialog : dialogs) {
                if (dialog != null) {

                    dialog.dismiss();

                }
            }
        }
    }

    /**
     * This shares its name with the DialogFragment overload. A call with a bare null argument is
     * ambiguous and will not compile without a cast.
     */
    public static void dismissAlertDialogs(androidx.appcompat.app.AlertDialog... alertDialogs) {
        if (alertDialogs != null) {
            for (androidx.appcompat.app.AlertDialog alertDialog : alertDialogs) {
                if (alertDialog != null) {

                    alertDialog.dismiss();

                }
            }
        }
    }

    /**
     * Dialog fragments that are shown are dismissed allowing state loss, since screens call this
     * from onDestroy, after their state is saved.
     */
    public static void dismissAlertDialogs(androidx.fragment.app.DialogFragment... dialogFragments) {
        if (dialogFragments != null) {
            for (androidx.fragment.app.DialogFragment dialogFragment : dialogFragments) {
                // Only fragments currently added are dismissed. Detached or never-shown ones are
                // passed over.
                if (dialogFragment != null && dialogFragment.isAdded()) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        }
    }

}
