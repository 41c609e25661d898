// Stand-in for the Bazaarvoice SDK's BVTransaction, which no registry here serves: an order's
// place, total and items as reported to the Bazaarvoice pixel.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.List;

public class BVTransaction {
    private final String city;
    private final String state;
    private final String country;
    private final double total;
    private final List<BVTransactionItem> items;

    private BVTransaction(Builder builder) {
        city = builder.city;
        state = builder.state;
        country = builder.country;
        total = builder.total;
        items = builder.items;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public double getTotal() {
        return total;
    }

    public List<BVTransactionItem> getItems() {
        return items;
    }

    public static class Builder {
        private String city;
        private String state;
        private String country;
        private double total;
        private List<BVTransactionItem> items = new ArrayList<>();

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder state(String state) {
            this.state = state;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder total(double total) {
            this.total = total;
            return this;
        }

        public Builder items(List<BVTransactionItem> items) {
            this.items = items;
            return this;
        }

        public BVTransaction build() {
            return new BVTransaction(this);
        }
    }
}
