/*
 * Abstract data-binding base for a toolbar layout. It keeps the AppBarLayout and Toolbar views a
 * subclass passes to the constructor, and declares protected slots for a NavigationViewModel, a
 * RecyclerViewModel and a click listener that subclasses can read and assign.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class BaseToolbarBinding
  extends ViewDataBinding
{
  public final AppBarLayout appBar;
  protected NavigationViewModel cartBinding;
  protected View.OnClickListener clickListener;
  protected RecyclerViewModel headerBinding;
  public final Toolbar toolbar;
  
  protected BaseToolbarBinding(Object paramObject, View paramView, int paramInt, AppBarLayout paramAppBarLayout, Toolbar paramToolbar)
  {
    super(paramObject, paramView, paramInt);
    this.appBar = paramAppBarLayout;
    this.toolbar = paramToolbar;
  }
}
