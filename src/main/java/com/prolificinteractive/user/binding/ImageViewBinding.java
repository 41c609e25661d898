/*
 * Declares a binding whose one public view is an AppCompatImageView and whose one variable is a
 * StoreViewModel item that a subclass uses to drive the views.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.StoreViewModel;

public abstract class ImageViewBinding extends ViewDataBinding {
  // variables
  protected StoreViewModel item;
  // views
  public final AppCompatImageView image;

  protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(StoreViewModel item);
}
