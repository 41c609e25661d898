/*
 * Renders each filter as a bound row whose subtitle summarizes that filter's selected entries, and
 * passes row taps to an injected click listener. FilterAdapter supplies the filter list and calls
 * replaceEntries with the current selections before redrawing, so onBindViewHolder reads subtitles
 * from entriesByFilter at bind time. A subtitle shows at most three entries, using labels for most
 * filters and formatted dates for the launch date filter, wrapped in a formatted string resource.
 */
package com.torvolio.android.sortandfilter.filter.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.R;
import com.torvolio.android.sortandfilter.binding.FilterBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that manages a list of filters.
 */
public class FilterListAdapter extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioFilter>> {

    /**
     * Receives the view, adapter position and filter of each tapped row.
     */
    private final ItemClickListener2<TorvolioFilter> clickListener;
    /**
     * Keyed by TorvolioFilter, so subtitle lookups depend on its equals and hashCode. A filter with
     * no key gets the no-entries text.
     */
    private final Map<TorvolioFilter, List<PCFFilterEntry>> entriesByFilter = new HashMap<>();
    private final LifecycleComponent lifecycle;
    private final Resources resources;

    FilterListAdapter(
            ItemClickListener2<TorvolioFilter> clickListener,
            LifecycleComponent lifecycle,
            Resources resources
    ) {
        this.clickListener = clickListener;
        this.lifecycle = lifecycle;
        this.resources = resources;
    }

    @Override
    protected boolean isForViewType(List<TorvolioFilter> items, int position) {
        // Claims every in-range position, since it is the only delegate FilterAdapter registers.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new FilterViewHolder(FilterBinding.inflate(inflater, parent, false, lifecycle));
    }

    @Override
    protected void onBindViewHolder(
            List<TorvolioFilter> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payload
    ) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        TorvolioFilter item = items.get(position);

        viewHolder.bind(item, buildSubtitle(item, entriesByFilter.get(item)));

        // The listener is set again on every bind because recycled holders move between items, so
        // it must capture the current item.
        viewHolder.itemView.setOnClickListener(
                view -> onItemClicked(viewHolder, item, view)
        );
    }

    private void onItemClicked(
            FilterViewHolder viewHolder,
            TorvolioFilter options,
            View view
    ) {
        // The position is read at tap time rather than captured at bind time, because rows can
        // move after binding; it is NO_POSITION if the row was removed before the tap is handled.
        int position = viewHolder.getAdapterPosition();

        clickListener.onItemClick(view, position, options);
    }

    /**
     * Clears the map before copying, so filters left out of the new map fall back to the
     * no-entries text instead of keeping stale entries.
     */
    public void replaceEntries(Map<TorvolioFilter, List<PCFFilterEntry>> entries) {
        entriesByFilter.clear();
        entriesByFilter.putAll(entries);
    }

    private String buildSubtitle(
            TorvolioFilter filter,
            List<PCFFilterEntry> selected
    ) {
        // An empty list gets the same text as a missing one.
        if (selected == null || selected.isEmpty()) {
            return resources.getString(R.string.sortandfilter_entries_no_entries);
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < selected.size(); i++) {
            // Stops after three entries. For example, five labels A to E give "A, B, C..." and D
            // and E are dropped.
            if (i >= 3) {
                break;
            }

            PCFFilterEntry entry = selected.get(i);

            if (i != 0) {
                // For launchDate, matched in any case, entries are joined with " - " and each
                // value is parsed as a date and formatted as "MMMM dd".
                builder.append(filter.getId().equalsIgnoreCase("launchDate")
                        ? " - " : ", ");
            }

            // Filters other than launchDate show the entry's label, not its value.
            builder.append(filter.getId().equalsIgnoreCase("launchDate")
                    ? DateUtils.formatZonedDateTime(
                    DateUtils.parseZonedDateTime(entry.getValue()),
                    "MMMM dd"
            ) : entry.getLabel());

            // The ellipsis follows the third entry whenever that entry is reached, so exactly
            // three entries also end with "...".
            if (i == 2) {
                builder.append("...");
            }
        }

        // The joined text is passed as the format argument of the wrapper string resource, so that
        // resource sets the final layout of the subtitle.
        return resources.getString(R.string.sortandfilter_entries_formatted, builder);
    }

    /**
     * Class that holds onto views for a single item in the RecyclerView.
     */
    private static class FilterViewHolder extends RecyclerView.ViewHolder {

        private final FilterBinding binding;

        FilterViewHolder(FilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TorvolioFilter filterOptions, String label) {
            binding.setFilter(filterOptions);
            binding.setLabel(label);
            // Applies the new variables at once, so the row shows this item's data before it is
            // measured rather than on a later frame.
            binding.executePendingBindings();
        }
    }

}
