/*
 * Binds color items that have an image pattern to an inflated swatch layout. It highlights the row
 * whose position equals the position the adapter last pushed in, and forwards row taps to the
 * listener.
 */
package com.torvolio.android.product.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.product.binding.ColorSwatchBindingBase;

import java.util.List;

public class ImageColorDelegate extends AdapterDelegate<List<ColorItem>> {

    private final ColorClickListener listener;
    /**
     * Defaults to 0 until the adapter calls setSelectedPosition, so row 0 is highlighted before
     * then if it is an image item.
     */
    private int selectedPosition;

    public ImageColorDelegate(ColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<ColorItem> dataSet, int position) {
        // This is the exact complement of the plain delegate's check, so each in-range item
        // matches exactly one of the two delegates.
        return position < dataSet.size() && dataSet.get(position).getColor().getImagePattern() != null;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<ColorItem> dataSet, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ImageColorViewHolder viewHolder = (ImageColorViewHolder) holder;
        ColorItem item = dataSet.get(position);
        // Selection is compared by index only, so after the list changes the highlight stays on
        // the same index until setSelectedPosition is called again.
        viewHolder.bind(item, selectedPosition == position);

        // The item is captured at bind time, while the position is read at tap time through
        // getAdapterPosition, which can be RecyclerView.NO_POSITION.
        viewHolder.itemView.setOnClickListener(view -> onItemClicked(viewHolder, item, view));
    }

    private void onItemClicked(ImageColorViewHolder viewHolder,
                               ColorItem item,
                               View view) {
        listener.onColorClicked(view, viewHolder.getAdapterPosition(), item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ImageColorViewHolder(ColorSwatchBindingBase.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    private static class ImageColorViewHolder extends RecyclerView.ViewHolder {

        private final ColorSwatchBindingBase binding;

        ImageColorViewHolder(ColorSwatchBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ColorItem colorItem, boolean selected) {
            binding.setColorModel(colorItem);
            binding.setSelected(selected);
            PCFImageResource imagePattern = colorItem.getColor().getImagePattern();
            // The pattern's URL is passed as the label, or null when the item has no pattern.
            binding.setLabel(imagePattern != null ? imagePattern.getUrl() : null);
            // Applies the bindings at once so a recycled row shows the new item before its next
            // draw.
            binding.executePendingBindings();
        }
    }
}
