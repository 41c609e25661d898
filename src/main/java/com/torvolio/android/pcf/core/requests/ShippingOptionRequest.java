/*
 * Holds only the id of a shipping option, stored as given.
 */
package com.torvolio.android.pcf.core.requests;

public class ShippingOptionRequest {
    private final String id;

    public ShippingOptionRequest(String id) {
        this.id = id;
    }
}
