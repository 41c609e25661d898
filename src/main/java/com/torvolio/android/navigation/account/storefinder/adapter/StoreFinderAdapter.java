package com.torvolio.android.navigation.account.storefinder.adapter;

import com.c.a.d_2;
import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.List;

import kotlin.a.m;

public final class StoreFinderAdapter
    extends d_2
{

    /**
     * The delegate is registered before any items are set.
     */
    public StoreFinderAdapter(StoreFinderDelegate storeFinderDelegate)
    {
        a.a((com.c.a.b_2)storeFinderDelegate);
        a(((Object) (m.a())));
    }

    public final void setItems(List<TorvolioStore> items)
    {
        // Replaces the whole list and redraws every row; there is no per-item diff.
        b = items;
        notifyDataSetChanged();
    }
}
