/*
 * Abstract binding for the item_filter_selection layout that exposes two icons, a label and the
 * bound SSFilterValue in mFilterValue. The three-argument inflate passes DataBindingUtil's default
 * component to the four-argument form, which inflates through ViewDataBinding.inflateInternal and
 * casts the result. FilterValueBindingImpl implements setFilterValue by storing the value and
 * writing its text into label.
 */
package com.torvolio.android.shopsimilar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.shopsimilar.SSFilterValue;

public abstract class FilterValueBinding extends ViewDataBinding{
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView label;

  // Bound data fields
  @Bindable
  protected SSFilterValue mFilterValue;

  protected FilterValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }

  public static FilterValueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so callers do not need to
    // pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FilterValueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FilterValueBinding)ViewDataBinding.inflateInternal(inflater, com.torvolio.android.R.layout.item_filter_selection, root, attachToRoot, component);
  }

  public abstract void setFilterValue(@Nullable SSFilterValue FilterValue);
}
