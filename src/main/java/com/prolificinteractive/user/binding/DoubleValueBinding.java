/*
 * Declares a binding that shows two double amounts, value and secondValue, through a public value
 * TextView, with the choice of what each view displays left to a subclass.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DoubleValueBinding extends ViewDataBinding {
  // variables
  protected double value;
  protected double secondValue;
  // views
  public final TextView valueView;

  protected DoubleValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = valueView;
  }

  public abstract void setValue(double value);

  public abstract void setSecondValue(double secondValue);
}
