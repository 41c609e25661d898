/*
 * Content kinds paired with their lowercase string values; PRODUCTS maps to the singular
 * "product".
 */
package com.torvolio.android.content.types;

public enum ContentType {
    BODY("body"),
    IMAGE("image"),
    VIDEO("video"),
    PRODUCTS("product");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
