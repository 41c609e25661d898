package com.lantalio.ai.android_sdk.options;

public enum EntryPoint {
    /**
     * The search is started from the camera.
     */
    CAMERA("camera"),

    /**
     * The search is started from the discovery button.
     */
    DISCOVERY_BUTTON("discovery_button");

    /**
     * Lowercase string form of the entry point, e.g. "discovery_button".
     */
    public final String label;

    EntryPoint(final String label) {
        this.label = label;
    }
}
