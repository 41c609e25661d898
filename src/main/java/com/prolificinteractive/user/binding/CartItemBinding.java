/*
 * Declares the bindable contract for a cart line: a cart item, a subtitle, selected and enabled
 * flags, and primary and secondary click handlers, with seven views exposed for direct access.
 * Concrete bindings receive those views through the constructor and implement the six setters. The
 * inflate helper loads R.layout.item_cart.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.prolificinteractive.user.R;

public abstract class CartItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout uiAvailabilityButton;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView attributesText;
  @NonNull
  public final SquareImageView productImage;
  @NonNull
  public final ImageButton secondaryButton;
  @NonNull
  public final LinearLayout detailsContainer;
  @NonNull
  public final TextView productName;

  protected View.OnClickListener mSecondaryClickHandler;
  protected boolean mSelected;
  protected View.OnClickListener mClickHandler;
  protected boolean mEnabled;
  protected String mSubtitle;
  protected TorvolioCartItem mCartItem;

  /**
   * Views arrive in a fixed order: product name, attributes, image, label, secondary button,
   * availability container, details container. This differs from the order the fields are declared
   * in, so subclasses must pass them positionally in exactly this sequence.
   */
  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productName, TextView attributesText, SquareImageView productImage,
      TextView labelText,
      ImageButton secondaryButton, LinearLayout uiAvailabilityButton, LinearLayout detailsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productName = productName;
    this.attributesText = attributesText;
    this.productImage = productImage;
    this.labelText = labelText;
    this.secondaryButton = secondaryButton;
    this.uiAvailabilityButton = uiAvailabilityButton;
    this.detailsContainer = detailsContainer;
  }

  /**
   * Each setter is left to the concrete binding, and the protected fields above hold the bindable
   * state it works with.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

  public abstract void setCartItem(@Nullable TorvolioCartItem CartItem);

  public abstract void setSubtitle(@Nullable String Subtitle);

  public abstract void setSelected(boolean Selected);

  public abstract void setSecondaryClickHandler(@Nullable View.OnClickListener SecondaryClickHandler);

  public abstract void setEnabled(boolean Enabled);

  /**
   * Deprecated helper that forwards to inflateInternal. The result is returned as this type, so
   * the item_cart binding must extend CartItemBinding.
   */
  @NonNull
  @Deprecated
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, component);
  }

}
