/*
 * Row delegate that inflates a StoreDetailBinding for each store in the list and marks a row as
 * selected when its store id matches one in selectedStores. When selectable is set, each row gets
 * a click listener that reports the row position, the store and the opposite of its current
 * selected state to itemListener. selectionMode shows the row label and hides the action for
 * stores with zero quantity. replaceStores and setSelectionMode do not redraw anything, so the
 * owning list adapter must notify afterwards.
 */
package com.torvolio.android.navigation.sms.storesearch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.binding.StoreDetailBinding;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import java.util.ArrayList;
import java.util.List;

public class SelectableStoreAdapter extends AdapterDelegate<List<TorvolioStore>> {

    /**
     * Fixed at construction, and it decides on every bind whether a row gets a click listener
     * through bindSelectable or only a plain bind.
     */
    private final boolean selectable;

    /**
     * Compared by id, not by reference, so a different object with the same id still counts as
     * selected.
     */
    private final List<TorvolioStore> selectedStores = new ArrayList<>();

    private final LifecycleComponent lifecycleComponent;
    private final StoreItemListener itemListener;

    /**
     * Read on every bind, so a change only shows on rows bound after it.
     */
    private boolean selectionMode = false;

    SelectableStoreAdapter(LifecycleComponent lifecycleComponent, StoreItemListener listener, boolean selectable) {
        this.lifecycleComponent = lifecycleComponent;
        this.itemListener = listener;
        this.selectable = selectable;
    }

    //Required for AdapterDelegate
    @Override
    protected boolean isForViewType(List<TorvolioStore> items, int position) {
        // True for every valid position, so this delegate takes every row of the list.
        return position < items.size();
    }
    
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        final StoreDetailBinding binding = StoreDetailBinding.inflate(inflater, parent, false, lifecycleComponent);

        return new SelectableViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioStore> items, int position, RecyclerView.ViewHolder holder,
                     List<Object> payloads) {
        SelectableViewHolder castHolder = (SelectableViewHolder) holder;
        TorvolioStore item = items.get(position);

        // The label is visible exactly when selection mode is on, whichever branch runs.
        if (selectionMode) {
            castHolder.binding.setLabelVisible(true);
        } else {
            castHolder.binding.setLabelVisible(false);
        }

        // Determine if item is selected
        boolean selected = false;

        // A linear scan over the selected stores on every bind; a null item is never marked
        // selected.
        for (TorvolioStore selectedItem : selectedStores) {
            if (item != null && selectedItem.getId().equals(item.getId())) {
                selected = true;
                break;
            }
        }

        //Bind items
        if (selectable) {
            // The lambda captures this holder and item, so a click reports the store that was
            // bound at the time.
            castHolder.bindSelectable(item, selected, view -> onItemClick(castHolder, item, view), selectionMode);
        } else {
            castHolder.bind(item, selectionMode);
        }
    }

    @SuppressWarnings("UnusedParameters")
    private void onItemClick(SelectableViewHolder holder, TorvolioStore item, View view) {
        // The view argument is only forwarded, and the item is passed to notifySelection
        // unchanged.
        notifySelection(holder, item, view);
    }

    // Replace the list of selected stores.
    public void replaceStores(List<TorvolioStore> stores) {
        // Copies the contents, so later changes to the caller's list do not affect selection; rows
        // do not update until the adapter is notified.
        selectedStores.clear();
        selectedStores.addAll(stores);
    }

    private void notifySelection(SelectableStoreAdapter.SelectableViewHolder holder, TorvolioStore store, View view) {
        if (itemListener != null) {
            // The last argument is the state the row would switch to; for example, a row bound
            // with selected true reports false. When the listener is null, clicks do nothing.
            itemListener.onStoreItemClick(view, holder.getAdapterPosition(), store, !holder.isSelected());
        }
    }

    private static class SelectableViewHolder extends RecyclerView.ViewHolder {

        final StoreDetailBinding binding;

        SelectableViewHolder(StoreDetailBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(TorvolioStore store, boolean selectionMode) {
            binding.setStore(store);
            // Without selection, the primary view is always hidden.
            binding.setPrimaryVisible(false);
            hideIfSoldOut(store, selectionMode);
            binding.executePendingBindings();
        }

        void bindSelectable(TorvolioStore store, boolean selected,
                            View.OnClickListener clickListener, boolean selectionMode) {
            binding.setStore(store);
            binding.setPrimaryVisible(true);
            hideIfSoldOut(store, selectionMode);
            binding.setClickListener(clickListener);
            binding.setSelected(selected);
            binding.executePendingBindings();
        }

        void hideIfSoldOut(TorvolioStore store, boolean selectionMode) {
            // Acts only when both conditions hold; for example, a product quantity of 0 in
            // selection mode hides the action button and the primary view, while a quantity of 3
            // leaves them as they were.
            if (store.getProductQty() == 0 && selectionMode) {
                binding.actionButton.setVisibility(View.GONE);
                binding.setPrimaryVisible(false);
            }
        }

        boolean isSelected() {
            // Reads back the value set by the last bindSelectable, which is what notifySelection
            // inverts.
            return binding.isSelected();
        }
    }
}
