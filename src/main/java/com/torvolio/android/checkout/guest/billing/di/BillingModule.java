/*
 * Keeps the guest billing base activity it is given at construction in a final field.
 */
package com.torvolio.android.checkout.guest.billing.di;

import com.torvolio.android.checkout.guest.billing.GuestBillingBaseActivity;

public class BillingModule {

    private final GuestBillingBaseActivity target;

    public BillingModule(GuestBillingBaseActivity target) {
        this.target = target;
    }
}
