/*
 * Declares one injection method that takes the guest billing base activity.
 */
package com.torvolio.android.checkout.guest.billing.di;

import com.torvolio.android.checkout.guest.billing.GuestBillingBaseActivity;

public interface BillingInjector {
    void inject(GuestBillingBaseActivity activity);
}
