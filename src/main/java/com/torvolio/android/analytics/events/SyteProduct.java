/*
 * Value object for a product line with sku, quantity and price. equals and hashCode compare all
 * three fields, and toString prints them.
 */
package com.torvolio.android.analytics.events;

import java.util.Objects;

public final class SyteProduct {

    private String sku;
    private final int quantity;
    private final double price;

    public SyteProduct(String sku, int quantity, double price) {
        this.sku = sku;
        this.quantity = quantity;
        this.price = price;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof SyteProduct)) return false;
        SyteProduct other = (SyteProduct)o;
        if(!Objects.equals(this.sku, other.sku)) return false;
        if(this.quantity != other.quantity) return false;
        // Double.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0, unlike
        // ==.
        return Double.compare(this.price, other.price) == 0;
    }

    @Override
    public int hashCode() {
        String sku = this.sku;
        int result = (sku == null?0:sku.hashCode()) * 31 + this.quantity;
        // For a null sku, quantity 2 and price 0.0, the hash is (0*31+2)*31+0 = 62.
        return result * 31 + Double.hashCode(this.price);
    }

    @Override
    public String toString() {
        return "Product(sku=" + this.sku + ", quantity=" + this.quantity + ", price=" + this.price + ')';
    }
}
