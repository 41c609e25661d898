package com.lorrovia.sdk.ubform.bus;

/**
 * An object that has intent to be subscribed to an [EventBus]
 */
public interface BusSubscriber {
    <T> void onEvent(BusEvent event, T data);
}
