/*
 * Row delegate that inflates a StoreCardBinding for each store and marks a row as checked when its
 * store id matches one in the stores list. When selectable is set, rows are highlighted and get a
 * click listener that reports the position, the store and the opposite of its checked state to
 * itemListener. Otherwise rows are bound without highlight or click handling. replaceStores does
 * not redraw, so the owning list adapter must notify.
 */
package com.torvolio.android.navigation.sms.storesearch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.binding.StoreCardBinding;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends AdapterDelegate<List<TorvolioStore>> {

    /**
     * Fixed at construction; it picks bindSelectable or bind for every row.
     */
    private final boolean selectable;

    /**
     * Holds the selected stores, not the displayed ones, and is matched by id during binding.
     */
    private final List<TorvolioStore> stores = new ArrayList<>();

    private final LifecycleComponent lifecycleComponent;
    private final StoreItemListener itemListener;

    StoreAdapter(LifecycleComponent lifecycleComponent, StoreItemListener listener, boolean selectable) {
        this.lifecycleComponent = lifecycleComponent;
        this.itemListener = listener;
        this.selectable = selectable;
    }

    //Required for AdapterDelegate
    @Override
    protected boolean isForViewType(List<TorvolioStore> items, int position) {
        // True for every valid position, so this delegate handles all rows.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final StoreCardBinding binding = StoreCardBinding.inflate(inflater, parent, false, lifecycleComponent);

        return new StoreViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioStore> items, int position, RecyclerView.ViewHolder holder,
                     List<Object> payloads) {
        StoreViewHolder castHolder = (StoreViewHolder) holder;
        TorvolioStore item = items.get(position);

        // Determine if item is selected
        boolean selected = false;

        // Linear scan by id on every bind; a null item stays unchecked.
        for (TorvolioStore selectedItem : stores) {
            if (item != null && selectedItem.getId().equals(item.getId())) {
                selected = true;
                break;
            }
        }

        //Bind items
        if (selectable) {
            // The click lambda captures this holder and item for the callback.
            castHolder.bindSelectable(item, selected, view -> onItemClick(castHolder, item, view));
        } else {
            castHolder.bind(item);
        }
    }

    @SuppressWarnings("UnusedParameters")
    private void onItemClick(StoreViewHolder holder, TorvolioStore item, View view) {
        notifySelection(holder, item, view);
    }

    // Replace the list of selected stores.
    public void replaceStores(List<TorvolioStore> stores) {
        // Copies the given stores into the selected list; nothing is redrawn until the adapter is
        // notified.
        this.stores.clear();
        this.stores.addAll(stores);
    }

    private void notifySelection(StoreAdapter.StoreViewHolder holder, TorvolioStore store, View view) {
        if (itemListener != null) {
            // Passes the inverse of the checked state; for example, a checked row reports false.
            // When the listener is null, clicks are ignored.
            itemListener.onStoreItemClick(view, holder.getAdapterPosition(), store, !holder.isSelected());
        }
    }

    private static class StoreViewHolder extends RecyclerView.ViewHolder {

        final StoreCardBinding binding;

        StoreViewHolder(StoreCardBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(TorvolioStore store) {
            binding.setStore(store);
            // Plain rows are never highlighted and get no click listener.
            binding.setHighlighted(false);
            binding.executePendingBindings();
        }

        void bindSelectable(TorvolioStore store, boolean selected,
                            View.OnClickListener clickListener) {
            binding.setStore(store);
            binding.setHighlighted(true);
            binding.setClickListener(clickListener);
            binding.setChecked(selected);
            binding.executePendingBindings();
        }

        boolean isSelected() {
            // Returns the checked value set by the last bindSelectable.
            return binding.isChecked();
        }
    }
}
