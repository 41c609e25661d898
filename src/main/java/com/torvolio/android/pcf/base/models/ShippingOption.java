package com.torvolio.android.pcf.base.models;

public interface ShippingOption {

    String getId();

    String getName();

    /**
     * The price is primitive, so it is never null.
     */
    double getPrice();
}
