/*
 * Single shared instance whose getters return three fixed values: the DEMO environment, the EU
 * region and the LIGHT theme. They are static finals set when the class loads, so every getter
 * returns the same constant on each call.
 */
package com.selviren.mobile.sdk.osm;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;

public final class OsmDefaults {
    public static final OsmDefaults INSTANCE = new OsmDefaults();
    private static final KlarnaEnvironment defaultEnvironment = KlarnaEnvironment.DEMO;
    private static final KlarnaRegion defaultRegion = KlarnaRegion.EU;
    private static final KlarnaTheme defaultTheme = KlarnaTheme.LIGHT;

    private OsmDefaults() {
    }

    public final KlarnaEnvironment getDefaultEnvironment() {
        return defaultEnvironment;
    }

    public final KlarnaRegion getDefaultRegion() {
        return defaultRegion;
    }

    public final KlarnaTheme getDefaultTheme() {
        return defaultTheme;
    }
}
