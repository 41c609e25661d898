/*
 * Abstract binding for an icon row whose title is a TextViewWithSpansClickable rather than a plain
 * TextView, plus an icon and a subtitle. The constructor only stores the views it is given in
 * final fields, for the concrete subclass and for callers.
 */
package com.torvolio.android.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;

public abstract class SpannableIconBinding extends ViewDataBinding {
  public final TextViewWithSpansClickable clickableTitle;
  public final ImageView icon;
  public final TextView subtitle;

  protected SpannableIconBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewWithSpansClickable clickableTitle, ImageView icon,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableTitle = clickableTitle;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
