/*
 * Abstract binding for a calendar sort/filter screen. It holds the app bar, clear button, calendar
 * view and toolbar, and declares four bindable variables: a navigation view model, apply and clear
 * click listeners, and a checked flag. The constructor only stores the views the subclass passes,
 * in the order appBar, clearButton, calendar, toolbar. All setters are abstract and are
 * implemented by the subclass.
 */
package com.torvolio.android.sortandfilter.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class SortFilterCalendarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected NavigationViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mApplyListener;

  @Bindable
  protected View.OnClickListener mClearListener;

  /**
   * Boxed, so it can be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mChecked;

  protected SortFilterCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button clearButton, MaterialCalendarView calendar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clearButton = clearButton;
    this.calendarView = calendar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  public abstract void setApplyListener(@Nullable View.OnClickListener applyListener);

  public abstract void setClearListener(@Nullable View.OnClickListener clearListener);

  public abstract void setChecked(@Nullable Boolean checked);
}
