/*
 * Outer list of wish lists, drawn by two delegates: one for two or more products and one for
 * fewer. Their tests are complementary, so every row matches exactly one delegate.
 */
package com.torvolio.android.wishlist.adapter;

import com.torvolio.android.api.entities.wishlist.WishList;

import java.util.Collections;
import java.util.List;

public final class WishListAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter {

    public WishListAdapter(MultiItemDelegate delegate, SingleItemDelegate emptyWishListDelegate) {
        super();
        delegatesManager.addDelegate(delegate);
        delegatesManager.addDelegate(emptyWishListDelegate);

        setItems(Collections.emptyList());
    }

    public final void setItems(List<WishList> items) {
        this.items = items;
        // Every row is redrawn.
        notifyDataSetChanged();
    }
}
