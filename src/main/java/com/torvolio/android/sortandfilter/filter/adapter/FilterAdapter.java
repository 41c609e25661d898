/*
 * Holds the list of filters shown on the filter screen and hands row rendering to a single
 * FilterListAdapter delegate. Each update replaces the item list and the delegate's
 * filter-to-entries map, then redraws every row so the subtitles match the new entries.
 */
package com.torvolio.android.sortandfilter.filter.adapter;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter that manages the list of filter options.
 */
public class FilterAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<TorvolioFilter>> {

    private final FilterListAdapter listAdapter;

    FilterAdapter(FilterListAdapter listAdapter) {
        this.listAdapter = listAdapter;
        // Registers the delegate that renders each filter row.
        delegatesManager.addDelegate(listAdapter);
        // Starts with an empty list so item lookups see an empty list rather than null before the
        // first update.
        setItems(new ArrayList<>());
    }

    public void updateFilters(
            List<TorvolioFilter> filterOptions,
            Map<TorvolioFilter, List<PCFFilterEntry>> entries
    ) {
        if (filterOptions != null)
            setItems(filterOptions);
        else
            setItems(new ArrayList<>());

        // The entries map is replaced before the redraw, so rows bind against the new selections.
        listAdapter.replaceEntries(entries);

        notifyDataSetChanged();
    }

    public void updateEntries(Map<TorvolioFilter, List<PCFFilterEntry>> entries) {
        listAdapter.replaceEntries(entries);
        notifyDataSetChanged();
    }

}
