/*
 * Groups UpdateBopisCartItem lines with the id of one store, so every line in a request shares
 * that store.
 */
package com.torvolio.android.pcf.core.requests;

import java.util.List;

public class UpdateBopisCartRequest {
    private final List<UpdateBopisCartItem> cartItems;
    private final String storeId;

    public UpdateBopisCartRequest(List<UpdateBopisCartItem> cartItems, String storeId) {
        this.cartItems = cartItems;
        this.storeId = storeId;
    }
}
