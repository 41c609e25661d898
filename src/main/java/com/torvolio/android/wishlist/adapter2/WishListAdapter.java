package com.torvolio.android.wishlist.adapter2;

import com.torvolio.android.api.entities.wishlist.WishList;

import java.util.Collections;
import java.util.List;

public final class WishListAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<WishList>> {

    /**
     * The two delegates claim separate positions (0 here, 1 onwards in WishListDelegate), so each
     * row matches only one of them.
     */
    public WishListAdapter(WishListDelegate delegate, CreateWishListDelegate createWishListDelegate) {
        // Register both delegates with the library's delegates manager.
        delegatesManager.addDelegate(delegate);
        delegatesManager.addDelegate(createWishListDelegate);

        // Start with an empty list; the real lists arrive through setItems.
        setItems(Collections.emptyList());
    }

    public final void setItems(List<WishList> items) {
        // The adapter holds the given list itself, and the whole list is redrawn because nothing
        // is diffed.
        this.items = items;
        notifyDataSetChanged();
    }
}
