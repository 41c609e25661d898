/*
 * Abstract binding for the loading layout with one bindable flag, mLoading. It exposes no views
 * and leaves setLoading to the subclass.
 */
package com.torvolio.android.shopsimilar.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShopSimilarLoadingBinding extends ViewDataBinding{
  // Bound data fields
  @Bindable
  protected boolean mLoading;

  protected ShopSimilarLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(boolean Loading);
}
