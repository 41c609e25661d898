/*
 * Abstract data-binding base for a layout with a label and a clickable-span terms text. The two
 * views are fixed at construction. Two click listeners, the highlighted and underlined flags and a
 * FormValidator view model sit in protected fields, and a concrete subclass must implement their
 * setters.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.prolificinteractive.user.form.FormValidator;

public abstract class LinkTextBinding extends ViewDataBinding {
  /**
   * Subclasses pass in views that are already found, and the final fields keep them fixed for the
   * life of the binding.
   */
  protected LinkTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextViewWithSpansClickable termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.termsText = termsText;
  }

  public final TextView label;

  public final TextViewWithSpansClickable termsText;

  protected View.OnClickListener firstClickListener;

  protected boolean highlighted;

  protected FormValidator viewModel;

  protected boolean underlined;

  protected View.OnClickListener secondClickListener;

  public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setViewModel(FormValidator viewModel);

  public abstract void setUnderlined(boolean underlined);

  public abstract void setSecondClickListener(View.OnClickListener secondClickListener);
}
