package com.torvolio.android.pcf.base.models;

public interface Adjustment {

    String getId();

    String getCode();

    String getDescription();

    String getType();

    /**
     * The amount is a primitive double and is never null, unlike the boxed totals on Cart.
     */
    double getAmount();
}
