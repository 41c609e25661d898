/*
 * An adapter delegate for store rows that are either display-only or show a selection toggle,
 * depending on the selectable flag. It keeps its own list of selected stores, which setStores
 * replaces. At bind time a row is marked active when its store id matches any selected store. A
 * click does not change the selection itself; it reports the position, the store and the inverse
 * of the row's current active flag to the listener. The listener must update the selection and
 * trigger a rebind for the row to change.
 */
package com.torvolio.android.raffle.store.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.binding.SelectableStoreItemBinding;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import java.util.ArrayList;
import java.util.List;

public class SelectableStoreItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioStore>> {
  /**
   * Holds the selection, matched by id rather than identity; rows reflect a change only after the
   * adapter rebinds them.
   */
  private final List<TorvolioStore> selectedStores = new ArrayList<>();

  private final LifecycleComponent lifecycle;
  private final StoreItemListener listener;
  private final boolean selectable;

  SelectableStoreItemDelegate(LifecycleComponent lifecycle, StoreItemListener listener,
                              boolean selectable) {
    this.lifecycle = lifecycle;
    this.listener = listener;
    this.selectable = selectable;
  }

  @Override
  protected boolean isForViewType(List<TorvolioStore> items, int position) {
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    SelectableStoreItemBinding binding =
        SelectableStoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false, lifecycle);

    return new SelectableStoreViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<TorvolioStore> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    SelectableStoreViewHolder selectableHolder = (SelectableStoreViewHolder) holder;
    TorvolioStore store = items.get(position);
    // Stays false for a null store and whenever the selection is empty.
    boolean isSelected = false;
    for (TorvolioStore selectedStore : selectedStores) {
      if (store != null && selectedStore.getId().equals(store.getId())) {
        isSelected = true;
        break;
      }
    }

    if (selectable) {
      selectableHolder.bindSelectable(store, isSelected, v -> onClickStore(selectableHolder,
          store, v));
    } else {
      // Non-selectable rows hide the selection control and get no click listener.
      selectableHolder.bind(store);
    }
  }

  private void onClickStore(SelectableStoreViewHolder holder, TorvolioStore store, View view) {
    dispatchClick(holder, store, view);
  }

  public void setStores(List<TorvolioStore> stores) {
    // Replaces the selection rather than merging into it; stores must not be null, since addAll
    // throws on null.
    selectedStores.clear();
    selectedStores.addAll(stores);
  }

  private void dispatchClick(SelectableStoreViewHolder holder, TorvolioStore store, View view) {
    if (listener != null) {
      // The position is read at click time, so it reflects the row's current place after moves or
      // inserts.
      listener.onStoreItemClick(view, holder.getAdapterPosition(), store, !holder.isSelected());
    }
  }

  private static class SelectableStoreViewHolder extends RecyclerView.ViewHolder {
    private final SelectableStoreItemBinding binding;

    SelectableStoreViewHolder(SelectableStoreItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(TorvolioStore store) {
      binding.setStore(store);
      binding.setVisible(false);
      binding.executePendingBindings();
    }

    void bindSelectable(TorvolioStore store, boolean isSelected, View.OnClickListener listener) {
      binding.setStore(store);
      binding.setVisible(true);
      binding.setClickListener(listener);
      binding.setActive(isSelected);
      binding.executePendingBindings();
    }

    boolean isSelected() {
      return binding.getActive();
    }
  }
}
