/*
 * Holds a list of ShortLaunchProduct items for delegate-based binding and pads the row count while
 * an attached PagingState reports more to come, so positions past the end of the list can show
 * loading rows.
 */
package com.torvolio.android.navigation.launch;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.utils.paging.PagingState;

import java.util.ArrayList;
import java.util.List;

public abstract class LaunchPagedAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<ShortLaunchProduct>> {
    private PagingState paginated;

    @Override public int getItemCount() {
        final int count = super.getItemCount();

        // Example: 24 items with a visible threshold of 3 give 27 rows, and positions 24 to 26 lie
        // past the list.
        if (paginated != null && paginated.isRefreshing()) {
            return count + paginated.getVisibleThreshold();
        } else {
            return count;
        }
    }

    public void setPaginated(PagingState paginated) {
        this.paginated = paginated;
    }

    //region Product Api
    public void setProducts(List<ShortLaunchProduct> products) {
        // Null turns into an empty list through a second call, so this method only ever stores a
        // non-null list.
        if (products != null) {
            setItems(products);
        } else {
            setProducts(new ArrayList<>());
        }

        notifyDataSetChanged();
    }

    public void notifyAuthChanged() {
        notifyItemRangeChanged(0, items.size(), "auth");
    }
    //endregion
}
