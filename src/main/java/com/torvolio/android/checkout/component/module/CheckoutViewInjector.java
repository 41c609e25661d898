/*
 * Injects checkout dependencies into the two checkout activities; the overload is picked by the
 * activity's type.
 */
package com.torvolio.android.checkout.component.module;

import com.torvolio.android.checkout.CheckoutSummaryActivity;
import com.torvolio.android.checkout.RaffleResultsActivity;

public interface CheckoutViewInjector {

    void inject(CheckoutSummaryActivity checkoutSummaryActivity);

    void inject(RaffleResultsActivity raffleResultsActivity);
}
