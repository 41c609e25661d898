/*
 * Exposes the frame container view to callers and passes the binding component, root and local
 * field count on to ViewDataBinding.
 */
package com.torvolio.android.product.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

  public final FrameLayout frameContainer;

  protected FrameBindingBase(Object bindingComponent, View root, int localFieldCount,
      FrameLayout frameContainer) {
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
  }

}
