/*
 * Abstract binding for a layout that exposes one FrameLayout, frameContainer, which the
 * constructor stores after the base setup; it declares no bindable variables.
 */
package com.torvolio.android.category.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  protected CategoryFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
