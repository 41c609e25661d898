/*
 * Defines the type the bus uses to hold events posted before anyone listens. A QueuedEvent pairs
 * an event kind with an arbitrary payload. Its value-based equals and hashCode treat two entries
 * with the same kind and equal payloads as the same entry.
 */
package com.lorrovia.sdk.ubform.bus;

import kotlin.jvm.internal.Intrinsics;

public interface EventBus {

    /**
     * The class that queues a [BusEvent] for later use.
     */
    final class QueuedEvent<T> {
        private final BusEvent event;
        private final T payload;

        public QueuedEvent(BusEvent event, T payload) {
            // The event kind is required because the bus matches queued entries by it; a null
            // payload is allowed.
            Intrinsics.checkParameterIsNotNull(event, "event");
            this.event = event;
            this.payload = payload;
        }

        public final BusEvent getEvent() {
            return event;
        }

        public final T getPayload() {
            return payload;
        }


        public String toString() {
            return "QueuedBusEvent(event=" + event + ", payload=" + payload + ")";
        }

        public int hashCode() {
            BusEvent eventValue = event;
            // Combines as 31 * eventHash + payloadHash with a null part counting as 0, using the
            // same two fields that equals compares.
            int result = (eventValue != null ? eventValue.hashCode() : 0) * 31;
            T payloadValue = payload;
            return result + (payloadValue != null ? payloadValue.hashCode() : 0);
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof QueuedEvent) {
                    QueuedEvent other = (QueuedEvent) o;
                    // areEqual compares with equals but accepts nulls, so two entries of the same
                    // kind with null payloads are equal.
                    if (Intrinsics.areEqual(event, other.event) && Intrinsics.areEqual(payload, other.payload)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
