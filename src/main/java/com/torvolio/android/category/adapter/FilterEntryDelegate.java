/*
 * Binds each PCFFilterEntry of a filter's entry list to a FilterEntryBinding row and forwards taps
 * on a row's label to a FilterClickListener with the filter id given at construction.
 * GenderFilterDelegate creates one per bind of a gender row and hands it to a
 * PcfFilterEntryAdapter, passing its own listener.
 */
package com.torvolio.android.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.category.binding.FilterEntryBinding;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.List;

public final class FilterEntryDelegate extends AdapterDelegate<List<PCFFilterEntry>> {
  private FilterClickListener listener;
  private String id;

  public FilterEntryDelegate(FilterClickListener onClick, String id) {
    super();
    this.listener = onClick;
    this.id = id;
  }

  @Override
  protected boolean isForViewType(List<PCFFilterEntry> items, int position) {
    // Accepts every in-bounds position, whatever the entry holds.
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    FilterEntryBinding binding = FilterEntryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new FilterEntryDelegate.FilterEntryViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<PCFFilterEntry> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    FilterEntryDelegate.FilterEntryViewHolder viewHolder = (FilterEntryDelegate.FilterEntryViewHolder)holder;
    PCFFilterEntry pcfFilterEntry = items.get(position);
    viewHolder.bind(pcfFilterEntry);
    // Replacing the listener on every bind keeps a recycled row from reporting the entry it showed
    // before; the lambda captures the entry, not the position.
    viewHolder.getBinding().labelText.setOnClickListener(view -> onEntryClick(this, pcfFilterEntry, view));
  }

  private static final void onEntryClick(FilterEntryDelegate delegate, PCFFilterEntry pcfFilterEntry, View it) {
    // The position is always -1 (none) here, unlike ColorFilterDelegate, which passes the row's
    // adapter position.
    delegate.listener.onFilterClick(pcfFilterEntry, delegate.id, -1);
  }

  private static final class FilterEntryViewHolder extends RecyclerView.ViewHolder {
    private final FilterEntryBinding binding;

    public final FilterEntryBinding getBinding() {
      return this.binding;
    }

    public final void bind(PCFFilterEntry filterItem) {
      FilterEntryBinding entryBinding = this.binding;
      entryBinding.setEntry(filterItem);
      // Flushing pending bindings at once makes the row show the new entry in this pass rather
      // than on the next frame, so a reused holder does not briefly show stale content.
      entryBinding.executePendingBindings();
    }

    public FilterEntryViewHolder(FilterEntryBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
