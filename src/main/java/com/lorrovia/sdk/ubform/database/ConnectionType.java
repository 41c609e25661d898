/*
 * Enumerates the kinds of network connection, pairing each constant with a fixed human-readable
 * label that getLabel returns.
 */
package com.lorrovia.sdk.ubform.database;

/**
 * Type of the user's network connection
 */
enum ConnectionType {
    NO_CONNECTION("No connection"),
    WIFI("WiFi"),
    CELLULAR("Cellular"),
    ETHERNET("Ethernet");

    private final String label;

    ConnectionType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
