// Stand-in for the Bazaarvoice SDK's BVTransactionItem, which no registry here serves: one ordered
// line (SKU, name, quantity, price) of a transaction.
package com.bazaarvoice.bvandroidsdk;

public class BVTransactionItem {
    private final String sku;
    private final String name;
    private final int quantity;
    private final double price;

    private BVTransactionItem(Builder builder) {
        sku = builder.sku;
        name = builder.name;
        quantity = builder.quantity;
        price = builder.price;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public static class Builder {
        private final String sku;
        private String name;
        private int quantity;
        private double price;

        public Builder(String sku) {
            this.sku = sku;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder price(double price) {
            this.price = price;
            return this;
        }

        public BVTransactionItem build() {
            return new BVTransactionItem(this);
        }
    }
}
