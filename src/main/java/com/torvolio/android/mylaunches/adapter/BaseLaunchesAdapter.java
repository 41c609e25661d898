/*
 * Base adapter for short launch products. The delegation adapter's list holds the real items, and
 * while paging reports a refresh the adapter adds extra positions past the list end for
 * placeholder rows. replaceSorted sorts and installs a new list in one step.
 */
package com.torvolio.android.mylaunches.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.paging.PagingState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseLaunchesAdapter
        extends ListDelegationAdapter<List<ShortMyLaunchProduct>> {

    private PagingState loadMoreState;

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Placeholder rows while more items are being loaded.
        if (loadMoreState != null && loadMoreState.isRefreshing()) {
            // E.g. 10 items with a visible threshold of 3 report 13 rows; positions 10 to 12 have
            // no item and are matched by a delegate such as LoadingDelegate.
            count += loadMoreState.getVisibleThreshold();
        }

        return count;
    }

    public void setLoadMoreState(PagingState loadMoreState) {
        this.loadMoreState = loadMoreState;
    }

    public void replaceSorted(List<ShortMyLaunchProduct> products, Comparator<ShortMyLaunchProduct> sorter) {

        if (products != null) {
            // Sorts the caller's list in place, so the caller sees the new order too; a null list
            // is replaced by an empty one.
            Collections.sort(products, sorter);
            setItems(products);
        } else {
            setItems(new ArrayList<>());
        }

        // Full refresh, since the whole list may have been replaced and reordered.
        notifyDataSetChanged();
    }
}
