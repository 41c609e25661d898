/*
 * Abstract binding holding a launch date, null until a subclass stores one through setLaunchDate
 * and displays it on rebind.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LaunchDateBinding extends ViewDataBinding {
  protected org.threeten.bp.ZonedDateTime launchDate;

  protected LaunchDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLaunchDate(org.threeten.bp.ZonedDateTime launchDate);

}
