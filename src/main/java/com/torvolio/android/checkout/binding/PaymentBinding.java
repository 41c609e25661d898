/*
 * Abstract binding for a payment row that keeps the payment object and a visibility flag in
 * protected fields. The card subclass implements both setters, which mark dirty bits and schedule
 * a rebind.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;

public abstract class PaymentBinding extends ViewDataBinding {
  protected TorvolioPaymentObject payment;
  protected boolean visible;

  protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount );
  }

  public abstract void setPayment(TorvolioPaymentObject payment);


  public abstract void setVisible(boolean visible);

}
