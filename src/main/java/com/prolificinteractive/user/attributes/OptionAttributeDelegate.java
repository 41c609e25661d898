/*
 * Renders every attribute node as an option cell and reports taps to an OptionSelectListener.
 * While binding, it also sets each cell's width from its label: a label containing a slash gets
 * the long width dimension, and any other label gets the short one. The listener is assigned
 * through OptionAttributeDelegateInjector and is read only when a tap happens.
 */
package com.prolificinteractive.user.attributes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.AttributeNodeBaseBinding;

import java.util.List;

public class OptionAttributeDelegate extends AdapterDelegate<List<PCFAttributeNode>> {

  OptionSelectListener listener;

  @Override
  protected boolean isForViewType(List<PCFAttributeNode> items, int position) {
    // Bounds check only, so every in-range row uses this delegate.
    return position < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new OptionViewHolder(
        AttributeNodeBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  protected void onBindViewHolder(List<PCFAttributeNode> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    OptionViewHolder viewHolder = (OptionViewHolder) holder;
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
    listener.onOptionSelected(items.get(position));
  }

  static class OptionViewHolder extends RecyclerView.ViewHolder {

    private final AttributeNodeBaseBinding binding;

    OptionViewHolder(AttributeNodeBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(PCFAttributeNode attributeNode) {
      // Labels containing a slash get the wider cell width
      ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
      // For example, "S/M" takes widthLong and "M" takes widthShort. Both branches set the width,
      // so a recycled cell never keeps the width from its previous label.
      if (attributeNode.getValue().getLabel().contains("/")) {
        params.width =  (int) binding.getRoot().getContext().getResources().getDimension(R.dimen.widthLong);
      }else{
        params.width =  (int) binding.getRoot().getContext().getResources().getDimension(R.dimen.widthShort);
      }
      binding.setAttributeNode(attributeNode);
      // Binds immediately so a recycled cell never shows the old node.
      binding.executePendingBindings();
    }
  }
}
