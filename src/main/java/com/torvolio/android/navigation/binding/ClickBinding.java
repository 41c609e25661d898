/*
 * Abstract binding holding a WishListBinding view model and a click listener, with abstract
 * setters that subclasses implement to store each value and refresh the root view.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.wishlist2.WishListBinding;

public abstract class ClickBinding extends ViewDataBinding {
  protected WishListBinding mViewModel;

  protected View.OnClickListener mClickListener;

  protected ClickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WishListBinding viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
