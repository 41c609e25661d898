/*
 * Renders each entry as a checkbox row and keeps the checked entries in its own set. Binding reads
 * the set. A tap toggles the entry, updates that row's binding directly without an adapter notify,
 * and reports the new state to the listener. setSelectedEntries reloads the set from saved state.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.binding.CheckboxEntryBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MultiSelectAdapter extends AdapterDelegate<List<PCFFilterEntry>> {

    /**
     * Membership uses PCFFilterEntry equality, so a saved entry checks a row only if it equals
     * that row's entry.
     */
    private final Set<PCFFilterEntry> selectedEntries = new HashSet<>();
    private final FilterSelectionListener listener;
    private final LifecycleComponent lifecycle;


    MultiSelectAdapter(FilterSelectionListener listener, LifecycleComponent lifecycleComponent) {
        this.listener = listener;
        this.lifecycle = lifecycleComponent;
    }


    @Override
    protected boolean isForViewType(List<PCFFilterEntry> items, int position) {
        // Accepts every in-range position, so every row of the list is a checkbox row.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MultiSelectViewHolder(CheckboxEntryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false, lifecycle));
    }

    @Override
    protected void onBindViewHolder(List<PCFFilterEntry> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MultiSelectViewHolder multiSelectViewHolder = (MultiSelectViewHolder) holder;
        final PCFFilterEntry item = items.get(position);
        multiSelectViewHolder.bind(item, selectedEntries.contains(item));
        // The lambda holds the item of this bind, and each rebind of a recycled holder replaces
        // it.
        multiSelectViewHolder.itemView.setOnClickListener((v) -> onEntryClicked(item, multiSelectViewHolder, v));

    }


    /**
     * The set changes first, so the row and the listener both get the same new state.
     */
    private void onEntryClicked(PCFFilterEntry item, MultiSelectViewHolder multiSelectViewHolder, View v) {
        boolean isNowSelected = toggleEntry(item);
        multiSelectViewHolder.setChecked(isNowSelected);
        listener.onEntrySelected(item, isNowSelected);
    }

    /**
     * Flips membership and returns the new state: with {A}, toggleEntry(A) removes A and returns
     * false, while toggleEntry(B) adds B and returns true.
     */
    public boolean toggleEntry(PCFFilterEntry item) {
        if (selectedEntries.contains(item)) {
            selectedEntries.remove(item);
            return false;
        } else {
            selectedEntries.add(item);
            return true;
        }
    }

    /**
     * Replaces the whole set; the caller must notify the adapter for rows to redraw.
     */
    public void setSelectedEntries(List<PCFFilterEntry> boundEntries) {
        selectedEntries.clear();
        selectedEntries.addAll(boundEntries);
    }

    private static class MultiSelectViewHolder extends RecyclerView.ViewHolder {
        private final CheckboxEntryBinding binding;

        MultiSelectViewHolder(CheckboxEntryBinding checkboxEntryBinding) {
            super(checkboxEntryBinding.getRoot());
            this.binding = checkboxEntryBinding;
        }

        void bind(PCFFilterEntry entry, boolean isChecked) {
            binding.setEntry(entry);
            binding.setChecked(isChecked);
            binding.executePendingBindings();
        }

        void setChecked(boolean isChecked) {
            binding.setChecked(isChecked);
            binding.executePendingBindings();
        }
    }
}
