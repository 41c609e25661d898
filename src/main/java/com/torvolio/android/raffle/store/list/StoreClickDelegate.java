/*
 * Binds each store to a data-bound action row tied to the given lifecycle and wires the row's
 * click to the listener. It matches every in-range position and keeps no selection state. It
 * always reports the selection flag as false, so a listener shared with the selectable delegate
 * learns nothing about selection from these clicks.
 */
package com.torvolio.android.raffle.store.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.binding.StoreActionBinding;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import java.util.List;

/**
 * Adapter delegate for a list of Torvolio Stores that reports click events to a listener.
 */
public class StoreClickDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioStore>> {
  private final LifecycleComponent lifecycle;

  private final StoreItemListener listener;

  StoreClickDelegate(LifecycleComponent lifecycle, StoreItemListener listener) {
    this.lifecycle = lifecycle;
    this.listener = listener;
  }

  @Override
  protected boolean isForViewType(List<TorvolioStore> items, int position) {
    // Claims every position within the list, so it serves all rows of an adapter such as
    // MutableStoreListModel.
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    StoreActionBinding binding =
            StoreActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false, lifecycle);

    return new StoreClickViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<TorvolioStore> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    StoreClickViewHolder selectableHolder = (StoreClickViewHolder) holder;
    TorvolioStore store = items.get(position);

    // The lambda captures the holder, so the position is looked up on click rather than at bind
    // time.
    selectableHolder.bind(store, v -> dispatchClick(selectableHolder, store, v));
  }

  private void dispatchClick(StoreClickViewHolder holder, TorvolioStore store, View view) {
    // With no listener, clicks are ignored.
    if (listener != null) {
      // The last argument is fixed at false, unlike the selectable delegate, which passes the
      // inverse of the row's active flag.
      listener.onStoreItemClick(view, holder.getAdapterPosition(), store, false);
    }
  }

  private static class StoreClickViewHolder extends RecyclerView.ViewHolder {
    private final StoreActionBinding binding;

    StoreClickViewHolder(StoreActionBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(TorvolioStore store, View.OnClickListener listener) {
      binding.setStore(store);
      binding.setClickListener(listener);
      binding.executePendingBindings();
    }
  }
}
