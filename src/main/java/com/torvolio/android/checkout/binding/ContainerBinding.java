/*
 * Abstract binding for a layout made of one frame layout and no variables. The subclass resolves
 * the frame and this class keeps it as the public container field.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;


  protected ContainerBinding(Object bindingComponent, View root, int localFieldCount, @NonNull
      FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }

}
