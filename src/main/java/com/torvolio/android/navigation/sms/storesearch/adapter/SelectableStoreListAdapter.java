/*
 * RecyclerView list adapter with a SelectableStoreAdapter as its only delegate, which renders
 * every row. It sorts and shows the store list, and passes selection state and selection mode on
 * to the delegate. The selected set can be changed with or without a redraw.
 */
package com.torvolio.android.navigation.sms.storesearch.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectableStoreListAdapter extends ListDelegationAdapter<List<TorvolioStore>> {

    private final SelectableStoreAdapter selectableAdapter;

    SelectableStoreListAdapter(SelectableStoreAdapter storeAdapter) {
        super();

        delegatesManager.addDelegate(storeAdapter);

        this.selectableAdapter = storeAdapter;

        // Starts with an empty list, so getStores returns a list rather than null before the first
        // setStores.
        setStores(new ArrayList<>());
    }

    public void setStores(List<TorvolioStore> item) {
        if (item != null) {
            // Sorts the caller's list in place using the natural ordering of TorvolioStore.
            Collections.sort(item);
            setItems(item);
        } else {
            // A null list becomes an empty one; the recursive call notifies once, and this call
            // then notifies again.
            setStores(new ArrayList<>());
        }

        notifyDataSetChanged();
    }

    public void toggleStore(List<TorvolioStore> stores, TorvolioStore newStore) {
        // The selected set becomes the stores list, and every row is redrawn; newStore is not
        // read.
        selectableAdapter.replaceStores(stores);
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectionMode) {
        // Does not redraw, so rows keep their old label state until the next notify.
        selectableAdapter.setSelectionMode(selectionMode);
    }

    public void replaceStores(List<TorvolioStore> stores) {
        // Changes the selected set without notifying, unlike toggleStore.
        selectableAdapter.replaceStores(stores);
    }

    public List<TorvolioStore> getStores() {
        return getItems();
    }
}
