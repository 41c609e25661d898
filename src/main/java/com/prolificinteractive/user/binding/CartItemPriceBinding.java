/*
 * Abstract binding for a cart item price row. It holds the price label view and the discount,
 * visibility and price values, which a subclass stores through the three abstract setters and
 * draws on rebind.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CartItemPriceBinding extends ViewDataBinding {
  public final TextView priceLabel;

  protected double discountAmount;

  protected int layoutVisibility;

  protected double price;

  protected CartItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
  }

  public abstract void setDiscountedPrice(double discountAmount);

  public abstract void setPriceVisibility(int layoutVisibility);

  public abstract void setPrice(double price);

}
