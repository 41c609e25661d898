/*
 * Renders each entry as a radio row and tracks at most one chosen row by position, with -1 for
 * none. A tap toggles that position, sets the tapped row's binding directly, reports the entry to
 * the FilterSelectionListener, then tells the position listener which rows to redraw so the old
 * row unchecks on rebind. SingleSelectListAdapter also sets the position from saved state through
 * selectPosition.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.binding.RadioEntryBinding;

import java.util.List;

public final class SingleSelectAdapter extends AdapterDelegate<List<PCFFilterEntry>> {

    private PositionChangeListener positionListener;
    /**
     * -1 means no row is chosen.
     */
    private int selectedPosition = -1;
    private final FilterSelectionListener listener;
    private final LifecycleComponent lifecycle;

    SingleSelectAdapter(FilterSelectionListener listener, LifecycleComponent lifecycleComponent) {
        this.listener = listener;
        this.lifecycle = lifecycleComponent;

    }


    @Override
    protected boolean isForViewType(List<PCFFilterEntry> items, int position) {
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SingleSelectViewHolder(RadioEntryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false, lifecycle));
    }

    @Override
    protected void onBindViewHolder(List<PCFFilterEntry> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SingleSelectViewHolder singleSelectViewHolder = (SingleSelectViewHolder) holder;
        PCFFilterEntry item = items.get(position);
        // A row is checked when its holder's adapter position equals selectedPosition.
        singleSelectViewHolder.bind(item, singleSelectViewHolder.getAdapterPosition() == selectedPosition);
        // The lambda keeps this bind's position and item until the next bind replaces it.
        singleSelectViewHolder.itemView.setOnClickListener((v) -> onItemClicked(singleSelectViewHolder, position, item, v));
    }


    private void onItemClicked(SingleSelectViewHolder singleSelectViewHolder, int position, PCFFilterEntry item, View v) {
        // Update selection
        int currentlySelectedPosition = singleSelectViewHolder.getAdapterPosition();
        // Read before selectPosition changes it, so the old row can still be redrawn.
        int previouslySelectedIndex = selectedPosition;
        // Example: with row 2 chosen, tapping row 5 returns true and the position listener gets 5
        // and 2. Tapping row 5 again returns false and leaves -1.
        boolean isNowSelected = selectPosition(position);

        //Update listeners
        singleSelectViewHolder.setChecked(isNowSelected);
        // Both listeners are optional here, unlike in the checkbox delegate.
        if (listener != null) listener.onSingleEntrySelected(item, isNowSelected);
        if (positionListener != null)
            positionListener.onPositionChanged(currentlySelectedPosition, previouslySelectedIndex);
    }

    /**
     * Toggles: the current position clears the choice to -1 and returns false, and any other
     * position becomes the choice and returns true. So selectPosition(-1) always ends at -1.
     */
    public boolean selectPosition(int position) {
        if (position == selectedPosition) {
            selectedPosition = -1;
            return false;
        } else {
            selectedPosition = position;
            return true;
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setPositionListener(PositionChangeListener positionListener) {
        this.positionListener = positionListener;
    }

    private static class SingleSelectViewHolder extends RecyclerView.ViewHolder {
        private final RadioEntryBinding binding;

        SingleSelectViewHolder(RadioEntryBinding radioEntryBinding) {
            super(radioEntryBinding.getRoot());
            this.binding = radioEntryBinding;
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
