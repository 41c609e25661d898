/*
 * Sort orders, each holding the string stored in its param field.
 */
package com.lantalio.ai.android_sdk.options;

public enum SortOrder {
    /**
     * Default sort order
     */
    DEFAULT(""),

    PRICE_ASC("price_asc"),

    PRICE_DESC("price_desc");

    public final String param;

    SortOrder(String param) {
        this.param = param;
    }
}
