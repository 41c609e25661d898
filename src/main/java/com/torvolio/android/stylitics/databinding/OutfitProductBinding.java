/*
 * Declares the public view handles of the outfit product card (a button, two images and four text
 * views) and its two bindable inputs, a title string and a LightBoxPageModel. The abstract setters
 * leave storage, dirty tracking and rebinding to the subclass; there are no getters.
 */
package com.torvolio.android.stylitics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.stylitics.lightbox.LightBoxPageModel;

public abstract class OutfitProductBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView image;

  public final ImageView badge;

  public final TextView countText;

  public final TextView subtitle;

  public final TextView priceText;

  public final TextView titleText;

  /**
   * Fallback text, which the subclass shows through title_format only when the outfit has no
   * product.
   */
  protected String mTitle;

  protected LightBoxPageModel mOutfit;

  protected OutfitProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView image, ImageView badge, TextView countText, TextView subtitle,
      TextView priceText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.badge = badge;
    this.countText = countText;
    this.subtitle = subtitle;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  public abstract void setTitle(String title);

  public abstract void setOutfit(LightBoxPageModel outfit);
}
