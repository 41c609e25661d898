/*
 * Abstract data binding for a layout that exposes one ImageView, which a subclass constructor
 * hands in and which is kept as a public final field.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public final ImageView image;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
