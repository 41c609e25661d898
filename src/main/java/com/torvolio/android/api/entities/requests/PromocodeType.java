/*
 * Promo code kinds with a public wire string, currently only "coupon".
 */
package com.torvolio.android.api.entities.requests;

public enum PromocodeType {

    COUPON ("coupon");

    PromocodeType(String value) {
        this.value = value;
    }

    public final String value;


}
