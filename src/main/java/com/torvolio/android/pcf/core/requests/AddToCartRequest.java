/*
 * Wraps a list of AddToCartItem in one request object, holding the list as passed.
 */
package com.torvolio.android.pcf.core.requests;

import java.util.List;

public class AddToCartRequest {
    private final List<AddToCartItem> cartItems;

    public AddToCartRequest(List<AddToCartItem> cartItems) {
        this.cartItems = cartItems;
    }
}
