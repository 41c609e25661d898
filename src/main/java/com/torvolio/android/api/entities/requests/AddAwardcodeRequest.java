/*
 * Wraps one award code in a single field named addLoyaltyCoupon, set once.
 */
package com.torvolio.android.api.entities.requests;

public class AddAwardcodeRequest {

    private final String addLoyaltyCoupon;

    public AddAwardcodeRequest(String awardcode) {
        this.addLoyaltyCoupon = awardcode;
    }

}
