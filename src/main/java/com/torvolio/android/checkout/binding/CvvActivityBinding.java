/*
 * Abstract binding base that holds one FrameLayout, frame, and passes the component, root and
 * local field count straight to ViewDataBinding.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CvvActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  protected CvvActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
