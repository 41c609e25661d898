/*
 * Base type of the cost summary binding, whose subclass reads these fields in its binding pass.
 * Because the fields are protected, the order confirmation binding in this package can set
 * showSummary directly.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioOrder;

/**
 * Of the three bound values, only order has a public setter.
 */
public abstract class CostSummaryConfirmationBinding extends ViewDataBinding {
 protected TorvolioOrder order;
 protected boolean showAlternateTitle;
 protected boolean showSummary;

 protected CostSummaryConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
  super(_bindingComponent, _root, _localFieldCount);
}

  public abstract void setOrder(TorvolioOrder order);

}
