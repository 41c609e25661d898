/*
 * Carries an action string plus an optional string map, and getFields flattens both into one field
 * map. The name it reports is the type field, which plays no part in equals, hashCode or toString;
 * those use action and payload only.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This payload class implies a [String] action and [Map] type payload that
 * dynamically populate the fields
 */
public final class MessagePayload implements Payload {

    public static final Companion Companion = new Companion(null);

    /**
     * Event type, not to be included in the fields
     */
    private String type;

    /**
     * Action of the event as [String]
     */
    private String action;

    /**
     * Payload map of the event
     */
    private Map<String, String> payload;

    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // The action entry is inserted first and is present even when action is null.
        Map fields = MapsKt.mutableMapOf(TuplesKt.to("action", this.action));
        boolean payloadEmpty = true;
        Map currentPayload = this.payload;
        // A null map and an empty map are handled alike: both end in the else branch below.
        if (currentPayload != null && !currentPayload.isEmpty()) {
            payloadEmpty = false;
        }

        if (!payloadEmpty) {
            Iterator entries = this.payload.entrySet().iterator();

            while (entries.hasNext()) {
                Entry entry = (Entry)entries.next();
                // Each entry gets a "payload_" prefix so its key cannot collide with "action"; for
                // example, action "open" with {id=7} gives {action=open, payload_id=7}, and a null
                // key turns into "payload_null" through string concatenation.
                fields.put("payload_" + (String)entry.getKey(), entry.getValue());
            }
        } else {
            // With nothing to flatten, a single "payload" key mapped to null marks the absence.
            fields.put("payload", null);
        }

        return fields;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MessagePayload) {
                MessagePayload other = (MessagePayload)o;
                if (Intrinsics.areEqual(this.action, other.action) && Intrinsics.areEqual(this.payload, other.payload)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String actionValue = this.action;
        int result = (actionValue != null ? actionValue.hashCode() : 0) * 31;
        Map payloadValue = this.payload;
        return result + (payloadValue != null ? payloadValue.hashCode() : 0);
    }

    public String toString() {
        return "MessagePayload(action=" + this.action + ", payload=" + this.payload + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
