/*
 * Renders each quantity as a data-bound count row, marks the row equal to the selected value as
 * active, and reports taps on other rows to an ItemClickListener2. The selected value is set from
 * outside through setSelectedValue and is read both while binding and while handling a click. It
 * starts at -1, so no row is active until it is set.
 */
package com.prolificinteractive.user.quantity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.prolificinteractive.user.binding.CountBinding;

import java.util.List;

public class QuantityDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Integer>> {

    private final ItemClickListener2<Integer> clickListener;
    private int selectedValue = -1;

    QuantityDelegate(ItemClickListener2<Integer> clickListener) {
        this.clickListener = clickListener;
    }

    // Handles every position that is inside the list
    @Override
    protected boolean isForViewType(List<Integer> items, int position) {
        return position < items.size();
    }

    // Creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CountBinding layout = CountBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new QuantityViewHolder(layout);
    }

    // Binds a quantity and marks the selected one
    @Override
    protected void onBindViewHolder(List<Integer> items,
                     int position,
                     RecyclerView.ViewHolder holder,
                     List<Object> payloads) {
        final QuantityViewHolder quantityViewHolder = (QuantityViewHolder) holder;
        final int qty = items.get(position);
        quantityViewHolder.bind(qty, selectedValue == qty);
        // The listener is attached again on every bind, so a recycled holder reports its current
        // quantity and not one captured for an earlier row.
        quantityViewHolder.itemView.setOnClickListener(v -> onItemClicked(quantityViewHolder, qty, v));
    }

    private void onItemClicked(QuantityViewHolder holder, int quantity, View v) {
        // The position is read from the holder when the click happens, because the position at
        // bind time can be out of date; it is -1 (NO_POSITION) while the row is being removed.
        int position = holder.getAdapterPosition();
        // Tapping the quantity that is already selected does nothing; for example, with 3
        // selected, a tap on 3 is ignored and a tap on 4 is reported.
        if (quantity != selectedValue) {
            clickListener.onItemClick(v, position, quantity);
        }
    }

    void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }

    private static class QuantityViewHolder extends RecyclerView.ViewHolder {

        private final CountBinding binding;

        QuantityViewHolder(CountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(int item, boolean active) {
            binding.setCount(item);
            binding.setActive(active);
            binding.executePendingBindings();
        }

    }

}
