/*
 * Abstract data-binding base that holds a WishListBinding view model and a click listener, which
 * subclasses read when they rebind the layout's root view.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.wishlist2.WishListBinding;

public abstract class BaseClickBinding extends ViewDataBinding {
  protected WishListBinding mViewModel;

  protected View.OnClickListener mClickListener;

  protected BaseClickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
