/*
 * Fixed set of five environments, each returning a capitalized display label from getName, e.g.
 * PRODUCTION gives "Production".
 */
package com.torvolio.android.pcf.core.environment;

public enum Environment implements EnvironmentName {
    PRODUCTION("Production"),
    STAGING("Staging"),
    DEV("Dev"),
    FEATURE("Feature"),
    MOCK("Mock");

    private final String label;

    Environment(String label) {
        this.label = label;
    }

    @Override
    public String getName() {
        return label;
    }
}
