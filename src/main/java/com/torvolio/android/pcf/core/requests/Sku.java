/*
 * Wraps one sku id, held by AddToCartItem beside its Product.
 */
package com.torvolio.android.pcf.core.requests;

public class Sku {
    private final String id;

    public Sku(String id) {
        this.id = id;
    }
}
