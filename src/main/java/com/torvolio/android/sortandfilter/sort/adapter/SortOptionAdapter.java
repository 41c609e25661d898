/*
 * Renders each sort option as a bound row with a checked state and passes taps to an injected
 * listener. The selected sort key is held here in selectedSort and set by SortOptionListAdapter,
 * which then asks for the affected rows to be rebound. Each bind marks a row checked when its sort
 * key equals selectedSort.
 */
package com.torvolio.android.sortandfilter.sort.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.binding.SortOptionBinding;

import java.util.List;

/**
 * Adapter that handles a list of sort options.
 */
public class SortOptionAdapter extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<PCFSortOption>> {

    private final ItemClickListener2<PCFSortOption> clickListener;
    private final LifecycleComponent lifecycle;
    /**
     * Sort key of the checked option, or null when no option is checked; only rows whose getSort
     * equals it show as checked.
     */
    private String selectedSort;

    SortOptionAdapter(
            ItemClickListener2<PCFSortOption> clickListener,
            LifecycleComponent lifecycle
    ) {
        this.clickListener = clickListener;
        this.lifecycle = lifecycle;
    }

    @Override
    protected boolean isForViewType(List<PCFSortOption> items, int position) {
        // Claims every in-range position, since it is the only delegate SortOptionListAdapter
        // registers.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SortOptionViewHolder(SortOptionBinding.inflate(
                inflater,
                parent,
                false,
                lifecycle
        ));
    }

    @Override
    protected void onBindViewHolder(
            List<PCFSortOption> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payload
    ) {
        SortOptionViewHolder viewHolder = (SortOptionViewHolder) holder;
        PCFSortOption item = items.get(position);

        // Changing selectedSort alone does not redraw any rows; the caller must notify the changed
        // positions, as selectOption and clearSelection do.
        viewHolder.bind(item, item.getSort().equals(selectedSort));

        // The listener is set again on every bind because recycled holders move between items.
        viewHolder.itemView.setOnClickListener(
                view -> onItemClicked(viewHolder, item, view)
        );
    }

    private void onItemClicked(
            SortOptionViewHolder viewHolder,
            PCFSortOption options,
            View view
    ) {
        // The position is read at tap time; it is NO_POSITION if the row was removed before the
        // tap is handled.
        int position = viewHolder.getAdapterPosition();

        clickListener.onItemClick(view, position, options);
    }

    String getSelectedSort() {
        return selectedSort;
    }

    void setSelectedSort(String selectedSort) {
        this.selectedSort = selectedSort;
    }

    /**
     * Class that holds onto a single item in the RecyclerView.
     */
    private static class SortOptionViewHolder extends RecyclerView.ViewHolder {

        private final SortOptionBinding binding;

        SortOptionViewHolder(SortOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PCFSortOption option, boolean isChecked) {
            binding.setSortOption(option);
            binding.setChecked(isChecked);
            binding.executePendingBindings();
        }
    }

}
