/*
 * Helpers that hand a message and its source object to Logger's shared writer and drop the summary
 * string it returns, leaving every gating decision to the writer.
 */
package com.selviren.mobile.sdk.logging;

import kotlin.f.b.l;

public final class LoggingKt {
    public static final void logd(Object logd, String message) {
        l.d(logd, "$this$logd");
        l.d(message, "message");
        Logger.writer.formatDebug(logd, message);
    }

    public static final void logw(Object logw, String message) {
        l.d(logw, "$this$logw");
        l.d(message, "message");
        Logger.writer.formatWarning(logw, message);
    }

    public static final void loge(Object loge, String message) {
        l.d(loge, "$this$loge");
        l.d(message, "message");
        Logger.writer.formatErrorMessage(loge, message);
    }

    public static final String prependLogClassName(Object prependLogClassName, String message) {
        l.d(prependLogClassName, "$this$prependLogClassName");
        l.d(message, "message");
        // The source object's simple class name becomes the prefix, so an OsmView with message
        // hidden yields "OsmView: hidden".
        return prependLogClassName.getClass().getSimpleName() + ": " + message;
    }
}
