/*
 * Lists cart error kinds, each tied to a fixed title string. Several constants share the same
 * title, so getMessage alone cannot tell which one was raised.
 */
package com.torvolio.android.base.utils;

public enum CartError {
    ERROR_BOPIS_QTY_SINGLE("Pay & Pick Up Not Available"),
    ERROR_BOPIS_QTY_MULTIPLE("Pay & Pick Up Not Available"),
    ERROR_STH_QTY("Product Not Available"),
    ERROR_STH_QTY_SINGLE("Product Not Available"),
    ERROR_ITEM_REMOVED_FROM_BAG("Item Removed From Bag");

    private final String message;

    CartError(String aMessage) {
        message = aMessage;
    }

    public final String getMessage() {
        return message;
    }
}
