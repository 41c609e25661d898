/*
 * Abstract binding for a layout whose only exposed view is a frame layout. The subclass passes
 * that frame in and it is kept as the public panel field.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout panel;


  protected PanelBinding(Object bindingComponent, View root, int localFieldCount, @NonNull
      FrameLayout panel) {
    super(bindingComponent, root, localFieldCount);
    this.panel = panel;
  }

}
