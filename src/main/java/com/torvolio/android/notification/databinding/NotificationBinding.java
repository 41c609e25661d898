/*
 * Abstract binding for the item_notification layout. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout and cast the result to this type. Callers then
 * pass a Notification to setItem, which concrete subclasses implement to update the views.
 */
package com.torvolio.android.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.R;

public abstract class NotificationBinding extends ViewDataBinding {

  /**
   * Protected so that subclass setItem implementations can store and read the bound Notification.
   */
  protected Notification mItem;

  protected NotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as the default on DataBindingUtil, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object bindingComponent) {
    return ((NotificationBinding)inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, bindingComponent));
  }

  public abstract void setItem(Notification item);
}
