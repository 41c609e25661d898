/*
 * Holds a name and value string; StatusRule looks the name up in the active-status map and
 * compares the stored value, reading both fields directly rather than using equals here.
 */
package com.lorrovia.sdk.ubform.status;

import java.io.Serializable;

public final class Attribute implements Serializable {
    public static final Companion Companion = new Companion();

    private final String name;
    private final String value;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {}
    }
}
