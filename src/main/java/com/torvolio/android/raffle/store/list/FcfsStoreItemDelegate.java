/*
 * An adapter delegate that inflates one data-bound row per FCFS entry and pushes the entry's store
 * and raffle flag into that row's binding. Its only view-type check accepts any in-range position.
 */
package com.torvolio.android.raffle.store.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.raffle.binding.FcfsStoreItemBaseBinding;

import java.util.List;

public class FcfsStoreItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<FcfsStoreEntry>> {

  FcfsStoreItemDelegate() {
  }

  @Override
  protected boolean isForViewType(List<FcfsStoreEntry> items, int position) {
    // Accepts any position inside the list, so this delegate matches every row of the list it
    // serves.
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    FcfsStoreItemBaseBinding binding =
            FcfsStoreItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new FcfsStoreViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<FcfsStoreEntry> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    ((FcfsStoreViewHolder) holder).bind(items.get(position));
  }

  private static class FcfsStoreViewHolder extends RecyclerView.ViewHolder {
    private final FcfsStoreItemBaseBinding binding;

    FcfsStoreViewHolder(FcfsStoreItemBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(FcfsStoreEntry item) {
      binding.setStore(item.store);
      binding.setChecked(item.raffled);
      // Applies the bound values at once rather than on the next frame, so a recycled row shows
      // the new entry as soon as it is bound.
      binding.executePendingBindings();
    }
  }
}
