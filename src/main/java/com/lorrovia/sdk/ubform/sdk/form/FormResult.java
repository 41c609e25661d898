/*
 * Builds the Intent that reports a closed form, picking the action and extra key by form type and
 * attaching the window state as a Parcelable extra.
 */
package com.lorrovia.sdk.ubform.sdk.form;

import android.content.Intent;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.state.WindowState;

public final class FormResult {

    /**
     * The only instance, since the Companion constructor is private.
     */
    public static final FormResult.Companion Companion = new FormResult.Companion();

    public static final class Companion {

        public final Intent createResultIntent(FormType formType, WindowState windowState) {
            Intent intent = null;

            // Passive feedback and campaigns use different actions and extra keys, so a receiver
            // must read the key that matches the action.
            switch (formType) {
                case PASSIVE_FEEDBACK:
                    intent = new Intent("com.lorrovia.closeForm");
                    intent.putExtra("feedbackResult", (Parcelable) windowState);
                    break;
                case CAMPAIGN:
                    intent = new Intent("com.lorrovia.closeCampaign");
                    intent.putExtra("feedbackResultCampaign", (Parcelable) windowState);
                    break;
            }

            return intent;
        }

        private Companion() {
        }
    }
}
