/*
 * Event kinds that key the bus, which holds at most one subscriber per kind.
 */
package com.lorrovia.sdk.ubform.bus;

public enum BusEvent{
    SCREENSHOT_SELECTED,
    CLIENT_BEHAVIOR
}
