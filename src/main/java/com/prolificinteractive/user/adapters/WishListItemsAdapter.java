package com.prolificinteractive.user.adapters;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.List;

/**
 * Adapter for the items of one wish list, laid out by WishListBinding (a grid gives every third
 * item two spans). Setting the items redraws every row.
 */
public class WishListItemsAdapter extends ListDelegationAdapter<List<WishListItem>> {

    @Override
    public void setItems(List<WishListItem> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }
}
