/*
 * One cart line to update, holding its quantity and id but no pickup flag.
 */
package com.torvolio.android.pcf.core.requests;

public class UpdateCartItem {
    private final int quantity;
    private final String id;

    public UpdateCartItem(int quantity, String id) {
        this.quantity = quantity;
        this.id = id;
    }
}
