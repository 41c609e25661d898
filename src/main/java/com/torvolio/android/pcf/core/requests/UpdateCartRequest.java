/*
 * Wraps the UpdateCartItem lines of one cart update, holding the list as passed.
 */
package com.torvolio.android.pcf.core.requests;

import java.util.List;

public class UpdateCartRequest {
    private final List<UpdateCartItem> cartItems;

    public UpdateCartRequest(List<UpdateCartItem> cartItems) {
        this.cartItems = cartItems;
    }
}
