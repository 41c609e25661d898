/*
 * Declares the bindable contract for a price row: a single amount, and the label view it is
 * rendered into, which the subclass supplies at construction.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeWishlistPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected double mAmount;

  protected IncludeWishlistPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setAmount(double amount);
}
