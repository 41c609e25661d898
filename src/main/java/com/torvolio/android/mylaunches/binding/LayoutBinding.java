/*
 * Abstract binding base for the item_my_launch_pagination layout. It declares no views or
 * variables of its own, and its inflate methods return whatever concrete LayoutBinding the data
 * binding framework creates for that layout.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.mylaunches.R;

abstract public class LayoutBinding extends ViewDataBinding {
  protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount
    );
  }

  /**
   * Uses the process-wide default binding component, so callers need not supply one.
   */
  public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                       Object bindingComponent) {
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.item_my_launch_pagination, root, attachToRoot, bindingComponent);
  }
}
