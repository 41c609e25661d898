/*
 * Binds color items that have no image pattern to a selector layout. It highlights the row at the
 * selected position set by the adapter and reports taps to the listener.
 */
package com.torvolio.android.product.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.product.binding.ColorSelectorBindingBase;

import java.util.List;

public class PlainColorDelegate extends AdapterDelegate<List<ColorItem>> {

    private final ColorClickListener listener;
    /**
     * Starts at 0, so row 0 counts as selected until the adapter pushes a position.
     */
    private int selectedPosition;

    public PlainColorDelegate(ColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<ColorItem> dataSet, int position) {
        // Rejects positions past the end and any item that has an image pattern, which leaves
        // those items to the image delegate.
        return position < dataSet.size() && dataSet.get(position).getColor().getImagePattern() == null;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<ColorItem> dataSet, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        PlainColorViewHolder viewHolder = (PlainColorViewHolder) holder;
        ColorItem item = dataSet.get(position);
        // The item's own selected flag reaches the layout through the model, and this separate
        // boolean carries the single-position highlight.
        viewHolder.bind(item, selectedPosition == position);

        // The item is fixed when bound, but the position is looked up at tap time, so it follows
        // moves in the list and can be RecyclerView.NO_POSITION.
        viewHolder.itemView.setOnClickListener(view -> onItemClicked(viewHolder, item, view));
    }

    private void onItemClicked(PlainColorViewHolder viewHolder,
                               ColorItem item,
                               View view) {
        listener.onColorClicked(view, viewHolder.getAdapterPosition(), item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new PlainColorViewHolder(ColorSelectorBindingBase.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    private static class PlainColorViewHolder extends RecyclerView.ViewHolder {

        private final ColorSelectorBindingBase binding;

        PlainColorViewHolder(ColorSelectorBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ColorItem colorItem, boolean selected) {
            binding.setColorModel(colorItem);
            binding.setSelected(selected);
            // Forces the binding to apply now, so a recycled holder does not briefly show the
            // previous item.
            binding.executePendingBindings();
        }
    }
}
