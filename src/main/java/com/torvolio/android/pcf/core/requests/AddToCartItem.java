/*
 * Holds one cart line: product, personalizations, quantity and sku, stored as given with no checks
 * or getters. The list reference is kept, not copied.
 */
package com.torvolio.android.pcf.core.requests;

import java.util.List;

public class AddToCartItem {
    private final Product product;

    private final List<Personalization> personalizations;

    private final int quantity;

    private final Sku sku;

    public AddToCartItem(Product product, List<Personalization> personalizations, int quantity, Sku sku) {
        this.product = product;
        this.personalizations = personalizations;

        this.quantity = quantity;
        this.sku = sku;
    }
}
