/*
 * Abstract binding for a list-based sort/filter screen with a toolbar. It keeps the app bar, clear
 * button and toolbar views, and declares bindable variables for a navigation view model, a filter
 * RecyclerViewModel, a checked flag and apply and clear listeners. The constructor stores the
 * views in the order appBar, clearButton, toolbar; the setters are abstract.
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
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class SortFilterToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * Separate from the navigation model; the implementation passes it to the RecyclerView
   * configuration.
   */
  @Bindable
  protected RecyclerViewModel mFilterModel;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected View.OnClickListener mApplyListener;

  @Bindable
  protected View.OnClickListener mClearListener;

  protected SortFilterToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button clearButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clearButton = clearButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  public abstract void setFilterModel(@Nullable RecyclerViewModel filterModel);

  public abstract void setApplyListener(@Nullable View.OnClickListener applyListener);

  public abstract void setClearListener(@Nullable View.OnClickListener clearListener);

  public abstract void setChecked(@Nullable Boolean checked);
}
