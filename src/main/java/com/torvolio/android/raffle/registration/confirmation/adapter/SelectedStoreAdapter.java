package com.torvolio.android.raffle.registration.confirmation.adapter;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the adapter for a RecyclerView that contains a list of stores.
 *
 * It can be constructed with a reference to a  {@link SelectedStoreDelegate} and then its
 * data set can be set dynamically via the {@link SelectedStoreAdapter#setStores(List)} function.
 */
public class SelectedStoreAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<TorvolioRaffleRegisteredStore>> {

    /**
     * Constructs a new adapter with an empty data set. Set its data using the
     * {@link SelectedStoreAdapter#setStores(List)} function.
     * @param delegate The RecyclerViewAdapterDelegate used to translate the data set into views.
     */
    SelectedStoreAdapter(SelectedStoreDelegate delegate) {
        super();
        // The delegate is handed over before the first setStores call.
        delegatesManager.addDelegate(delegate);
        setStores(new ArrayList<>());
    }

    /**
     * Sets the adapter's data set to the specified list of {@link TorvolioRaffleRegisteredStore}.
     *
     * @param stores Null clears current data.
     */
    public void setStores(List<TorvolioRaffleRegisteredStore> stores) {
        // A null list is replaced with an empty one, so the adapter never holds null. On that path
        // the change is notified twice, once inside the recursive call.
        if(stores != null) {
            this.setItems(stores);
        } else {
            setStores(new ArrayList<>());
        }
        this.notifyDataSetChanged();
    }

}
