/*
 * Declares the binding for a price layout with three TextViews, for the regular price, the sale
 * price and the total. It holds five bindable values, each with an abstract setter that a subclass
 * must implement.
 */
package com.torvolio.android.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView regularPriceView;

  @NonNull
  public final TextView salePriceView;

  @NonNull
  public final TextView totalView;

  /**
   * Unlike the other bindings in this package, these fields have no m prefix, so each setter name
   * matches its field. All amounts are plain doubles; nothing at this level formats or rounds
   * them.
   */
  @Bindable
  protected double price;

  @Bindable
  protected boolean onSale;

  @Bindable
  protected double salePrice;

  @Bindable
  protected double unitPrice;

  @Bindable
  protected double totalPrice;

  protected ProductPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView regularPriceView, TextView salePriceView, TextView totalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regularPriceView = regularPriceView;
    this.salePriceView = salePriceView;
    this.totalView = totalView;
  }

  public abstract void setPrice(double price);
  public abstract void setOnSale(boolean onSale);
  public abstract void setSalePrice(double salePrice);
  public abstract void setUnitPrice(double unitPrice);
  public abstract void setTotalPrice(double totalPrice);
}
