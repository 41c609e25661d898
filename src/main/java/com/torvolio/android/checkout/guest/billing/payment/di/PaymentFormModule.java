/*
 * Keeps the payment form activity it is given; PaymentFormActivity.setupDependencies creates a new
 * one for each injection.
 */
package com.torvolio.android.checkout.guest.billing.payment.di;

import com.torvolio.android.checkout.guest.billing.payment.PaymentFormActivity;

public class PaymentFormModule {

    private final PaymentFormActivity activity;

    public PaymentFormModule(PaymentFormActivity activity) {
        this.activity = activity;
    }
}
