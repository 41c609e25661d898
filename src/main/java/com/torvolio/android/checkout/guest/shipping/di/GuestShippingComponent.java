package com.torvolio.android.checkout.guest.shipping.di;

import com.torvolio.android.checkout.guest.shipping.ShippingActivity;

/**
 * Fills the injected fields of the guest shipping screen.
 */
public interface GuestShippingComponent {
    void inject(ShippingActivity activity);
}
