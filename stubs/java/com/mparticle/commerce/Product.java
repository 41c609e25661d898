// Stand-in for the mParticle SDK's commerce Product, which no registry here serves: the product
// (name, SKU, unit price, quantity, brand, attributes) that a commerce event carries.
package com.mparticle.commerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the name, SKU, unit price, quantity (1 unless set), brand and attributes given to its
 * builder.
 */
public class Product {
    private final String name;
    private final String sku;
    private final double unitPrice;
    private final double quantity;
    private final String brand;
    private final Map<String, String> customAttributes;

    private Product(Builder builder) {
        name = builder.name;
        sku = builder.sku;
        unitPrice = builder.unitPrice;
        quantity = builder.quantity;
        brand = builder.brand;
        customAttributes = builder.customAttributes;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getBrand() {
        return brand;
    }

    public Map<String, String> getCustomAttributeStrings() {
        return customAttributes;
    }

    public static class Builder {
        private final String name;
        private final String sku;
        private final double unitPrice;
        private double quantity = 1;
        private String brand;
        private final Map<String, String> customAttributes = new HashMap<>();

        public Builder(String name, String sku, double unitPrice) {
            this.name = name;
            this.sku = sku;
            this.unitPrice = unitPrice;
        }

        public Builder quantity(double quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder customAttributes(Map<String, String> attributes) {
            customAttributes.clear();
            if (attributes != null) {
                customAttributes.putAll(attributes);
            }
            return this;
        }

        public Product build() {
            return new Product(this);
        }
    }
}
