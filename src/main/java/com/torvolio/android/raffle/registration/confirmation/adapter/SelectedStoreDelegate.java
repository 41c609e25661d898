/*
 * Turns a list of registered stores into RecyclerView rows. Each holder inflates a
 * RegisteredStoreBinding tied to the supplied LifecycleComponent. Binding a position sets that
 * position's store on the binding and flushes pending bindings at once. The delegate claims every
 * position inside the list, so it serves every row of the store list.
 */
package com.torvolio.android.raffle.registration.confirmation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.binding.RegisteredStoreBinding;

import java.util.List;

/**
 * A {@link com.hannesdorfmann.adapterdelegates4.AdapterDelegate} for converting the data set of {@link TorvolioRaffleRegisteredStore}s
 * into a set of ViewHolders.
 *
 * It is designed to be used with a RecylcerViewAdapter.
 */
public class SelectedStoreDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioRaffleRegisteredStore>> {
    private final LifecycleComponent lifecycleComponent;

    SelectedStoreDelegate(LifecycleComponent lifecycleComponent) {
        super();
        this.lifecycleComponent = lifecycleComponent;
    }

    @Override
    protected boolean isForViewType(List<TorvolioRaffleRegisteredStore> itemSet, int position) {
        // Claims any in-range position; for a list of 3 stores, positions 0 to 2 match and
        // position 3 does not.
        return position < itemSet.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView attaches the row itself.
        return new StoreViewHolder(RegisteredStoreBinding.inflate(inflater, parent, false, lifecycleComponent));
    }

    @Override
    protected void onBindViewHolder(List<TorvolioRaffleRegisteredStore> itemSet, int position,
                     RecyclerView.ViewHolder holder, List<Object> payloads) {

        // The cast holds because holders for this delegate come from its own onCreateViewHolder.
        StoreViewHolder typedHolder = (StoreViewHolder) holder;

        TorvolioRaffleRegisteredStore item = itemSet.get(position);

        typedHolder.bind(item);
    }
    
    /**
     * A ViewHolder that will bind item information into a
     * {@link RegisteredStoreBinding} object.
     */
    private static class StoreViewHolder extends RecyclerView.ViewHolder {

        private final RegisteredStoreBinding binding;

        StoreViewHolder(RegisteredStoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TorvolioRaffleRegisteredStore store) {
            binding.setStore(store);
            // Executing pending bindings now makes the row show the new store before it is laid
            // out, rather than on the next frame.
            binding.executePendingBindings();
        }
    }

}
