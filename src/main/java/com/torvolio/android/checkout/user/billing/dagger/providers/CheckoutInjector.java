/*
 * Injection entry points for the billing screen: an implementing component fills the dependencies
 * of a BillingActivity or a BillingFragment.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import com.torvolio.android.checkout.user.billing.BillingActivity;
import com.torvolio.android.checkout.user.billing.BillingFragment;

public interface CheckoutInjector {
    void inject(BillingActivity activity);

    void inject(BillingFragment fragment);
}
