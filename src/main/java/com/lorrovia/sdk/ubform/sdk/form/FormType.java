/*
 * Lists the two form kinds, each tied to a fixed string.
 */
package com.lorrovia.sdk.ubform.sdk.form;

public enum FormType {
    PASSIVE_FEEDBACK("passiveFeedback"),
    CAMPAIGN("campaign");

    private final String value;

    FormType(String value) {
        this.value = value;
    }
}
