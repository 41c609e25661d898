/*
 * Returns the device's android_id setting, read through the context's content resolver.
 */
package com.torvolio.android.base.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}
