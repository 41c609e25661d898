/*
 * Product categories, each paired with a lowercase string label.
 */
package com.lantalio.ai.android_sdk.options;

public enum ProductCategory {
    GENERAL("general"),
    HOME("home"),
    FASHION("fashion");

    public final String label;

    ProductCategory(final String label) {
        this.label = label;
    }
}
