/*
 * Static setters that each write one dependency into a field of AddToWishListFragment. Each
 * assigns its argument as given, with no null check, and a second call overwrites the earlier
 * value. No setter reads another field, so the four may run in any order.
 */
package com.torvolio.android.wishlist.addto;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.ui.wishlist.adapter.WishListAdapter;

public final class WishListFragmentMembersInjector
{
  public static void injectAdapter(AddToWishListFragment paramAddToWishListFragment, WishListAdapter paramWishListAdapter)
  {
    paramAddToWishListFragment.addToWishListAdapter = paramWishListAdapter;
  }
  
  public static void injectBinding(AddToWishListFragment paramAddToWishListFragment, MessageViewModel paramMessageViewModel)
  {
    paramAddToWishListFragment.snackbarConfig = paramMessageViewModel;
  }
  
  public static void injectDataBinding(AddToWishListFragment paramAddToWishListFragment, RecyclerViewModel paramRecyclerViewModel)
  {
    paramAddToWishListFragment.addToWishListRv = paramRecyclerViewModel;
  }
  
  public static void injectViewModel(AddToWishListFragment paramAddToWishListFragment, WishListViewModel paramWishListViewModel)
  {
    paramAddToWishListFragment.viewModel = paramWishListViewModel;
  }
}
