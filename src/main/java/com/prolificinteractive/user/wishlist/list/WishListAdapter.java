package com.prolificinteractive.user.wishlist.list;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.ArrayList;
import java.util.List;

public class WishListAdapter extends com.c.a.d_2<List<WishListItem>> {
    /**
     * Instances come from WishListAdapterFactory, and WishListItemDelegate is the only delegate
     * registered.
     */
    WishListAdapter(WishListItemDelegate wishListItemDelegate) {
        a.a(wishListItemDelegate);
        a(new ArrayList<>());
    }

    /**
     * This replaces all contents and redraws everything. An empty list clears the view.
     */
    public void setItems(List<WishListItem> items) {
        b.clear();
        b.addAll(items);
        notifyDataSetChanged();
    }
}
