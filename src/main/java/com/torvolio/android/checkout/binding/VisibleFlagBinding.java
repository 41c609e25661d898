/*
 * Abstract binding that holds one primitive visibility flag in a protected field, with an abstract
 * setter that subclasses implement to store and apply it.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VisibleFlagBinding extends ViewDataBinding {
  protected boolean visible;

  protected VisibleFlagBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount );
  }

  public abstract void setVisible(boolean visible);

}
