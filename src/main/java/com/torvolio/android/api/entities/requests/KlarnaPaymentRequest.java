/*
 * Holds a payment type string and an optional amount. The Companion and the static create both
 * call the public constructor.
 */
package com.torvolio.android.api.entities.requests;

public final class KlarnaPaymentRequest {

    public static final Companion Companion = new Companion();

    private final String type;
    /**
     * A boxed Double, so the amount may be null.
     */
    private final Double amount;

    public final String getType() {
        return this.type;
    }

    public final Double getAmount() {
        return this.amount;
    }

    public KlarnaPaymentRequest(String type, Double amount) {
        super();
        this.type = type;
        this.amount = amount;
    }

    public static final class Companion {
        public final KlarnaPaymentRequest create(String type, Double amount) {
            return new KlarnaPaymentRequest(type, amount);
        }

        private Companion() {
        }
    }

    public static final KlarnaPaymentRequest create(String type, Double amount) {
        return Companion.create(type, amount);
    }
}
