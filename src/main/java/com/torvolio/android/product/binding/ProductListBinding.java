/*
 * Declares the contract for a layout that wraps a RecyclerView. It holds a RecyclerViewModel and
 * an expanded flag, each set through an abstract setter. ProductListBindingImpl implements both
 * setters and reads the two protected fields when it rebinds the views.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * A wrapper for recycler view
 */
public abstract class ProductListBinding extends ViewDataBinding {
  @Bindable
  protected RecyclerViewModel mModel;

  @Bindable
  protected boolean mExpanded;

  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(RecyclerViewModel model);

  public abstract void setExpanded(boolean expanded);
}
