/*
 * Vibrates the device for the given number of milliseconds, and does nothing when no vibrator
 * service is returned or the device has no vibrator.
 */
package com.torvolio.android.base.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Gives a short vibration as touch feedback.
 */
public final class HapticUtils {

    private HapticUtils() {
    }

    public static void performHaptic(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
