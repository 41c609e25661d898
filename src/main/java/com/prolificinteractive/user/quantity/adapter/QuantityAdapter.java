/*
 * List adapter for quantity rows that keeps a single QuantityDelegate both to draw rows and to
 * track the selected quantity. setQuantities and setMaxQuantity each replace the whole item list,
 * and every change ends with notifyDataSetChanged.
 */
package com.prolificinteractive.user.quantity.adapter;

import java.util.ArrayList;
import java.util.List;

public class QuantityAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Integer>> {

    private final QuantityDelegate delegate;

    QuantityAdapter(QuantityDelegate delegate) {
        // Register the delegate and start with an empty item list
        delegatesManager.addDelegate(delegate);
        this.delegate = delegate;
        setItems(new ArrayList<>());
    }

    public void setQuantities(List<Integer> quantities) {
        items.clear();
        // Copies the values into the adapter's own list, so later changes to the caller's list do
        // not show up here.
        items.addAll(quantities);
        notifyDataSetChanged();
    }

    public void setSelectedQuantity(int quantity) {
        delegate.setSelectedValue(quantity);
        notifyDataSetChanged();
    }

    public void setMaxQuantity(int max) {
        items.clear();
        // Example: max 3 gives items 1, 2, 3; a max of 0 or less leaves the list empty.
        for (int q = 1; q <= max; q++) {
            items.add(q);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }
}
