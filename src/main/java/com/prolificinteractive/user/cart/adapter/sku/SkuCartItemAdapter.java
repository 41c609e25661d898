package com.prolificinteractive.user.cart.adapter.sku;

import com.c.a.d_2;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;

import java.util.ArrayList;
import java.util.List;

public class SkuCartItemAdapter extends d_2<List<TorvolioCartItem>> {

    SkuCartItemAdapter(SkuCartItemDelegate delegate) {
        a.a(delegate);
        setItems(new ArrayList<>());
    }

    public void removeItem(int position){
        // Out-of-range positions are ignored; only the removed row is notified.
        if(position > -1 && position < b.size()){
            b.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void insertItem(TorvolioCartItem item, int position){
        // Negative positions are ignored.
        if(position > -1){
            b.add(position, item);
            notifyItemInserted(position);
        }
    }

    /**
     * Passing the list from getItems() empties the adapter, since it is cleared before copying.
     */
    public void setItems(List<TorvolioCartItem> items) {
        b.clear();
        b.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changes through it skip the notify calls.
     */
    public List<TorvolioCartItem> getItems() {
        return b;
    }

}
