/*
 * Drives a wish list's inner image list with the single ProductImageDelegate registered in the
 * constructor; setItems replaces the whole list and redraws every row.
 */
package com.torvolio.android.wishlist.adapter;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import java.util.Collections;
import java.util.List;

public final class ProductImageAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter {

    public ProductImageAdapter(ProductImageDelegate imageDelegate) {
        super();
        delegatesManager.addDelegate(imageDelegate);

        // Starting with an empty list lets item counting work before the first setItems call.
        setItems(Collections.emptyList());
    }

    public final void setItems(List<WishListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
