/*
 * Renders each attribute node as a button cell and reports taps to a ButtonSelectListener. It
 * claims every position inside the list, so an adapter holding it as its only delegate uses it for
 * all rows. The listener is assigned from outside through ButtonAttributeDelegateInjector, and it
 * is read when a tap happens rather than when the cell is bound.
 */
package com.prolificinteractive.user.attributes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.prolificinteractive.user.binding.AttributeNodeListBaseBinding;

import java.util.List;

public class ButtonAttributeDelegate extends AdapterDelegate<List<PCFAttributeNode>> {

  ButtonSelectListener listener;

  @Override
  protected boolean isForViewType(List<PCFAttributeNode> items, int position) {
    // Bounds check only; no node property is tested, so every in-range row matches.
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ButtonViewHolder(
        AttributeNodeListBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  protected void onBindViewHolder(List<PCFAttributeNode> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    ButtonViewHolder viewHolder = (ButtonViewHolder) holder;
    viewHolder.bind(items.get(position));
    // The handler captures the holder rather than the bound position, because a recycled or moved
    // holder can sit at another position by the time it is tapped.
    viewHolder.itemView.setOnClickListener(v -> onItemClicked(items, holder, v));
  }

  private void onItemClicked(List<PCFAttributeNode> items, RecyclerView.ViewHolder holder, View view) {
    // The position is read at tap time; NO_POSITION means the row was removed or a layout pass is
    // pending, and the tap is ignored.
    int position = holder.getAdapterPosition();
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    listener.onButtonSelected(items.get(position));
  }

  static class ButtonViewHolder extends RecyclerView.ViewHolder {

    private final AttributeNodeListBaseBinding binding;

    ButtonViewHolder(AttributeNodeListBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(PCFAttributeNode attributeNode) {
      binding.setAttributeNode(attributeNode);
      // Applies the node now instead of on the next frame, so a recycled cell never shows the
      // previous node's data.
      binding.executePendingBindings();
    }
  }
}
