/*
 * Adjustment kinds, each paired with the lowercase string that getType returns.
 */
package com.torvolio.android.api.entities.commerce;

public enum AdjustmentType {

    AWARD ("award"),
    COUPON ("coupon");

    private final String type;

    AdjustmentType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
