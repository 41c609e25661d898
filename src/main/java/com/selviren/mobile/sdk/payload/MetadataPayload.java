package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.internal.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.analytics.LogLevel;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.app.webview.DeviceInfo;
import com.selviren.mobile.sdk.app.webview.StringCaseKt;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that contains the Payload related to a Message - Metadata object. It contains the relevant fields related
 * to the associated action.
 *
 * @param timestamp A string representation of the time an event took place.
 * @param eventName The name of the event.
 * @param sessionId A string representation of a session's id.
 * @param level Logging level of the event.
 *
 * @see Payload
 */
public final class MetadataPayload implements Payload {

    public static final Companion Companion = new Companion();

    private final String timestamp;

    private final String eventName;

    /**
     * This is the only mutable field, and it takes part in equals and hashCode. Changing it after
     * storing the payload in a hash-based collection leaves the payload under its old hash.
     */
    private String sessionId;

    private final LogLevel level;

    private final String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * The session id can be set after creation, for example once it becomes known after the
     * payload was built.
     */
    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * level must be non-null and the null check throws otherwise; the other three fields may be
     * null. The message name is fixed to "meta".
     */
    public MetadataPayload(String timestamp, String eventName, String sessionId, LogLevel level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.sessionId = sessionId;
        this.level = level;
        this.name = "meta";
    }

    public final String getSessionId() {
        return sessionId;
    }

    /**
     * level is emitted as its enum constant name passed through toDefaultLowerCase. The
     * constructor guarantees it is non-null, so unlike the other fields it needs no null branch.
     */
    @Override
    public Map<String, String> getFields() {
        return MapsKt.mapOf(
            TuplesKt.to("timestamp", timestamp),
            TuplesKt.to("eventName", eventName),
            TuplesKt.to("sessionId", sessionId),
            TuplesKt.to("level", StringCaseKt.toDefaultLowerCase(level.name()))
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataPayload)) {
            return false;
        }
        MetadataPayload that = (MetadataPayload) other;
        return (
            Intrinsics.areEqual(timestamp, that.timestamp)
            && Intrinsics.areEqual(eventName, that.eventName)
            && Intrinsics.areEqual(sessionId, that.sessionId)
            && Intrinsics.areEqual(level, that.level)
        );
    }

    @Override
    public int hashCode() {
        int result = (timestamp == null ? 0 : timestamp.hashCode());
        result = 31 * result + (eventName == null ? 0 : eventName.hashCode());
        result = 31 * result + (sessionId == null ? 0 : sessionId.hashCode());
        result = 31 * result + (level == null ? 0 : level.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MetadataPayload(" +
            "timestamp=" + timestamp + ", " +
            "eventName=" + eventName + ", " +
            "sessionId=" + sessionId + ", " +
            "level=" + level + ")";
    }

    public static final class Companion {

        /**
         * This method create a new Payload related to a communication message.
         *
         * @param eventName Parameter that holds the event name.
         * @param level Parameter that holds the log level.
         * @param component Parameter that holds the component whose analytics manager supplies the session id.
         *
         * @return MetadataPayload: A MetadataPayload object stamped with the current time.
         */
        public final MetadataPayload create(String eventName, LogLevel level, Component component) {
            // eventName and level are required. component, or its analytics manager, may be null,
            // and either case leaves sessionId null. The timestamp is read when this is called,
            // not when the payload is sent.
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(level, "level");
            AnalyticsManager analyticsManager;
            return new MetadataPayload(
                DeviceInfo.reader.getTimestamp(),
                eventName,
                component != null && (analyticsManager = component.getAnalyticsManager()) != null
                    ? analyticsManager.getSessionId() : null,
                level
            );
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
