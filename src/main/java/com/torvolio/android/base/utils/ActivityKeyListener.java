/*
 * Callback that receives a key code and its KeyEvent together with the Activity they came from.
 * EMPTY_LISTENER is a shared instance that ignores every event.
 */
package com.torvolio.android.base.utils;

import android.app.Activity;
import android.view.KeyEvent;

public interface ActivityKeyListener {
    ActivityKeyListener EMPTY_LISTENER = new ActivityKeyListener() {
        @Override
        public void onKeyEvent(Activity activity, int keyCode, KeyEvent keyEvent) {

        }
    };

    void onKeyEvent(Activity activity, int keyCode, KeyEvent keyEvent);
}
