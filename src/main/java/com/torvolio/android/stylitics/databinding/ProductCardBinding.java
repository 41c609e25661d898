/*
 * Declares the view handles of the product card layout, a CardView, its ImageView and a Guideline;
 * it has no bindable variables and only gives typed access to these views.
 */
package com.torvolio.android.stylitics.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding extends ViewDataBinding {
  public final CardView card;

  public final ImageView image;

  public final Guideline guideline;

  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.guideline = guideline;
  }
}
