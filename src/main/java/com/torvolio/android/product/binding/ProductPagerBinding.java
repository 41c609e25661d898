/*
 * Declares the binding for a layout that contains a ViewPager2 and a CoordinatorLayout. A subclass
 * constructor supplies both, and they are exposed as final fields. A boolean changed value is kept
 * in the @Bindable mChanged field and is set only through the abstract setChanged.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ProductPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CoordinatorLayout coordinator;

  @Bindable
  protected boolean mChanged;

  protected ProductPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.coordinator = coordinator;
  }

  public abstract void setChanged(boolean changed);
}
