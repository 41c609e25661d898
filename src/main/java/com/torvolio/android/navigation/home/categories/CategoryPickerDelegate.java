/*
 * Binds each category of a flat list to the same image item layout the list delegate uses and
 * reports a tap to a CategoryPickListener as a pick. It is the only delegate CategoryPickerAdapter
 * registers, so it must match every position.
 */
package com.torvolio.android.navigation.home.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.shop.TorvolioCategory;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.CategoryImageBinding;

import java.util.List;

public class CategoryPickerDelegate extends AdapterDelegate<List<TorvolioCategory>> {
    private final CategoryPickerAdapter.CategoryPickListener listener;

    CategoryPickerDelegate(CategoryPickerAdapter.CategoryPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final CategoryImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_category, parent, false);
        return new CategoryPickerViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioCategory> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        CategoryPickerViewHolder viewHolder = (CategoryPickerViewHolder) holder;
        final TorvolioCategory category = items.get(position);
        // Each bind replaces the whole category on the binding; unlike the header-style delegates,
        // it has no payload handling.
        viewHolder.binding.setCategory(category);
        // Forces the binding to apply immediately, so a recycled row never shows its old category
        // for a frame.
        viewHolder.binding.executePendingBindings();
        // The lambda captures the category bound here. Rebinding the holder swaps in a new
        // listener, so the pick always matches what the row shows.
        viewHolder.binding.getRoot().setOnClickListener(view -> onItemClick(category, view));
    }

    private void onItemClick(TorvolioCategory category, View view) {
        if (listener != null) {
            listener.onCategoryPick(category);
        }
    }

    @Override
    protected boolean isForViewType(List<TorvolioCategory> items, int position) {
        // True for every valid position of a list without a header, so list index equals adapter
        // position.
        return position < items.size();
    }

    private static class CategoryPickerViewHolder extends RecyclerView.ViewHolder {
        public final CategoryImageBinding binding;

        CategoryPickerViewHolder(CategoryImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
