/*
 * Base for a layout binding that stores two click listeners. Subclasses such as
 * DualClickBindingImpl implement the setters and bind the listeners to their views.
 */
package com.torvolio.android.auth.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualClickBinding extends ViewDataBinding {

  protected View.OnClickListener primaryClickListener;

  protected View.OnClickListener secondaryClickListener;

  protected DualClickBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnPrimaryClick(View.OnClickListener primaryClickListener);

  public abstract void setOnSecondaryClick(View.OnClickListener secondaryClickListener);
}
