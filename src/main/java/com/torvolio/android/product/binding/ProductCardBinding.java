/*
 * Declares the binding for a layout built around a CardView. A subclass passes the root and card
 * views to the constructor and must implement setProduct, which supplies the ProductViewModel held
 * in the @Bindable mProduct field.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.product.ProductViewModel;

public abstract class ProductCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Bindable
  protected ProductViewModel mProduct;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable objects the subclass can
   * register for change callbacks.
   */
  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setProduct(ProductViewModel product);
}
