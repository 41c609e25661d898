/*
 * List adapter with a StoreAdapter as its only delegate, which renders every row. It sorts and
 * shows stores, and passes a replaced selection on to the delegate.
 */
package com.torvolio.android.navigation.sms.storesearch.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreListAdapter extends ListDelegationAdapter<List<TorvolioStore>> {

    private final StoreAdapter adapterStores;

    StoreListAdapter(StoreAdapter storeAdapter) {
        super();

        delegatesManager.addDelegate(storeAdapter);

        this.adapterStores = storeAdapter;

        // Starts with an empty list, so getItems is never null after construction.
        setStores(new ArrayList<>());
    }

    public void setStores(List<TorvolioStore> item) {
        if (item != null) {
            // Sorts the caller's list in place by the natural ordering of TorvolioStore.
            Collections.sort(item);
            setItems(item);
        } else {
            // A null list becomes an empty one; both this call and the recursive one notify.
            setStores(new ArrayList<>());
        }

        notifyDataSetChanged();
    }

    public void replaceStores(List<TorvolioStore> stores) {
        // Does not notify, so checked states only change on the next redraw.
        adapterStores.replaceStores(stores);
    }

    public List<TorvolioStore> getStores() {
        return getItems();
    }
}
