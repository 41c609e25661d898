/*
 * Abstract binding for a switch-based sort/filter screen that holds a SwitchCompat and an app bar.
 * It declares nine bindable variables: a navigation view model, filter and sort
 * RecyclerViewModels, apply and clear listeners, a count, and checked, enabled and visible flags.
 * The constructor only stores the two views. Every setter is abstract, so the implementing class
 * decides how each variable reaches the views.
 */
package com.torvolio.android.sortandfilter.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class SortFilterSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppBarLayout appBar;

  @Bindable
  protected NavigationViewModel mViewModel;

  @Bindable
  protected RecyclerViewModel mFilterModel;

  @Bindable
  protected RecyclerViewModel mSortModel;

  @Bindable
  protected View.OnClickListener mApplyListener;

  @Bindable
  protected View.OnClickListener mClearListener;

  @Bindable
  protected Integer mCount;

  /**
   * Checked, enabled and visible are boxed Booleans and may each be null, as their setters'
   * annotations allow.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected Boolean mVisible;

  protected SortFilterSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchView, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.appBar = appBar;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  public abstract void setFilterModel(@Nullable RecyclerViewModel filterModel);

  public abstract void setApplyListener(@Nullable View.OnClickListener applyListener);

  public abstract void setClearListener(@Nullable View.OnClickListener clearListener);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setSortModel(@Nullable RecyclerViewModel sortModel);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setVisible(@Nullable Boolean visible);
}
