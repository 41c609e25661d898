/*
 * Abstract base for bindings of a product card that has a card view and a square image. Subclasses
 * keep the current product in the protected field and implement setProduct to store it and
 * schedule a rebind.
 */
package com.torvolio.android.category.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class ProductItemBaseBinding extends ViewDataBinding {

  public final CardView card;

  /**
   * Set by subclass setProduct implementations and read back in their executeBindings.
   */
  protected TorvolioShortProduct product;

  public final SquareImageView image;

  protected ProductItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
      CardView card, SquareImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.card = card;
    this.image = image;
  }

  public abstract void setProduct(TorvolioShortProduct product);

  @Deprecated
  public static ProductItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates the item_stylitics layout. The cast holds only if that layout's binding class
    // extends this type.
    return (ProductItemBaseBinding) ViewDataBinding.inflateInternal(inflater, com.torvolio.android.category.R.layout.item_stylitics, root, attachToRoot,
        bindingComponent);
  }
}
