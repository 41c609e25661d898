/*
 * Declares one injection method that fills a PaymentFormActivity's fields.
 */
package com.torvolio.android.checkout.guest.billing.payment.di;

import com.torvolio.android.checkout.guest.billing.payment.PaymentFormActivity;

public interface PaymentFormInjector {
    void inject(PaymentFormActivity activity);
}
