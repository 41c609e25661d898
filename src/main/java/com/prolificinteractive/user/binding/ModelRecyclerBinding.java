/*
 * Declares the abstract binding holder whose only bound value is a nullable WishListBinding model,
 * kept in a protected field for subclasses to read while binding, with setModel left to the
 * subclass.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.wishlist2.WishListBinding;

public abstract class ModelRecyclerBinding extends ViewDataBinding {
  /**
   * The bound model
   */
  @Nullable
  protected WishListBinding model;

  protected ModelRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable WishListBinding model);
}
