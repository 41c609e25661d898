/*
 * Renders the top-level filter whose id is "c_size" as a row with a nested list of its entries,
 * each shown by a ColorFilterDelegate. Taps reach the shared FilterClickListener with the filter
 * id and the tapped entry's adapter position. After binding, the nested list scrolls to the stored
 * selected size position, or to the middle entry when none is stored.
 */
package com.torvolio.android.category.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TopLevelFilter;
import com.torvolio.android.category.binding.ItemFiltersBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SizeFilterDelegate extends AdapterDelegate<List<TopLevelFilter>> {
  private FilterClickListener listener;

  public SizeFilterDelegate(FilterClickListener onClick) {
    super();
    this.listener = onClick;
  }

  @Override
  protected boolean isForViewType(List<TopLevelFilter> items, int position) {
    // A null id does not match; Intrinsics.areEqual compares with equals.
    return position < items.size() && Intrinsics.areEqual(items.get(position).getId(), "c_size");
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    ItemFiltersBinding binding = ItemFiltersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new SizeFilterDelegate.SizeViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<TopLevelFilter> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    SizeFilterDelegate.SizeViewHolder viewHolder = (SizeFilterDelegate.SizeViewHolder)holder;
    TopLevelFilter filterItem = items.get(position);
    viewHolder.executeBindings();
    // A fresh nested adapter on each bind; unlike the gender row, no "All" entry is added and the
    // entries go in as they are.
    PcfFilterEntryListAdapter entryAdapter = new PcfFilterEntryListAdapter(new ColorFilterDelegate(this.listener, filterItem.getId()));
    entryAdapter.setEntries(filterItem.getEntries());
    viewHolder.getBinding().categoryList.setAdapter(entryAdapter);
    // Without a stored position the list starts from the middle entry
    int startPosition;
    // A stored -1 counts as "none". Example: 7 entries give 7 / 2 = 3.
    if (filterItem.getSelectedSizeFilterPosition() == -1) {
      startPosition = filterItem.getEntries().size() / 2;
    } else {
      startPosition = filterItem.getSelectedSizeFilterPosition();
    }

    int selectedPosition = startPosition;
    // Scrolling is skipped when the start position is out of range: a stored 9 with 7 entries, or
    // an empty list, where 0 / 2 = 0 is not below 0.
    if (selectedPosition != -1 && selectedPosition < filterItem.getEntries().size()) {
      // scrollToPosition only brings the entry into view; it does not mark it selected.
      viewHolder.getBinding().categoryList.scrollToPosition(selectedPosition);
    }

  }

  private static final class SizeViewHolder extends RecyclerView.ViewHolder {
    private final ItemFiltersBinding binding;

    public final ItemFiltersBinding getBinding() {
      return this.binding;
    }

    public final void executeBindings() {
      this.binding.executePendingBindings();
    }

    public SizeViewHolder(ItemFiltersBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
