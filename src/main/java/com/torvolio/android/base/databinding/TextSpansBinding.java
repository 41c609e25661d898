/*
 * Abstract binding for a layout that holds a single TextViewWithSpansClickable, exposed as the
 * final text field for callers to fill.
 */
package com.torvolio.android.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;

public abstract class TextSpansBinding extends ViewDataBinding {
  public final TextViewWithSpansClickable text;

  protected TextSpansBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewWithSpansClickable text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
