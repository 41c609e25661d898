/*
 * Holds the cart rows for a RecyclerView and passes every row to a single CartItemDelegate,
 * replacing the whole list on each update.
 */
package com.prolificinteractive.user.cart.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;

import java.util.ArrayList;
import java.util.List;

public class CartItemAdapter extends ListDelegationAdapter<List<TorvolioCartItem>> {

    CartItemAdapter(CartItemDelegate delegate) {
        delegatesManager.addDelegate(delegate);
        // Gives the inherited items field a mutable list up front, because the setItems override
        // below only clears and refills that list.
        super.setItems(new ArrayList<>());
    }

    public void setItems(List<TorvolioCartItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
