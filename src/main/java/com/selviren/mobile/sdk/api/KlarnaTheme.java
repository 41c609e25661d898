/*
 * Lists the theme modes, each with a lowercase string value exposed by getValue. The companion's
 * getDefault returns LIGHT.
 */
package com.selviren.mobile.sdk.api;

import org.jetbrains.annotations.NotNull;

/**
 * Enum defining the different theme modes.
 */
public enum KlarnaTheme {
    LIGHT("light"),

    DARK("dark"),

    /**
     * AUTOMATIC is a mode of its own; nothing in this enum resolves it to LIGHT or DARK.
     */
    AUTOMATIC("automatic");


    public static final KlarnaThemeCompanion Companion = new KlarnaThemeCompanion();
    private final String value;

    public final String getValue() {
        return this.value;
    }


    private KlarnaTheme(String value) {
        this.value = value;
    }

    /**
     * Holds the default value for {@code KlarnaTheme}
     */
    public static final class KlarnaThemeCompanion {

        @NotNull
        public final KlarnaTheme getDefault() {
            return KlarnaTheme.LIGHT;
        }


        private KlarnaThemeCompanion() {
        }
    }
}
