/*
 * Builds ready-to-start Intents for app notification settings, calendar event editing and the
 * phone dialer. Each method only fills in action, type, data and extras. Starting the Intent is
 * left to the caller.
 */
package com.torvolio.android.base.utils;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class IntentUtils {

    /**
     * Puts the package name and uid under the app_package and app_uid extras, which the settings
     * screen reads.
     */
    public static final Intent notificationSettingsIntent(final String packageName, final int uid) {
        Intent persist = new Intent();
        persist.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        persist.putExtra("app_package", packageName);
        persist.putExtra("app_uid", uid);
        return persist;
    }

    public static final Intent calendarEventIntent(final org.threeten.bp.ZonedDateTime startTime, final String eventName) {
        // The start time is stored as epoch milliseconds, so a null startTime throws here.
        return new Intent("android.intent.action.EDIT").setType("vnd.android.cursor.item/event").putExtra("title", eventName).putExtra("beginTime", startTime.toInstant().toEpochMilli());
    }

    public static final Intent calendarEventRangeIntent(final org.threeten.bp.ZonedDateTime startTime, final org.threeten.bp.ZonedDateTime endTime, final String eventLocation, final String eventName) {
        // Like calendarEventIntent, but it also adds an end time in epoch milliseconds and a
        // location string.
        return new Intent("android.intent.action.EDIT").setType("vnd.android.cursor.item/event").putExtra("title", eventName).putExtra("beginTime", startTime.toInstant().toEpochMilli()).putExtra("endTime", endTime.toInstant().toEpochMilli()).putExtra("eventLocation", eventLocation);
    }

    public static final Intent dialIntent(final String phoneNumber) {
        Intent intent = new Intent("android.intent.action.DIAL");
        // ACTION_DIAL only opens the dialer with the tel: number filled in. It does not place the
        // call.
        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", phoneNumber)));
        return intent;
    }
}
