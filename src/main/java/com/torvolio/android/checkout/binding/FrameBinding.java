/*
 * Abstract binding for a layout whose only exposed view is a frame layout. The subclass passes
 * that frame in and it is kept as the public frame field.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  protected FrameBinding(Object bindingComponent, View root, int localFieldCount, @NonNull
      FrameLayout frame) {
    super(bindingComponent, root, localFieldCount);
    this.frame = frame;
  }

}
