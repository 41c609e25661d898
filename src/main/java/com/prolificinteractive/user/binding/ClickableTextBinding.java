/*
 * Declares what a binding for one TextView exposes: a click listener, an enabled flag and a
 * selected flag. A subclass stores each value and decides how it reaches the layout's views.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
  // variables
  protected View.OnClickListener clickListener;
  protected boolean enabled;
  protected boolean selected;
  // views
  public final TextView textView;

  /**
   * Hands the component, root and count of observed fields to ViewDataBinding, and keeps textView
   * public so callers can reach it directly.
   */
  protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSelected(boolean selected);

  public abstract void setEnabled(boolean enabled);
}
