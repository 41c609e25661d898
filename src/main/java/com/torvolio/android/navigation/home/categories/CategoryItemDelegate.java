/*
 * Binds each category of a flat list to the image item layout and reports a tap on a row to a
 * CategorySelectListener. It is the only delegate CategoryListAdapter registers, so it must accept
 * every position.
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

public class CategoryItemDelegate extends AdapterDelegate<List<TorvolioCategory>> {
    private final CategoryListAdapter.CategorySelectListener listener;

    CategoryItemDelegate(CategoryListAdapter.CategorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<TorvolioCategory> items, int position) {
        // True for every valid position, because the list has no header offset and adapter
        // position equals list index.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final CategoryImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_category, parent, false);
        return new CategoryItemViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioCategory> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        CategoryItemViewHolder viewHolder = (CategoryItemViewHolder) holder;
        final TorvolioCategory category = items.get(position);
        viewHolder.binding.setCategory(category);
        // Applies the new category now rather than on the next frame, so a recycled view does not
        // briefly show the category it held before.
        viewHolder.binding.executePendingBindings();
        // The lambda captures this bind's category. A rebind of the same holder replaces the
        // listener, so a tap always reports the category last bound there.
        viewHolder.binding.getRoot().setOnClickListener(view -> onItemClick(category, view));
    }

    private void onItemClick(TorvolioCategory category, View view) {
        if (listener != null) {
            listener.onCategoryClick(category);
        }
    }

    private static class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        public final CategoryImageBinding binding;

        CategoryItemViewHolder(CategoryImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
