/*
 * Lists the three filter kinds, each carrying the lowercase string that getValue returns.
 */
package com.torvolio.android.shopsimilar.utils;

public enum FilterType {
    SIZE("size"),
    BRAND("brand"),
    GENDER("gender");

    private final String value;

    FilterType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
