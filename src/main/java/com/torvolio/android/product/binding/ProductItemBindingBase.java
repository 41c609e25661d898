/*
 * Declares a product item binding with two buttons, a badge, a square image, a title view and a
 * subtitle view, all public and final. Its image URL, title and subtitle inputs are held as
 * protected fields and are assigned through the abstract setters a subclass must implement.
 */
package com.torvolio.android.product.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class ProductItemBindingBase extends ViewDataBinding {

  public final Button firstButton;

  public final Button secondButton;

  public final ImageView badge;

  public final SquareImageView image;

  public final TextView titleView;

  public final TextView subtitleView;

  protected String imageUrl;

  protected String title;

  protected String subtitle;

  /**
   * Stores the views in the order they are passed, so a subclass must give them in this parameter
   * order.
   */
  protected ProductItemBindingBase(Object bindingComponent, View root, int localFieldCount,
      Button firstButton, Button secondButton, ImageView badge, SquareImageView image,
      TextView titleView, TextView subtitleView) {
    super(bindingComponent, root, localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.badge = badge;
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setImageUrl(String imageUrl);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

}
