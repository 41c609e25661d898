/*
 * Declares the shared form of the swipe-to-refresh list binding, exposing the refresh layout and
 * the empty message view. It holds six inputs, from a click listener to a wish-list binding, which
 * subclasses assign through abstract setters. ActivitySavedItemsBinding implements those setters
 * so that each one marks its own dirty bit.
 */
package com.torvolio.android.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public abstract class SwipeRefreshBindingBase extends ViewDataBinding {

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyMessage;

  protected View.OnClickListener clickListener;

  protected MessageViewModel listViewModel;

  protected NavigationViewModel viewModel;

  /**
   * Loading and refreshing are boxed and may be null. ActivitySavedItemsBinding unboxes them with
   * safeUnbox, so null acts as false.
   */
  protected Boolean loading;

  protected Boolean refreshing;

  protected WishListBinding user;

  /**
   * The refresh layout and empty message come from the slots the subclass located by id.
   */
  protected SwipeRefreshBindingBase(Object bindingComponent, View root, int localFieldCount,
      SwipeRefreshLayout refreshLayout, TextView emptyMessage) {
    super(bindingComponent, root, localFieldCount);
    this.refreshLayout = refreshLayout;
    this.emptyMessage = emptyMessage;
  }

  public abstract void setClickListener(android.view.View.OnClickListener clickListener);

  public abstract void setListViewModel(MessageViewModel listViewModel);

  public abstract void setViewModel(NavigationViewModel viewModel);

  public abstract void setLoading(Boolean loading);

  public abstract void setRefreshing(Boolean refreshing);

  public abstract void setUser(WishListBinding user);

}
