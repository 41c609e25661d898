/*
 * Declares the binding contract for a product item layout: four bindable variables (product, sku,
 * label and a favorite click listener) and references to a favorite SparkButton, a share
 * ImageButton and an overlay FrameLayout. The constructor only stores the views. The abstract
 * setters leave storing and applying the values to a subclass.
 */
package com.torvolio.android.category.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.varunest.sparkbutton.SparkButton;

public abstract class ProductItemBinding extends ViewDataBinding {
  @Bindable
  protected TorvolioShortProduct mProduct;
  @Bindable
  protected String mSku;
  @Bindable
  protected String mLabel;
  @Bindable
  protected android.view.View.OnClickListener mFavoriteClickListener;
  @NonNull
  public final SparkButton favoriteButton;
  @NonNull
  public final ImageButton shareButton;
  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Stores the three views from the inflated layout as final references marked non-null.
   */
  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SparkButton favoriteButton, ImageButton shareButton, FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.shareButton = shareButton;
    this.overlayFrame = overlayFrame;
  }

  /**
   * Each setter accepts null; how a null value shows in the views depends on the subclass.
   */
  public abstract void setProduct(@Nullable TorvolioShortProduct product);

  public abstract void setSku(@Nullable String sku);

  public abstract void setLabel(@Nullable String label);

  public abstract void setFavoriteClickListener(@Nullable android.view.View.OnClickListener favoriteClickListener);
}
