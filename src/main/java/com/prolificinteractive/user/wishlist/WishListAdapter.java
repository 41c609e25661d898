/*
 * Delegation adapter that shows wish-list items through three delegates whose view-type checks
 * split the list by size and position. One or two items use the default delegate. With three or
 * more, positions repeat in the pattern small, small, large. The list is replaced wholesale and
 * every row is refreshed.
 */
package com.prolificinteractive.user.wishlist;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WishListAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter {
  public WishListAdapter(DefaultWishListDelegate defaultDelegate, SmallGridWishListDelegate smallGridDelegate, LargeGridWishListDelegate largeGridDelegate) {
    com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager delegatesManager = this.delegatesManager;
    // The three delegates are registered with the library's delegates manager, which then picks
    // the delegate for each row.
    delegatesManager.addDelegate(defaultDelegate);
    delegatesManager.addDelegate(smallGridDelegate);
    delegatesManager.addDelegate(largeGridDelegate);
    // Starting with an empty list means the item count is zero before any data is set.
    setItems((Object) CollectionsKt.emptyList());
  }

  public final void setItems(List<WishListItem> items) {
    this.items = items;
    // A full refresh rebinds every row, which covers rows whose delegate changes when the list
    // size crosses three.
    notifyDataSetChanged();
  }
}
