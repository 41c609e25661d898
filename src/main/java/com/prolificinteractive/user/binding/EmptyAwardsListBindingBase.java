/*
 * Abstract binding for the empty awards placeholder. It exposes the icon and message views and
 * keeps two flags, hasItems and showEmpty, which subclasses store through the abstract setters and
 * combine into the placeholder's visibility.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyAwardsListBindingBase extends ViewDataBinding {
  public final ImageView icon;

  public final TextView message;

  protected boolean hasItems;

  protected boolean showEmpty;

  protected EmptyAwardsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
  }

  public abstract void setHasItems(boolean hasItems);

  public abstract void setShowEmpty(boolean showEmpty);

}
