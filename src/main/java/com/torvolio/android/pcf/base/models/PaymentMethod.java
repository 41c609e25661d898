package com.torvolio.android.pcf.base.models;

public interface PaymentMethod<PaymentObjectType extends PaymentObject> {

    String getId();

    String getType();

    /**
     * The amount is a boxed Double and may be null.
     */
    Double getAmount();

    PaymentObjectType getPaymentObject();
}
