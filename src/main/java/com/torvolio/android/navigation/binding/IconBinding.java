/*
 * Abstract base for a binding whose layout exposes a single icon view; it declares no variables or
 * setters and only stores that view.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {

  public final ImageView iconImage;

  protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }
}
