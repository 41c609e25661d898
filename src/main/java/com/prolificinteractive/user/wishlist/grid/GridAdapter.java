/*
 * Adapter for wish-list grid cards whose one delegate binds every row; setItems swaps in new
 * contents and redraws all rows.
 */
package com.prolificinteractive.user.wishlist.grid;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<WishListItem>> {

    GridAdapter(GridItemDelegate gridItemDelegate) {
        delegatesManager.addDelegate(gridItemDelegate);
        // super.setItems is used because the override would call clear() on the still-null list.
        super.setItems(new ArrayList<>());
    }

    public void setItems(List<WishListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
