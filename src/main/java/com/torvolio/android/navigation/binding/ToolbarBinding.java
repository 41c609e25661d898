/*
 * Declares a toolbar binding that holds a back flag and a title; only the title has a setter for
 * subclasses to implement.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  protected boolean showBack;
  protected String title;
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setTitle(String title);
}
