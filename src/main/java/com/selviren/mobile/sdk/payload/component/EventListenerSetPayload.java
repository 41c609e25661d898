/*
 * Reports that an event listener was set, as a payload named "eventListener" whose one field,
 * "name", carries the listener's name.
 */
package com.selviren.mobile.sdk.payload.component;

import com.selviren.mobile.sdk.payload.Payload;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Payload describing an event listener being set
 */
public final class EventListenerSetPayload implements Payload {

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type = "eventListener";

    /**
     * Name of the event listener
     */
    private final String name;

    /**
     * Returns the fixed type, not the listener name; the listener name only appears in getFields.
     */
    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // A null name stays as a null map value, since the constructor does not check it.
        return MapsKt.mutableMapOf(TuplesKt.to("name", this.name));
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EventListenerSetPayload) {
                EventListenerSetPayload other = (EventListenerSetPayload)o;
                if (Intrinsics.areEqual(this.name, other.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.name;
        // A null name hashes to 0, and equals treats two null names as equal.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "EventListenerSetPayload(name=" + this.name + ")";
    }

    public EventListenerSetPayload(String name) {
        // Stored without a null check, unlike the component payloads.
        this.name = name;
    }
}
