/*
 * Abstract binding for a toggle row with primary and secondary clickable texts, an icon and a
 * caption, plus a bindable checked variable held in mChecked. The abstract setChecked is the only
 * shown way to change that variable. The concrete subclass uses the value to recompute text
 * visibility and the caption.
 */
package com.torvolio.android.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;

public abstract class ToggleBinding extends ViewDataBinding {
  /**
   * Defaults to false, so a binding whose setChecked is never called renders as unchecked.
   */
  protected boolean mChecked;
  public final TextViewWithSpansClickable primaryText;
  public final TextViewWithSpansClickable secondaryText;
  public final ImageView icon;
  public final TextView caption;

  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewWithSpansClickable primaryText, TextViewWithSpansClickable secondaryText,
      ImageView icon, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.icon = icon;
    this.caption = caption;
  }

    public abstract void setChecked(boolean checked) ;
}
