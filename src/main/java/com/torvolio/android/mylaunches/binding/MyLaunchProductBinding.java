/*
 * Abstract binding for the item_registered layout. It holds the seven views that a subclass passes
 * to its constructor and the product value that setProduct stores, and inflate creates the
 * concrete binding through the data binding framework.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.mylaunches.R;

abstract public class MyLaunchProductBinding extends ViewDataBinding {
  /**
   * The views arrive already located and cast by the subclass, which maps them from the inflated
   * layout; this constructor only stores them.
   */
  protected MyLaunchProductBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, SquareImageView productImage, AppCompatImageView statusIcon, TextView registrationDateLabel, TextView nameLabel, TextView launchDateLabel, AppCompatTextView statusText) {
    super(bindingComponent, root, localFieldCount
    );
    this.actionButton = actionButton;
    this.productImage = productImage;
    this.statusIcon = statusIcon;
    this.registrationDateLabel = registrationDateLabel;
    this.nameLabel = nameLabel;
    this.launchDateLabel = launchDateLabel;
    this.statusText = statusText;
  }

  /**
   * Set by a subclass's setProduct and read on its next binding pass; it stays null until then.
   */
  protected ShortMyLaunchProduct product;
  public final AppCompatButton actionButton;
  public final SquareImageView productImage;
  public final AppCompatImageView statusIcon;
  public final TextView registrationDateLabel;
  public final TextView nameLabel;
  public final TextView launchDateLabel;
  public final AppCompatTextView statusText;

  /**
   * Implementations store the product and schedule a rebind of the views.
   */
  public abstract void setProduct(ShortMyLaunchProduct Product);

  public static MyLaunchProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the binding component through to inflateInternal together with the item_registered
   * layout id.
   */
  @Deprecated
  public static MyLaunchProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                       Object bindingComponent) {
    return ViewDataBinding.<MyLaunchProductBinding>inflateInternal(inflater, R.layout.item_registered, root, attachToRoot, bindingComponent);
  }
}
