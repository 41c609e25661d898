/*
 * Abstract data-binding holder for a layout whose single exposed view is a FrameLayout named
 * container. The subclass supplies that view, and no bound variables are declared here.
 */
package com.torvolio.android.shopsimilar.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding{
  @NonNull
  public final FrameLayout container;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
