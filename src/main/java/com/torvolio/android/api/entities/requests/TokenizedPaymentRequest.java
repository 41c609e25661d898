/*
 * Tokenized card payment body, and the only mutable payment request among these: every field has a
 * setter. It keeps type as the Card enum itself, where PaymentRequest stores the enum's string.
 * The constructor folds the six card fields into one TokenizedPaymentObject.
 */
package com.torvolio.android.api.entities.requests;

public final class TokenizedPaymentRequest {


    private double amount;

    private Card type;

    private String encryptedCVNValue;

    private TokenizedPaymentObject paymentObject;

    public TokenizedPaymentRequest(double amount,
                                   Card type, String encryptedCVNValue,
                                   String nameOnCard, String cardType, int expirationMonth, int expirationYear,
                                   String number,
                                   String creditCardToken
    ) {
        this.amount = amount;
        this.type = type;
        this.encryptedCVNValue = encryptedCVNValue;
        // The card fields are not kept on this class. setPaymentObject replaces the whole nested
        // object, so changing one of them means supplying a new one.
        this.paymentObject = new TokenizedPaymentObject(
                nameOnCard, cardType, expirationMonth, expirationYear, number, creditCardToken
        );
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final Card getType() {
        return this.type;
    }

    public final void setType(Card type) {
        this.type = type;
    }

    public final String getEncryptedCVNValue() {
        return this.encryptedCVNValue;
    }

    public final void setEncryptedCVNValue(String encryptedCVNValue) {
        this.encryptedCVNValue = encryptedCVNValue;
    }

    public final TokenizedPaymentObject getPaymentObject() {
        return this.paymentObject;
    }

    public final void setPaymentObject(TokenizedPaymentObject paymentObject) {
        this.paymentObject = paymentObject;
    }
}
