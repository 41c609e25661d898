/*
 * Abstract binding whose only view reference is the FrameLayout named frame, assigned once in the
 * constructor from the view the subclass maps.
 */
package com.torvolio.android.notification.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NotificationFrameBinding extends ViewDataBinding {

  public final FrameLayout frame;

  protected NotificationFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
