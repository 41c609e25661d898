/*
 * Announces that a form closed by sending a local broadcast, which only receivers registered
 * within the same app process can get.
 */
package com.lorrovia.sdk.ubform.database;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrovia.sdk.ubform.sdk.form.FormResult;
import com.lorrovia.sdk.ubform.sdk.form.FormType;
import com.lorrovia.sdk.ubform.sdk.state.WindowState;

/**
 * Send broadcast.
 */
public final class FormBroadcastKt {

    @SuppressWarnings("WeakerAccess")
    public static void sendCloseFormBroadcast(Context context, FormType formType, WindowState windowState) {
        // FormResult's companion builds the intent from the given form type and window state.
        LocalBroadcastManager.getInstance(context).sendBroadcast(FormResult.Companion.createIntent(formType, windowState));
    }
}
