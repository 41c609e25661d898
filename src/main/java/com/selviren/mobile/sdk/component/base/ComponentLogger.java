package com.selviren.mobile.sdk.component.base;

import com.selviren.mobile.sdk.internal.analytics.AnalyticsDefaults;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsEvent;
import com.selviren.mobile.sdk.analytics.AnalyticsManager2;
import com.selviren.mobile.sdk.internal.analytics.builder.AnalyticsEventBuilder;
import com.selviren.mobile.sdk.logging.LoggingKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.f.b.l;
import kotlin.p;

/**
 * Extensions and utilities for logging component related events using AnalyticsManager
 */
public final class ComponentLogger {
    /**
     * Default-argument bridge: loggedFrom falls back to the receiver.
     */
    public static /* synthetic */ void logEvent$default(Component $this$logEvent, AnalyticsEventBuilder.Builder builder, Object obj, int i, Object obj2) {
        // When mask bit 2 is set, the caller omitted loggedFrom and the receiver is used in its
        // place. The trailing obj2 is ignored.
        if ((i & 2) != 0) {
            obj = $this$logEvent;
        }
        logEvent($this$logEvent, builder, obj);
    }

    /**
     * Logs an event through the component's analytics manager, or the default one when there is none.
     *
     * @param eventBuilder The builder for the event to log
     * @param loggedFrom   The origin of the event, added to it as the loggedFrom parameter
     */
    public static final void logEvent(Component receiver, AnalyticsEventBuilder.Builder eventBuilder, Object loggedFrom) {
        AnalyticsManager2 configManager;
        l.d(eventBuilder, "eventBuilder");
        try {
            // A null origin adds no parameter. Otherwise only the class name is recorded; for
            // example, a BaseComponent origin gives
            // "com.selviren.mobile.sdk.component.impl.BaseComponent".
            if (loggedFrom != null) {
                eventBuilder.addParameter(p.a("loggedFrom", loggedFrom.getClass().getName()));
            }
            // A null receiver, or one without an analytics manager, falls back to the shared
            // default manager. The early return keeps an event from being logged twice.
            if (!(receiver == null || (configManager = receiver.getAnalyticsManager()) == null)) {
                configManager.logEvent(eventBuilder);
                return;
            }
            AnalyticsDefaults.ANALYTICS_MANAGER.logEvent(eventBuilder);
        } catch (Throwable th) {
            Object obj = receiver;
            if (obj == null) {
                obj = AnalyticsDefaults.ANALYTICS_MANAGER;
            }
            LoggingKt.loge(obj, "Failed to log event: " + eventBuilder.getEventName() + " - " + th.getMessage());
        }
    }

    /**
     * Creates a [AnalyticsEventBuilder.Builder] from the [event] at the event's log level.
     *
     * @param event The [event] to be built.
     * @return The [AnalyticsEventBuilder.Builder] built from the [event].
     */
    public static final AnalyticsEventBuilder.Builder buildEvent(Component receiver, AnalyticsEvent.AnalyticsEventType event) {
        AnalyticsEventBuilder.Builder error;
        l.d(event, "event");
        // Each log level needs its own case. A level added without a case here throws
        // NoWhenBranchMatchedException.
        switch (event.getLogLevel()) {
            case Debug:
                error = AnalyticsEventBuilder.LevelBuilders.debug(receiver, event.getEventName());
                break;
            case Info:
                error = AnalyticsEventBuilder.LevelBuilders.info(receiver, event.getEventName());
                break;
            case Error:
                error = AnalyticsEventBuilder.LevelBuilders.error(receiver, event.getEventName());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return error;
    }

    /**
     * The level string is passed as given, with no mapping to a known level here.
     */
    public static final AnalyticsEventBuilder.Builder buildCustomEvent(Component receiver, String eventName, String logLevel) {
        return AnalyticsEventBuilder.LevelBuilders.custom(receiver, eventName, logLevel);
    }
}
