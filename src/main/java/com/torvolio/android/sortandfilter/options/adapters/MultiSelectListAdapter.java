/*
 * List adapter whose only delegate is the checkbox row delegate; applySelection passes saved
 * entries to it and redraws every row.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectListAdapter extends BaseFilterEntryAdapter {

    private final MultiSelectAdapter delegate;

    MultiSelectListAdapter(MultiSelectAdapter multiSelectAdapter) {
        super();
        this.delegate = multiSelectAdapter;
        delegatesManager.addDelegate(delegate);
        // Starting with an empty list keeps items non-null before any rows arrive.
        setEntries(new ArrayList<>());

    }

    public void applySelection(List<PCFFilterEntry> items) {
        delegate.setSelectedEntries(items);
        notifyDataSetChanged();
    }
}
