/*
 * Backs the recently-purchased list for a RecyclerView, sending every row to the single delegate
 * supplied. Unlike the outfit and recommendation adapters, it shows every item with no count cap.
 */
package com.torvolio.android.navigation.home.adapters2;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.shop.RecentlyPurchasedProducts;

import java.util.ArrayList;
import java.util.List;

public final class RecentlyPurchasedAdapter extends ListDelegationAdapter<List<RecentlyPurchasedProducts>> {
    private final RecentlyPurchasedDelegate delegate;

    public RecentlyPurchasedAdapter(RecentlyPurchasedDelegate recentlyPurchasedDelegate) {
        this.delegate = recentlyPurchasedDelegate;
        delegatesManager.addDelegate(recentlyPurchasedDelegate);
        // Starts with an empty list so counting works before data arrives.
        setItems(new ArrayList<>());
    }

    public final void setItems(List<RecentlyPurchasedProducts> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
