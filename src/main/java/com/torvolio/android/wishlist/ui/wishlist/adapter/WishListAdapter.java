/*
 * RecyclerView adapter with WishListDelegate as its only delegate. It starts on an empty list, so
 * the item count is zero before data arrives. setItems stores the given list reference and redraws
 * every row.
 */
package com.torvolio.android.wishlist.ui.wishlist.adapter;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.wishlist.WishList;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WishListAdapter
  extends ListDelegationAdapter<List<WishList>>
{
  public WishListAdapter(WishListDelegate paramWishListDelegate)
  {
    delegatesManager.addDelegate(paramWishListDelegate);
    setItems(CollectionsKt.emptyList());
  }
  
  public final void setItems(List<WishList> paramList)
  {
    this.items = paramList;
    notifyDataSetChanged();
  }
}
