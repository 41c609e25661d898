/*
 * Static setter that places the toolbar view model into the activity; it must run before onCreate
 * reads it through getBinding.
 */
package com.torvolio.android.info.paymentexplanation;

import com.torvolio.android.databinding.model.NavigationViewModel;

public final class PaymentExplanationInjector {

    public static void setBinding(PaymentExplanationActivity instance, NavigationViewModel binding) {
        instance.toolbar = binding;
    }
}
