/*
 * Wraps a single product id; each AddToCartItem holds one.
 */
package com.torvolio.android.pcf.core.requests;

public class Product {
    private final String id;

    public Product(String id) {
        this.id = id;
    }
}
