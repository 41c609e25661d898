/*
 * Single-method contract that hands a ShippingActivity to an implementing object.
 */
package com.torvolio.android.checkout.guest.shipping.di;

import com.torvolio.android.checkout.guest.shipping.ShippingActivity;

public interface ShippingCallback {

    void attach(ShippingActivity callback);

}
