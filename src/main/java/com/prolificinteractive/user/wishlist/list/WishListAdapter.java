/*
 * Adapter for wish-list rows whose one delegate binds every position; setItems replaces the held
 * contents and redraws all rows.
 */
package com.prolificinteractive.user.wishlist.list;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.ArrayList;
import java.util.List;

public class WishListAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<WishListItem>> {
    WishListAdapter(WishListItemDelegate wishListItemDelegate) {
        delegatesManager.addDelegate(wishListItemDelegate);
        // super.setItems is needed here because the override below calls clear() on the list,
        // which is still null at this point.
        super.setItems(new ArrayList<>());
    }

    /**
     * items must not be null, nor the adapter's own list, because that list is cleared before
     * addAll copies from it.
     */
    public void setItems(List<WishListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
