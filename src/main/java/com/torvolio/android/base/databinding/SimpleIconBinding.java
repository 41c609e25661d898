/*
 * Abstract binding for a layout with a title, an icon and a subtitle. The constructor receives
 * views that have already been located and exposes them as final fields; the concrete subclass
 * decides where each view comes from and what gets bound.
 */
package com.torvolio.android.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleIconBinding extends ViewDataBinding {
  public final TextView title;
  public final ImageView icon;
  public final TextView subtitle;

  protected SimpleIconBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
