/*
 * Abstract binding base that holds an image URL string for subclasses to read during a binding
 * pass.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {
  protected String mImageUrl;

  protected ImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
