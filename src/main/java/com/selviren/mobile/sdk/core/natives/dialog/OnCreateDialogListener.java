package com.selviren.mobile.sdk.core.natives.dialog;

import android.app.Dialog;
import android.os.Bundle;

/**
 * A listener for when the {@link Dialog} is created
 */
public interface OnCreateDialogListener {

    /**
     * Tells the implementing class when the {@link Dialog} has been created
     *
     * @param dialog the newly created {@link Dialog}
     * @param savedInstanceState the saved state {@link Bundle} the dialog is restored from, or null
     */
    void onDialogCreated(Dialog dialog, Bundle savedInstanceState);

}
