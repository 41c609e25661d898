/*
 * Binds each PCFFilterEntry of a filter's entry list to a FilterEntryViewBinding row. Taps on a
 * row's label go to a FilterClickListener, along with the filter id given at construction and the
 * row's adapter position. SizeFilterDelegate builds a new one each time it binds a size filter
 * row.
 */
package com.torvolio.android.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.category.binding.FilterEntryViewBinding;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.List;

public final class ColorFilterDelegate extends AdapterDelegate<List<PCFFilterEntry>> {
  private FilterClickListener listener;
  private String id;

  public ColorFilterDelegate(FilterClickListener onClick, String id) {
    super();
    this.listener = onClick;
    this.id = id;
  }

  @Override
  protected boolean isForViewType(List<PCFFilterEntry> items, int position) {
    // True for every in-bounds position whatever the entry holds, so the only positions rejected
    // are those at or past the list end.
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    FilterEntryViewBinding binding = FilterEntryViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ColorFilterDelegate.ColorViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<PCFFilterEntry> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    ColorFilterDelegate.ColorViewHolder viewHolder = (ColorFilterDelegate.ColorViewHolder)holder;
    PCFFilterEntry filterItem = items.get(position);
    viewHolder.bind(filterItem);
    // Each bind replaces the previous listener, so a recycled holder reports the entry it now
    // shows, not the one it showed before.
    viewHolder.getBinding().labelText.setOnClickListener(view -> onColorClick(this, filterItem, holder, view));
  }

  private static final void onColorClick(ColorFilterDelegate delegate, PCFFilterEntry filterItem, RecyclerView.ViewHolder holder, View it) {
    // The position is read at tap time rather than captured at bind time, so it stays right if
    // rows moved since the last bind. It can be RecyclerView.NO_POSITION (-1) while the holder is
    // being removed or laid out.
    delegate.listener.onFilterClick(filterItem, delegate.id, ((ColorFilterDelegate.ColorViewHolder)holder).getAbsoluteAdapterPosition());
  }

  private static final class ColorViewHolder extends RecyclerView.ViewHolder {
    private final FilterEntryViewBinding binding;

    public final FilterEntryViewBinding getBinding() {
      return this.binding;
    }

    public final void bind(PCFFilterEntry filterItem) {
      FilterEntryViewBinding entryBinding = this.binding;
      entryBinding.setEntry(filterItem);
      entryBinding.executePendingBindings();
    }

    public ColorViewHolder(FilterEntryViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
