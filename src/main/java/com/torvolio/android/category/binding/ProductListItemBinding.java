/*
 * Abstract binding for the item_product layout. It holds the product image, wishlist icon, an
 * included ProductItemBinding, the name, rating bar, and price and original-price texts. It also
 * keeps protected variables for the product, rating, label, sku and a click listener. Subclasses
 * implement the four setters for rating, product, title and subtitle. The static inflate creates
 * item_product through the data-binding runtime and casts the result to this type.
 */
package com.torvolio.android.category.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class ProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView wishlistIcon;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final SquareImageView productImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Binding of an included layout, passed in by the subclass constructor; the views of that layout
   * are reached through it, not through fields on this class.
   */
  @NonNull
  public final ProductItemBinding wishlistBinding;

  @NonNull
  public final TextView priceText;

  protected TorvolioShortProduct product;

  protected float rating;

  protected String label;

  protected String sku;

  protected View.OnClickListener clickListener;

  /**
   * Each view is stored as given; the parameter order differs from the field order, so subclasses
   * must pass views in the order of this signature.
   */
  protected ProductListItemBinding(Object bindingComponent, View root, int localFieldCount, SquareImageView productImage, AppCompatImageView wishlistIcon, ProductItemBinding wishlistBinding, TextView nameText, LinearLayout container, AppCompatRatingBar ratingBar, TextView priceText, TextView originalPriceText) {
    super(bindingComponent, root, localFieldCount);
    this.productImage = productImage;
    this.wishlistIcon = wishlistIcon;
    this.wishlistBinding = wishlistBinding;
    this.nameText = nameText;
    this.container = container;
    this.ratingBar = ratingBar;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
  }

  public abstract void setRating(float rating);
  public abstract void setProduct(@Nullable TorvolioShortProduct product);
  public abstract void setTitle(@Nullable String title);
  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  @Deprecated
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Only the form that takes a binding component is offered here, and the cast throws unless
    // item_product's binding extends this type.
    return (ProductListItemBinding)ViewDataBinding.inflateInternal(inflater, com.torvolio.android.category.R.layout.item_product, root, attachToRoot, bindingComponent);
  }
}
