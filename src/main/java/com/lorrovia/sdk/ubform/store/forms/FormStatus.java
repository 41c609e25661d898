/*
 * Form statuses, each paired with the lowercase string that getValue returns.
 */
package com.lorrovia.sdk.ubform.store.forms;

public enum FormStatus {
    ACTIVE("active"),
    INACTIVE("inactive"),
    INVALID("invalid");

    private final String value;

    FormStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
