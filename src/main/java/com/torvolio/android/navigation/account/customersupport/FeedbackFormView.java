package com.torvolio.android.navigation.account.customersupport;

import android.content.Context;

/**
 * Opens the feedback SDK's form with the given id over the current screen. Reached from the
 * feedback action of the error messages.
 */
public final class FeedbackFormView {

    private FeedbackFormView() {
    }

    public static void show(Context context, String formId) {
        com.lorrovia.sdk.ubform.e_2.a.a(context, formId, null, null);
    }
}
