package com.torvolio.android.pcf.base.models;

public interface PaymentObject {

    String getNameOnCard();

    String getCardType();

    String getNumber();

    /**
     * Expiration month and year are Strings, so parse them before any numeric comparison.
     */
    String getExpirationMonth();

    String getExpirationYear();
}
