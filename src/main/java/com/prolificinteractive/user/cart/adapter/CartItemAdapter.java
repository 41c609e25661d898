package com.prolificinteractive.user.cart.adapter;

import com.c.a.d_2;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;

import java.util.ArrayList;
import java.util.List;

public class CartItemAdapter extends d_2<List<TorvolioCartItem>> {

    CartItemAdapter(CartItemDelegate delegate) {
        a.a(delegate);
        // Starts empty; setItems replaces the whole list and redraws every row.
        setItems(new ArrayList<>());
    }

    public void setItems(List<TorvolioCartItem> items) {
        b.clear();
        b.addAll(items);
        notifyDataSetChanged();
    }
}
