package com.prolificinteractive.user.wishlist;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.List;

import kotlin.a.m;

public final class WishListAdapter extends com.c.a.d_2 {
  /**
   * The three delegates split rows by list size and position, so exactly one of them claims each
   * row of a non-empty list.
   */
  public WishListAdapter(DefaultWishListDelegate defaultDelegate, SmallGridWishListDelegate smallGridDelegate, LargeGridWishListDelegate largeGridDelegate) {
    com.c.a.c_2 delegatesManager = this.a;
    delegatesManager.a(defaultDelegate);
    delegatesManager.a(smallGridDelegate);
    delegatesManager.a(largeGridDelegate);
    a((Object) m.a());
  }

  public final void setItems(List<WishListItem> items) {
    // The list is kept as given, and every row is rebound with no diffing.
    this.b = items;
    notifyDataSetChanged();
  }
}
