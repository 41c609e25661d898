/*
 * Callback run when a row is tapped to select a payment method, given the view, position and
 * method.
 */
package com.prolificinteractive.user.paymentmethods;

import android.view.View;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;

public interface PaymentMethodClickListener {
    public void onPaymentMethodClick(View v, int position, TorvolioPaymentMethod paymentMethod);
}
