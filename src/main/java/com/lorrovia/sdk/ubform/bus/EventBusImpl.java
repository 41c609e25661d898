/*
 * Routes payloads to one subscriber per event kind and holds back payloads posted for kinds that
 * have no subscriber. Both collections are static, so every caller shares them through the single
 * instance. subscribe drains the backlog for its kind by re-posting each matching entry, which now
 * reaches the new subscriber, and then deletes those entries.
 */
package com.lorrovia.sdk.ubform.bus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

/**
 * Implementation of [EventBus]
 */
public final class EventBusImpl implements EventBus {

    public final static EventBusImpl instance = new EventBusImpl();
    private final static LinkedHashMap<BusEvent, BusSubscriber> subscribers = new LinkedHashMap<>();
    private final static ArrayList<QueuedEvent<?>> queuedEvents = new ArrayList<>();

    private EventBusImpl() {
    }

    public LinkedHashMap<BusEvent, BusSubscriber> getSubscribers() {
        return subscribers;
    }

    public ArrayList<QueuedEvent<?>> getQueuedEvents() {
        return queuedEvents;
    }

    /**
     * Registers the subscriber if the event has none yet and delivers the events queued for it.
     */
    public void subscribe(final BusEvent event, final BusSubscriber subscriber) {
        // A second subscriber for a kind that already has one is ignored, not swapped in;
        // unsubscribe first to replace it.
        if (!getSubscribers().containsKey(event)) {
            getSubscribers().put(event, subscriber);
            for (QueuedEvent queuedEvent : getQueuedEvents()) {
                if (queuedEvent.getEvent() == event) {
                    // The subscriber was registered just above, so post delivers directly instead
                    // of queuing again, and entries arrive in posting order.
                    instance.post(queuedEvent.getEvent(), queuedEvent.getPayload());
                }
            }
            // Removal comes only after the loop, dropping every entry of this kind once all of
            // them have been delivered.
            CollectionsKt.removeAll(getQueuedEvents(), new EventMatcher(event));
        }
    }

    public void unsubscribe(BusEvent event) {
        // Once the subscriber is removed, later posts of this kind are queued again.
        getSubscribers().remove(event);
    }

    /**
     * Delivers the payload to the event's subscriber, or queues it until one subscribes.
     */
    public <T> void post(BusEvent event, T payload) {
        BusSubscriber subscriber = getSubscribers().get(event);
        if (subscriber != null) {
            subscriber.onEvent(event, payload);
        } else {
            // The entry waits here until a subscriber for its kind calls subscribe.
            getQueuedEvents().add(new QueuedEvent<>(event, payload));
        }
    }
}
