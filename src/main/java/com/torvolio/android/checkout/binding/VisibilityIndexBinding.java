/*
 * Abstract binding that holds a nullable Boolean visibility flag and an integer index in protected
 * fields, with abstract setters for each.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VisibilityIndexBinding extends ViewDataBinding {
  protected Boolean visible;
  protected int index;

  protected VisibilityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount );
  }

  public abstract void setVisible(Boolean visible);


  public abstract void setIndex(int index);

}
