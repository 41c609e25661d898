/*
 * Two promotion kinds, each carrying the lowercase string that PromotionUtils compares its input
 * against.
 */
package com.torvolio.android.pcf.core.models;

public enum PromotionType {
    IMAGE("image"),
    VIDEO("video");

    private final String value;

    PromotionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
