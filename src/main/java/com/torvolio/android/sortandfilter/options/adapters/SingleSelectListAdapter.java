/*
 * List adapter whose only delegate is the radio row delegate. It listens for that delegate's
 * position changes to redraw the old and new rows, and maps a saved entry back to a row by
 * comparing getValue().
 */
package com.torvolio.android.sortandfilter.options.adapters;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectListAdapter extends BaseFilterEntryAdapter implements PositionChangeListener {

    private final SingleSelectAdapter delegate;

    SingleSelectListAdapter(SingleSelectAdapter singleSelectAdapter) {
        super();
        delegate = singleSelectAdapter;
        delegatesManager.addDelegate(delegate);
        delegate.setPositionListener(this);
        // The empty start list lets applySelection and onPositionChanged read items before any
        // rows arrive.
        setEntries(new ArrayList<>());
    }

    @Override
    public void applySelection(List<PCFFilterEntry> boundEntries) {
        if (boundEntries.isEmpty()) {
            delegate.selectPosition(-1);
            notifyDataSetChanged();
            return;
        }
        PCFFilterEntry selectedEntry = boundEntries.get(0);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getValue().equals(selectedEntry.getValue())) {
                // selectPosition toggles, so a row that was already selected is selected again.
                if (!delegate.selectPosition(i)) {
                    delegate.selectPosition(i);
                }
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onPositionChanged(int selectedPosition, int previouslySelectedPosition) {
        // Positions outside the list, such as -1, are skipped.
        if (previouslySelectedPosition >= 0 && previouslySelectedPosition < items.size()) {
            notifyItemChanged(previouslySelectedPosition);
        }

        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(selectedPosition);
        }
    }
}
