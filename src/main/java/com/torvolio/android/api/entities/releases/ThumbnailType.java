/*
 * Thumbnail kinds, each paired with the lowercase string that getValue returns.
 */
package com.torvolio.android.api.entities.releases;

public enum ThumbnailType {

    IMAGE ("image"),
    VIDEO ("video"),
    PRODUCT ("product");

    private final String value;

    ThumbnailType(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

}
