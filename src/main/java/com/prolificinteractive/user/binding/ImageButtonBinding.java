/*
 * Declares a binding around an ImageButton, an image view and title and subtitle TextViews, all
 * driven by one StoreViewModel item. A subclass observes that item and refreshes the views when it
 * or its properties change.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.StoreViewModel;

public abstract class ImageButtonBinding extends ViewDataBinding {
  // variables
  protected StoreViewModel item;
  // views
  public final ImageButton button;
  public final AppCompatImageView image;
  public final TextView title;
  public final TextView subtitle;

  protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button, AppCompatImageView image, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(StoreViewModel item);
}
