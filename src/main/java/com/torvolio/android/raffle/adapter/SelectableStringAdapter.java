package com.torvolio.android.raffle.adapter;

import com.c.a.d_2;

import java.util.ArrayList;
import java.util.List;

public class SelectableStringAdapter extends d_2<List<String>> {

    private final ProductItemAdapter itemAdapter;

    public SelectableStringAdapter(ProductItemAdapter itemAdapter) {
        // Registers the delegate that renders each entry
        a.a(itemAdapter);
        this.itemAdapter = itemAdapter;
        // The list starts empty rather than null, so size and lookups work before the first
        // setItems call.
        setItems(new ArrayList<>());
    }

    public void setItems(List<String> items) {
        // Replaces the contents instead of appending, then redraws every row.
        b.clear();
        b.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Redraws exactly two rows; passing the same index twice notifies it twice.
     */
    public void refreshItems(int first, int second) {
        notifyItemChanged(first);
        notifyItemChanged(second);
    }

    public void selectPosition(int position) {
        itemAdapter.setSelectedPosition(position);
        // The selection is stored even when out of range, but only an in-range row is redrawn.
        if (position > -1 && position < b.size()) {
            notifyItemChanged(position);
        }
    }

    public int selectValue(String value) {
        // Value must be non-null. An empty list or empty value returns -1 and leaves the selection
        // as it was; with duplicates, the first match wins.
        if (!b.isEmpty() && !value.isEmpty()) {
            for (int i = 0; i < b.size(); i++) {
                if (value.equals(b.get(i))) {
                    selectPosition(i);
                    return i;
                }
            }
        }
        return -1;
    }
}
