/*
 * Renders attribute nodes whose value has no image pattern and reports taps to an
 * AttributeSelectListener. ImageAttributeDelegate takes the nodes that do have one, so each
 * in-range node matches exactly one of the two. The click listener is assigned through
 * TextAttributeDelegateInjector.
 */
package com.prolificinteractive.user.attributes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.prolificinteractive.user.binding.PcfAttributeNodeBinding;

import java.util.List;

public class TextAttributeDelegate extends AdapterDelegate<List<PCFAttributeNode>> {

  AttributeSelectListener clickListener;

  @Override
  protected boolean isForViewType(List<PCFAttributeNode> items, int position) {
    // The bounds check comes first so get is never called past the end; e.g. in three nodes where
    // only the second has an image pattern, positions 0 and 2 match here.
    return position < items.size() && items.get(position).getValue().getImagePattern() == null;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new TextViewHolder(
        PcfAttributeNodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  protected void onBindViewHolder(List<PCFAttributeNode> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    TextViewHolder viewHolder = (TextViewHolder) holder;
    viewHolder.bind(items.get(position));
    // Captures the holder, not the bound position, since a recycled or moved holder may be
    // elsewhere when tapped.
    viewHolder.itemView.setOnClickListener(v -> onItemClicked(items, holder, v));
  }

  private void onItemClicked(List<PCFAttributeNode> items, RecyclerView.ViewHolder holder, View view) {
    // NO_POSITION means the row was removed or layout is pending, so the tap is dropped.
    int position = holder.getAdapterPosition();
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    clickListener.onAttributeSelected(items.get(position));
  }

  static class TextViewHolder extends RecyclerView.ViewHolder {

    private final PcfAttributeNodeBinding binding;

    TextViewHolder(PcfAttributeNodeBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(PCFAttributeNode attributeNode) {
      binding.setAttributeNode(attributeNode);
      // Binds immediately so a recycled cell never shows the old node.
      binding.executePendingBindings();
    }
  }
}
