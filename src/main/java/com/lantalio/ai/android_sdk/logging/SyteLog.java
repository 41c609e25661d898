/*
 * Wraps android.util.Log with one shared, publicly settable level and a tag prefix.
 */
package com.lantalio.ai.android_sdk.logging;

import android.util.Log;

public class SyteLog {

    public static LogLevel level = LogLevel.VERBOSE;

    public enum LogLevel {
        VERBOSE,
        INFO,
        DEBUG,
        WARN,
        ERROR
    }

    public static LogLevel getLevel() {
        return level;
    }

    public static String tag(final String msg) {
        return ":SYTE:" + msg;
    }

    public static void logDebug(final String type, final String msg)
    {
        // Ordinals run VERBOSE, INFO, DEBUG, WARN, ERROR, so messages pass at VERBOSE, INFO or
        // DEBUG and are dropped at WARN or ERROR.
        if (level.ordinal() > LogLevel.DEBUG.ordinal())
        {
            return;
        }
        Log.i(tag(type), msg);
    }

    public static void logForced(final String type, final String msg)
    {
        // Ignores the level entirely.
        Log.i(tag(type), msg);
    }

}
