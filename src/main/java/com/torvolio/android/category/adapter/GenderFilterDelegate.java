/*
 * Renders the top-level filter whose id is "c_gender" as a row holding a nested list of its
 * entries. Each bind builds a fresh PcfFilterEntryAdapter backed by a FilterEntryDelegate that
 * carries the filter id, so taps on an entry reach the shared FilterClickListener with position
 * -1. When the filter has more than one entry, withAllOption gives the nested list an extra
 * leading "All" entry.
 */
package com.torvolio.android.category.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TopLevelFilter;
import com.torvolio.android.category.R;
import com.torvolio.android.category.binding.ItemFiltersBinding;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GenderFilterDelegate extends AdapterDelegate<List<TopLevelFilter>> {
  private FilterClickListener listener;

  public GenderFilterDelegate(FilterClickListener onClick) {
    super();
    this.listener = onClick;
  }

  @Override
  protected boolean isForViewType(List<TopLevelFilter> items, int position) {
    // Intrinsics.areEqual compares with equals and tolerates a null id, which simply does not
    // match.
    return position < items.size() && Intrinsics.areEqual(items.get(position).getId(), "c_gender");
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    ItemFiltersBinding binding = ItemFiltersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new GenderFilterDelegate.GenderViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<TopLevelFilter> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    GenderFilterDelegate.GenderViewHolder viewHolder = (GenderFilterDelegate.GenderViewHolder)holder;
    TopLevelFilter filterItem = items.get(position);
    viewHolder.executeBindings();
    // A new nested adapter per bind means no entry state carries over between binds; the listener
    // and filter id are fixed into it here.
    PcfFilterEntryAdapter entryAdapter = new PcfFilterEntryAdapter(new FilterEntryDelegate(this.listener, filterItem.getId()));
    // A copy of the entries takes the "All" entry, so a rebind does not add another to the filter.
    entryAdapter.setEntries(this.withAllOption(new ArrayList<>(filterItem.getEntries())));
    // The drawable is loaded with a null theme, so any theme attributes it references are not
    // resolved.
    viewHolder.getBinding().contentLayout.setBackground(ResourcesCompat.getDrawable(viewHolder.getBinding().getRoot().getResources(), R.drawable.filter_background, null));
    viewHolder.getBinding().categoryList.setAdapter(entryAdapter);
  }

  // Prepends an "All" entry, selected when no other entry is
  private final List<PCFFilterEntry> withAllOption(ArrayList<PCFFilterEntry> entries) {
    // With zero or one entry nothing is prepended. Example: entries S, M, L with M selected give
    // All (not selected), S, M, L; with none selected, All is selected.
    if (entries.size() > 1) {
      Iterable<PCFFilterEntry> iterable = entries;
      boolean allSelected;
      if (iterable instanceof Collection && ((Collection<PCFFilterEntry>)iterable).isEmpty()) {
        allSelected = true;
      } else {
        search: {
          Iterator<PCFFilterEntry> iterator = iterable.iterator();

          while(iterator.hasNext()) {
            PCFFilterEntry entry = iterator.next();
            // The first selected entry ends the scan, so allSelected stays true only when no entry
            // is selected.
            if (entry.isSelected()) {
              allSelected = false;
              break search;
            }
          }

          allSelected = true;
        }
      }

      // Index 0 puts "All" first, shifting each original entry down by one position in the nested
      // list.
      entries.add(0, new PCFFilterEntry(allSelected, "All", "All", 0, "", null));
    }

    return entries;
  }

  private static final class GenderViewHolder extends RecyclerView.ViewHolder {
    private final ItemFiltersBinding binding;

    public final ItemFiltersBinding getBinding() {
      return this.binding;
    }

    public final void executeBindings() {
      this.binding.executePendingBindings();
    }

    public GenderViewHolder(ItemFiltersBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
