/*
 * Static setter that assigns a view model's orderTracker, used by the factory after construction.
 */
package com.torvolio.android.checkout.klarna;

import com.torvolio.android.analytics.SyteSearchTracker;

public final class KlarnaCheckoutViewModelInjector {

    public static void injectAnalytics(KlarnaCheckoutViewModel object, SyteSearchTracker value) {
        object.orderTracker = value;
    }

}
