/*
 * Immutable gift-card payment body, built only through Builder. The constructor stores the Card's
 * wire string rather than the enum.
 */
package com.torvolio.android.api.entities.requests;

public final class GiftCardRequest {

    private final String type;

    private final String code;

    private final double amount;

    private GiftCardRequest(String code, Card type, double amount) {
        this.code = code;
        this.amount = amount;
        this.type = type.type;
    }


    /**
     * Defaults are a null code, GIFT_CARD and an amount of 0.0. Passing null to setCard makes
     * create throw when the constructor reads type.type.
     */
    public static class Builder {
        private String code = null;
        private Card type = Card.GIFT_CARD;
        private double amount = 0.0;

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setCard(Card card) {
            this.type = card;
            return this;
        }

        public Builder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public GiftCardRequest create() {
            return new GiftCardRequest(code, type, amount);
        }
    }
}
