/*
 * Abstract binding that holds a message string and a nullable Boolean visibility flag. The layout
 * subclass implements both setters and unboxes a null flag as false.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextVisibleBinding extends ViewDataBinding {
  protected String text;
  protected Boolean visible;

  protected TextVisibleBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount );
  }

  public abstract void setText(String text);


  public abstract void setVisible(Boolean visible);

}
