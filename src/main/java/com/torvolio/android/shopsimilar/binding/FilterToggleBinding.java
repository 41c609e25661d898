/*
 * Abstract binding for the item_filter_value layout that holds a ToggleButton and a bound
 * SSFilterValue. inflate delegates to ViewDataBinding.inflateInternal and casts the result, and a
 * subclass implements setFilterValue.
 */
package com.torvolio.android.shopsimilar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.shopsimilar.SSFilterValue;

public abstract class FilterToggleBinding extends ViewDataBinding{
  @NonNull
  public final ToggleButton toggle;

  // Bound data fields
  @Bindable
  protected SSFilterValue filterValue;

  protected FilterToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
  }

  @Deprecated
  public static FilterToggleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast assumes the binding created for item_filter_value is a FilterToggleBinding. Any
    // other binding type would throw ClassCastException here.
    return (FilterToggleBinding)ViewDataBinding.inflateInternal(inflater, com.torvolio.android.R.layout.item_filter_value, root, attachToRoot, component);
  }

  public abstract void setFilterValue(@Nullable SSFilterValue FilterValue);
}
