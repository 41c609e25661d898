/*
 * Enumerates device orientations, each with a fixed display label that getLabel returns.
 */
package com.lorrovia.sdk.ubform.database;

/**
 * Orientation of the user's device
 */
enum Orientation {
    PORTRAIT("Portrait"),
    LANDSCAPE("Landscape");

    private final String label;

    Orientation(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
