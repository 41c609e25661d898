/*
 * One line of a cart update: new quantity, item id and a flag for in-store pickup, all stored as
 * given.
 */
package com.torvolio.android.pcf.core.requests;

public class UpdateBopisCartItem {
    private final int quantity;

    private final String id;

    private final boolean inStorePickUp;

    public UpdateBopisCartItem(int quantity, String id, boolean inStorePickUp) {
        this.quantity = quantity;
        this.id = id;
        this.inStorePickUp = inStorePickUp;
    }
}
