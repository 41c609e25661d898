/*
 * Wraps a ShippingActivity given at construction in a final field, fixed for the holder's
 * lifetime.
 */
package com.torvolio.android.checkout.guest.shipping.di;

import com.torvolio.android.checkout.guest.shipping.ShippingActivity;

public class ShippingCallbackHolder {

    private final ShippingActivity callback;

    public ShippingCallbackHolder(ShippingActivity callback) {
        this.callback = callback;
    }

}
