package com.prolificinteractive.user.wishlist.grid;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends com.c.a.d_2<List<WishListItem>> {

    /**
     * Instances come from GridAdapterFactory, and GridItemDelegate is the only delegate
     * registered.
     */
    GridAdapter(GridItemDelegate gridItemDelegate) {
        a.a(gridItemDelegate);
        a(new ArrayList<>());
    }

    /**
     * This replaces all cards and redraws everything. An empty list clears the grid.
     */
    public void setItems(List<WishListItem> items) {
        b.clear();
        b.addAll(items);
        notifyDataSetChanged();
    }
}
