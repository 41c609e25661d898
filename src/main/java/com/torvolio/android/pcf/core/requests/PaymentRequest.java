/*
 * Holds a card payment. The constructor builds a PCFPaymentObject from the card fields and keeps
 * the card type and amount beside it. Builder collects the same fields one setter at a time, and
 * create passes them to that constructor. Any field that was never set goes through as null, or as
 * 0.0 for amount.
 */
package com.torvolio.android.pcf.core.requests;

import com.torvolio.android.pcf.base.models.PCFPaymentObject;

public class PaymentRequest {
    private final PCFPaymentObject paymentObject;
    private final double amount;
    private final String cardType;

    /**
     * cardType goes into the payment object and is also kept in its own field.
     */
    public PaymentRequest(String cardType, String number, String nameOnCard, String monthExpiration, String yearExpiration, double amount) {
        paymentObject = new PCFPaymentObject(cardType, number, nameOnCard, monthExpiration, yearExpiration);
        this.cardType = cardType;
        this.amount = amount;
    }

    public static class Builder {
        private String cardType, cardNumber, nameOnCard, expirationMonth, expirationYear;
        private double amount;

        public PaymentRequest create() {
            return new PaymentRequest(cardType, cardNumber, nameOnCard, expirationMonth, expirationYear, amount);
        }

        public Builder setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder setNameOnCard(String nameOnCard) {
            this.nameOnCard = nameOnCard;
            return this;
        }

        public Builder setExpirationMonth(String expirationMonth) {
            this.expirationMonth = expirationMonth;
            return this;
        }

        public Builder setExpirationYear(String expirationYear) {
            this.expirationYear = expirationYear;
            return this;
        }

        public Builder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Copies the number, the name and both expiry fields from an existing object but leaves
         * cardType and amount as they were. A later create therefore uses whatever was set for
         * those separately, or null and 0.0.
         */
        public Builder setPCFPaymentObject(PCFPaymentObject paymentObject) {
            cardNumber = paymentObject.getNumber();
            nameOnCard = paymentObject.getNameOnCard();
            expirationMonth = paymentObject.getExpirationMonth();
            expirationYear = paymentObject.getExpirationYear();
            return this;
        }
    }
}
