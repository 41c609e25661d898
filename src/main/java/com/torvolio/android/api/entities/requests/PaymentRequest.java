/*
 * Assembles a card payment body through Builder. The top level carries the id, payment type
 * string, amount and CVN value. A nested object carries the card holder, brand, expiry, number,
 * token and the same CVN value. The Builder can be filled field by field, or from a stored
 * TorvolioPaymentMethod through setPayment, and create hands everything to the private
 * constructor.
 */
package com.torvolio.android.api.entities.requests;

import com.braintreepayments.cardform.utils.CardType;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.utils.PaymentUtils;

public final class PaymentRequest {


    private final PaymentObjectRequest paymentObject;

    /**
     * Nested card details, built only by the outer constructor.
     */
    private static final class PaymentObjectRequest {

        private PaymentObjectRequest(String nameOnCard, String cardType, int expirationMonth, int expirationYear, String number, String creditCardToken, String encryptedCVNValue) {
            this.nameOnCard = nameOnCard;
            this.cardType = cardType;
            this.expirationMonth = expirationMonth;
            this.expirationYear = expirationYear;
            this.number = number;
            this.creditCardToken = creditCardToken;
            this.encryptedCVNValue = encryptedCVNValue;
        }

        private final String nameOnCard;

        private final String cardType;

        private final int expirationMonth;

        private final int expirationYear;

        private final String number;

        private final String creditCardToken;

        private final String encryptedCVNValue;

    }

    private final String type;

    private final String id;

    private final String encryptedCVNValue;

    private final Double amount;

    /**
     * Passes cvn into both the nested object and the top-level field. Reading type.type throws if
     * setType was given null.
     */
    private PaymentRequest(String id, String number, String cvn, int expMonth, int expYear,
                          String nameOnCard, String cardType, Card type, double amount, String token) {
        this.paymentObject = new PaymentObjectRequest(nameOnCard, cardType, expMonth, expYear, number, token, cvn);
        this.id = id;
        this.amount = amount;
        this.type = type.type;
        this.encryptedCVNValue = cvn;
    }

    public static class Builder {

        private String id;
        private String card;
        private Card type = Card.CREDIT_CARD;
        private String encryptedCVNValue;
        private int expirationMonth;
        private int expirationYear;
        private String name;
        private String cardType;
        private double amount;
        private String creditCardToken;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Stores what PaymentUtils.maskCardNumber returns instead of the raw number. It derives
         * cardType from the raw number, so a later setCardType call overrides it, and calling
         * setCard afterwards overrides setCardType.
         */
        public Builder setCard(String number) {
            this.card = PaymentUtils.maskCardNumber(number);
            this.cardType = PaymentUtils.toTorvolioCardType(CardType.forCardNumber(number)).type;
            return this;
        }

        public Builder setType(Card card) {
            this.type = card;
            return this;
        }

        public Builder setEncryptedCVNValue(String encryptedCVNValue) {
            this.encryptedCVNValue = encryptedCVNValue;
            return this;
        }

        public Builder setExpirationMonth(int expMonth) {
            this.expirationMonth = expMonth;
            return this;
        }

        public Builder setExpirationYear(int expYear) {
            this.expirationYear = expYear;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCreditCardToken(String token) {
            this.creditCardToken = token;
            return this;
        }


        /**
         * Forces CREDIT_CARD and replaces the card fields with those of the stored method, leaving
         * id, amount and encryptedCVNValue as they were. The expiry strings go through
         * Integer.parseInt, so a non-numeric value such as "" throws NumberFormatException.
         */
        public Builder setPayment(TorvolioPaymentMethod payment) {
            this.type = Card.CREDIT_CARD;
            this.cardType = payment.getPaymentObject().getCardType();
            this.name = payment.getPaymentObject().getNameOnCard();
            this.card = payment.getPaymentObject().getNumber();
            this.expirationMonth = Integer.parseInt(payment.getPaymentObject().getExpirationMonth());
            this.expirationYear = Integer.parseInt(payment.getPaymentObject().getExpirationYear());
            this.creditCardToken = payment.getPaymentObject().getCreditCardToken();
            return this;
        }

        /**
         * Fields never set go through as their defaults: null strings, 0 for the expiry, 0.0
         * amount and CREDIT_CARD.
         */
        public PaymentRequest create() {
            return new PaymentRequest(id, card, encryptedCVNValue, expirationMonth, expirationYear, name, cardType, type, amount, creditCardToken);
        }

    }
}
