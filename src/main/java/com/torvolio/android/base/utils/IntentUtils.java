package com.torvolio.android.base.utils;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class IntentUtils {

    public static final Intent notificationSettingsIntent(final String packageName, final int uid) {
        Intent persist = new Intent();
        persist.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        persist.putExtra("app_package", packageName);
        persist.putExtra("app_uid", uid);
        return persist;
    }

    public static final Intent calendarEventIntent(final org.threeten.bp.o startTime, final String eventName) {
        return new Intent("android.intent.action.EDIT").setType("vnd.android.cursor.item/event").putExtra("title", eventName).putExtra("beginTime", startTime.p().d());
    }

    public static final Intent calendarEventRangeIntent(final org.threeten.bp.o startTime, final org.threeten.bp.o endTime, final String eventLocation, final String eventName) {
        Intent calIntent = new Intent("android.intent.action.EDIT").setType("vnd.android.cursor.item/event").putExtra("title", eventName).putExtra("beginTime", startTime.p().d()).putExtra("endTime", endTime.p().d()).putExtra("eventLocation", eventLocation);
        return calIntent;
    }

    public static final Intent dialIntent(final String phoneNumber) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(Intrinsics.stringPlus("", phoneNumber)));
        return intent;
    }
}
