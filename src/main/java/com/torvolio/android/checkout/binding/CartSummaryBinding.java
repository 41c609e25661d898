/*
 * Declares the bindable inputs of the cart summary layout: adjustment and discount amounts, a
 * boolean flag and the cart. The implementation below stores each setter's value in the matching
 * protected field and schedules a rebind that reads these fields.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioCart;

public abstract class CartSummaryBinding extends ViewDataBinding {
 protected double adjustment;
 protected double discount;
 protected boolean flag;
 protected TorvolioCart cart;

 protected CartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
  super(_bindingComponent, _root, _localFieldCount);
}

  public abstract void setAdjustment(double adjustment);

  public abstract void setDiscount(double discount);

  public abstract void setFlag(boolean flag);

  public abstract void setCart(TorvolioCart cart);

}
