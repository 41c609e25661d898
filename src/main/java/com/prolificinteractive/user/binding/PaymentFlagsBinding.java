/*
 * Abstract base for bindings driven by a selected flag, an active flag and a payment object. The
 * protected fields hold the last values given to the setters, which the card selection binding
 * reads back during executeBindings.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;

public abstract class PaymentFlagsBinding extends ViewDataBinding {
    protected boolean selected;
    protected boolean active;
    protected TorvolioPaymentObject payment;

    protected PaymentFlagsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelected(boolean selected);

    public abstract void setActive(boolean active);

    public abstract void setPayment(TorvolioPaymentObject payment);
}
