/*
 * Holds the SKU cart rows for a RecyclerView behind one SkuCartItemDelegate. It supports full
 * replacement and single-row removal or insertion, each with the matching change notification.
 */
package com.prolificinteractive.user.cart.adapter.sku;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;

import java.util.ArrayList;
import java.util.List;

public class SkuCartItemAdapter extends ListDelegationAdapter<List<TorvolioCartItem>> {

    SkuCartItemAdapter(SkuCartItemDelegate delegate) {
        delegatesManager.addDelegate(delegate);
        super.setItems(new ArrayList<>());
    }

    /**
     * Positions outside the list, including -1, are ignored, and no notification is sent for them.
     */
    public void removeItem(int position){
        if(position > -1 && position < items.size()){
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Negative positions are ignored. A position equal to the size appends, and one above the size
     * makes ArrayList.add throw IndexOutOfBoundsException.
     */
    public void insertItem(TorvolioCartItem item, int position){
        if(position > -1){
            items.add(position, item);
            notifyItemInserted(position);
        }
    }

    public void setItems(List<TorvolioCartItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own backing list. Changing it directly skips the notify calls, so the
     * RecyclerView is not told to refresh.
     */
    public List<TorvolioCartItem> getItems() {
        return items;
    }

}
