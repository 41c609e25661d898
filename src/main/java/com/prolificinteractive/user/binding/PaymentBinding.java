/*
 * Abstract base for bindings driven by one payment object: setPayment implementations keep it in
 * the protected field and read it back when binding views.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;

public abstract class PaymentBinding extends ViewDataBinding {
    protected TorvolioPaymentObject payment;

    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPayment(TorvolioPaymentObject payment);
}
