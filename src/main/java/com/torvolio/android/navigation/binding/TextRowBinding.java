/*
 * Declares a row binding with three variables (a model, a click handler and an arrow flag), each
 * set through an abstract setter. It also holds three text views that callers read directly.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class TextRowBinding extends ViewDataBinding {
  protected RecyclerViewModel viewModel;
  protected android.view.View.OnClickListener clickHandler;
  protected boolean showArrow;
  public final TextView titleView;
  public final TextView valueView;
  public final TextView hintView;
  /**
   * The three text views are final and are passed in by the subclass in title, value, hint order.
   */
  protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.hintView = hintView;
  }
  public abstract void setClickHandler(View.OnClickListener clickHandler);
  public abstract void setViewModel(RecyclerViewModel viewModel);
  public abstract void setShowArrow(boolean showArrow);
}
