// Stand-in for the mParticle SDK's CommerceEvent, which no registry here serves: a product action
// (view_detail, add_to_cart, checkout, purchase, ...) with its products and transaction.
package com.mparticle.commerce;

import com.mparticle.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the product action, its products, transaction and custom attributes as the builder
 * received them.
 */
public class CommerceEvent extends BaseEvent {
    private final String productAction;
    private final List<Product> products;
    private final TransactionAttributes transactionAttributes;

    private CommerceEvent(Builder builder) {
        productAction = builder.productAction;
        products = builder.products;
        transactionAttributes = builder.transactionAttributes;
        putCustomAttributes(builder.customAttributes);
    }

    public String getProductAction() {
        return productAction;
    }

    public List<Product> getProducts() {
        return products;
    }

    public static class Builder {
        private final String productAction;
        private List<Product> products = new ArrayList<>();
        private TransactionAttributes transactionAttributes;
        private Map<String, ?> customAttributes;

        public Builder(String productAction, Product product) {
            this.productAction = productAction;
            products.add(product);
        }

        public Builder products(List<Product> products) {
            this.products = new ArrayList<>(products);
            return this;
        }

        public Builder transactionAttributes(TransactionAttributes attributes) {
            transactionAttributes = attributes;
            return this;
        }

        public Builder customAttributes(Map<String, ?> attributes) {
            customAttributes = attributes;
            return this;
        }

        public CommerceEvent build() {
            return new CommerceEvent(this);
        }
    }
}
