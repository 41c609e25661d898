/*
 * Holds an in-place list of strings and renders each one through a single ProductItemAdapter
 * delegate, which also holds the selected index. Selecting by index or by value updates that
 * delegate and redraws only the newly selected row.
 */
package com.torvolio.android.raffle.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectableStringAdapter extends ListDelegationAdapter<List<String>> {

    private final ProductItemAdapter itemAdapter;

    public SelectableStringAdapter(ProductItemAdapter itemAdapter) {
        // Registers the delegate that renders each entry
        delegatesManager.addDelegate(itemAdapter);
        this.itemAdapter = itemAdapter;
        // Starts empty so that setItems can clear and refill it in place; the caller's list is
        // copied, not kept.
        this.items = new ArrayList<>();
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Redraws two rows, such as the old and new selected rows, so their activated state matches
     * the delegate.
     */
    public void refreshItems(int first, int second) {
        notifyItemChanged(first);
        notifyItemChanged(second);
    }

    public void selectPosition(int position) {
        itemAdapter.setSelectedPosition(position);
        // The bounds check lets -1 clear the selection without notifying an invalid row; the row
        // that was selected before is not redrawn here.
        if (position > -1 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    public int selectValue(String value) {
        // value must be non-null. Returns -1 for an empty list or empty value; with duplicates the
        // first match wins, so [a, b, a] with "a" selects and returns 0.
        if (!items.isEmpty() && !value.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (value.equals(items.get(i))) {
                    selectPosition(i);
                    return i;
                }
            }
        }
        return -1;
    }
}
