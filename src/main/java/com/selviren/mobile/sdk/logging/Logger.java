/*
 * Keeps two shared settings, a log level and an access level, in static fields that the nested
 * LogWriter reads on every call; its setters and the outer static setters both overwrite them.
 * Each format method gates a write to the Android log under one tag and prefixes the message with
 * the caller's simple class name through LoggingKt. It returns a summary of the form kind, access
 * level name, message, or an empty string when the gate is closed.
 */
package com.selviren.mobile.sdk.logging;

import android.util.Log;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.KlarnaLogLevel;
import com.selviren.mobile.sdk.core.io.configuration.AccessLevel;

import kotlin.f.b.g;
import kotlin.f.b.l;

public final class Logger {
    public static final LogWriter writer = new LogWriter(null);
    /**
     * Starts at Off, so error, warning and debug output all stay silent until a setter changes it.
     */
    private static KlarnaLogLevel logLevel = KlarnaLogLevel.Off;
    private static AccessLevel accessLevel = AccessLevel.Private;

    public static final class LogWriter {
        private LogWriter() {
        }

        public final KlarnaLogLevel getLevel() {
            return Logger.logLevel;
        }

        /**
         * Writes the same field as the static setLogLevel; only this path first passes the value
         * to l.d.
         */
        public final void setLevel(KlarnaLogLevel loggingLevel) {
            l.d(loggingLevel, "loggingLevel");
            Logger.logLevel = loggingLevel;
        }

        public final void setAccessLevel(AccessLevel accessLevel) {
            l.d(accessLevel, "accessLevel");
            Logger.accessLevel = accessLevel;
        }

        public final String formatDebug(Object from, String message) {
            l.d(from, "from");
            l.d(message, "message");
            // Debug output needs both this DebugManager flag and, below, a Verbose level; with the
            // flag off the method returns the empty string even at Verbose.
            boolean isDebugEnabled = DebugManager.Companion.isDebugEnabled();
            String str = "";
            if (!isDebugEnabled) {
                return str;
            }
            if (Logger.logLevel == KlarnaLogLevel.Verbose) {
                Log.d("KlarnaMobileSDK", LoggingKt.prependLogClassName(from, message));
                // With access level Private and message ready, this gives "debug, Private, ready".
                str = "debug, " + Logger.accessLevel.name() + ", " + message;
            }
            return str;
        }

        public final String formatErrorMessage(Object from, String message) {
            l.d(from, "from");
            l.d(message, "message");
            String str = "";
            // Errors and warnings use a looser gate than debug: any level except Off, with no
            // debug-flag check.
            if (Logger.logLevel != KlarnaLogLevel.Off) {
                Log.e("KlarnaMobileSDK", LoggingKt.prependLogClassName(from, message));
                str = "error, " + Logger.accessLevel.name() + ", " + message;
            }
            return str;
        }

        public final String formatWarning(Object from, String message) {
            l.d(from, "from");
            l.d(message, "message");
            String str = "";
            if (Logger.logLevel != KlarnaLogLevel.Off) {
                Log.w("KlarnaMobileSDK", LoggingKt.prependLogClassName(from, message));
                str = "warning, " + Logger.accessLevel.name() + ", " + message;
            }
            return str;
        }

        public LogWriter(g marker) {
            this();
        }
    }

    public static final KlarnaLogLevel getLogLevel() {
        return logLevel;
    }

    public static final AccessLevel getAccessLevel() {
        return accessLevel;
    }

    public static final void setAccessLevel(AccessLevel level) {
        accessLevel = level;
    }

    public static final void setLogLevel(KlarnaLogLevel level) {
        logLevel = level;
    }

    public static final String formatError(Object from, String message) {
        return writer.formatErrorMessage(from, message);
    }
}
