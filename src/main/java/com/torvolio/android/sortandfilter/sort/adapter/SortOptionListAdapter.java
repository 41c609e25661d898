/*
 * Holds the list of sort options and moves the checked mark between them, keeping the selected
 * sort key in the SortOptionAdapter delegate. setItems replaces the list and redraws every row,
 * while selectOption and clearSelection update that key and notify only the rows whose state
 * changes.
 */
package com.torvolio.android.sortandfilter.sort.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.pcf.core.models.PCFSortOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that handles a list of sort options and the selected one.
 */
public class SortOptionListAdapter extends ListDelegationAdapter<List<PCFSortOption>> {

    private final SortOptionAdapter optionAdapter;

    public SortOptionListAdapter(SortOptionAdapter optionAdapter) {
        // Registers the delegate that renders each sort option row.
        delegatesManager.addDelegate(optionAdapter);
        this.optionAdapter = optionAdapter;
        setItems(new ArrayList<>());
    }

    @Override
    public void setItems(List<PCFSortOption> options) {
        // A null list is replaced by an empty one, so later loops over items do not fail.
        if (options != null)
            super.setItems(options);
        else
            setItems(new ArrayList<>());

        notifyDataSetChanged();
    }

    public void selectOption(PCFSortOption option) {
        if (option == null) {
            clearSelection();
            return;
        }

        String oldSort = optionAdapter.getSelectedSort();
        String newSort = option.getSort();

        optionAdapter.setSelectedSort(newSort);

        // b holds the adapter's current items.
        for (int i = 0; i < items.size(); i++) {
            PCFSortOption sortOption = items.get(i);

            // Rebinds both the newly selected row and the previously selected one. For example,
            // moving from key A to key B notifies the rows holding A and B, and reselecting A
            // notifies only the row holding A.
            if (sortOption.getSort().equals(newSort)
                    || sortOption.getSort().equals(oldSort)) {
                notifyItemChanged(i);
            }
        }
    }

    public String getSelectedSort() {
        return optionAdapter.getSelectedSort();
    }

    public void clearSelection() {
        String oldSort = optionAdapter.getSelectedSort();
        optionAdapter.setSelectedSort(null);

        for (int i = 0; i < items.size(); i++) {
            PCFSortOption sortOption = items.get(i);

            // Notifies only the first row holding the old key; a null old key matches no row, so
            // nothing is redrawn.
            if (sortOption.getSort().equals(oldSort)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

}
