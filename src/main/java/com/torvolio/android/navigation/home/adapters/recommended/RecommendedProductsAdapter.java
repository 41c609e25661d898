/*
 * Backs the recommended-products row for a RecyclerView. Items are replaced wholesale through
 * setItems, which triggers a full redraw, and every row is handed to the one delegate given at
 * construction.
 */
package com.torvolio.android.navigation.home.adapters.recommended;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;

import java.util.ArrayList;
import java.util.List;

public final class RecommendedProductsAdapter extends ListDelegationAdapter<List<TorvolioShortProduct>> {
    private final RecommendedProductsDelegate delegate;

    public RecommendedProductsAdapter(RecommendedProductsDelegate recommendedProductsDelegate) {
        this.delegate = recommendedProductsDelegate;
        delegatesManager.addDelegate(recommendedProductsDelegate);
        // An empty starting list lets item counting work before any products are set.
        setItems(new ArrayList<>());
    }


    public final void setItems(List<TorvolioShortProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    // Shows at most 14 items
    @Override
    public int getItemCount() {
        return kotlin.ranges.RangesKt.coerceAtMost(this.items.size(), 14);
    }
}
