/*
 * Binds a short product to the item_product_rlcp layout. A subclass receives the product through
 * setProduct, and the three public view fields give callers direct access to the image, container
 * and name views. The inflate methods build the binding from the layout.
 */
package com.torvolio.android.raffle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.raffle.R;

public abstract class ProductItemBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected TorvolioShortProduct mProduct;

  /**
   * The views arrive already located by the subclass and are kept as final fields, so they stay
   * fixed for the life of the binding.
   */
  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView image, LinearLayout container, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.nameText = nameText;
  }

  public abstract void setProduct(@Nullable TorvolioShortProduct product);

  public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.item_product_rlcp, root, attachToRoot, component);
  }
}
