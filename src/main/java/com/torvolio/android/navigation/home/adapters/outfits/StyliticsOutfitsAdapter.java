/*
 * Backs a list of Stylitics outfits for a RecyclerView, routing every row to the single delegate
 * passed in, which inflates and binds image cells; replacing the list redraws every row.
 */
package com.torvolio.android.navigation.home.adapters.outfits;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.shop.TorvolioStyliticsOutfit;

import java.util.ArrayList;
import java.util.List;

public final class  StyliticsOutfitsAdapter extends ListDelegationAdapter<List<TorvolioStyliticsOutfit>> {
    private final StyliticsOutfitsDelegate delegate;

    public StyliticsOutfitsAdapter(StyliticsOutfitsDelegate styliticsOutfitsDelegate) {
        this.delegate = styliticsOutfitsDelegate;
        delegatesManager.addDelegate(styliticsOutfitsDelegate);
        // Starts with an empty list so getItemCount works before any data arrives.
        setItems(new ArrayList<>());
    }

    public final StyliticsOutfitsDelegate getDelegate() {
        return delegate;
    }

    /**
     * Keeps the caller's list reference as the backing items, then refreshes all rows.
     */
    public final void setItems(List<TorvolioStyliticsOutfit> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    // Shows at most 14 items
    @Override
    public int getItemCount() {
        return kotlin.ranges.RangesKt.coerceAtMost(this.items.size(), 14);
    }
}
