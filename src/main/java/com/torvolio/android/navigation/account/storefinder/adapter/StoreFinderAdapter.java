/*
 * RecyclerView adapter for store rows, in which the single StoreFinderDelegate renders every item.
 */
package com.torvolio.android.navigation.account.storefinder.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StoreFinderAdapter
    extends ListDelegationAdapter<List<TorvolioStore>>
{

    public StoreFinderAdapter(StoreFinderDelegate storeFinderDelegate)
    {
        delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate)storeFinderDelegate);
        // Starting with an empty list gives the adapter a list before the first real one arrives.
        setItems(CollectionsKt.emptyList());
    }

    public final void setItems(List<TorvolioStore> items)
    {
        // The given list is kept by reference, and the whole list is redrawn with no per-item
        // diff.
        this.items = items;
        notifyDataSetChanged();
    }
}
