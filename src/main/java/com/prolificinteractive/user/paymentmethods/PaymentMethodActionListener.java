/*
 * Callback run when a row's menu action is picked, given the anchor view, adapter position and
 * payment method.
 */
package com.prolificinteractive.user.paymentmethods;

import android.view.View;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;

public interface PaymentMethodActionListener {
    public void onPaymentMethodAction(View v, int position, TorvolioPaymentMethod paymentMethod);
}
