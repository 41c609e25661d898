/*
 * Wraps one award code in a single field named removeLoyaltyCoupon, set once.
 */
package com.torvolio.android.api.entities.requests;

public final class RemoveAwardcodeRequest {

    private final String removeLoyaltyCoupon;

    public RemoveAwardcodeRequest(String awardcode) {
        this.removeLoyaltyCoupon = awardcode;

    }
}
