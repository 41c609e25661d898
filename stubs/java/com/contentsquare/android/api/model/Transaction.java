// Stand-in for the Contentsquare SDK's Transaction, which no registry here serves: a purchase's
// value, currency and id as the app reports it.
package com.contentsquare.android.api.model;

public class Transaction {
    private final float value;
    private final String currency;
    private final String id;

    private Transaction(TransactionBuilder builder) {
        value = builder.value;
        currency = builder.currency;
        id = builder.id;
    }

    public static TransactionBuilder builder(float value, String currency) {
        return new TransactionBuilder(value, currency);
    }

    public float getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    public static class TransactionBuilder {
        private final float value;
        private final String currency;
        private String id;

        TransactionBuilder(float value, String currency) {
            this.value = value;
            this.currency = currency;
        }

        public TransactionBuilder id(String id) {
            this.id = id;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
