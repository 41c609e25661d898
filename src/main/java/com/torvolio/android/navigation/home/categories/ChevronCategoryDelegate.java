/*
 * Draws the category rows after the header in a ChevronCategoryAdapter, mapping adapter position p
 * to list index p - 1. A full bind shows the category plain and inert. "show_chevron" and
 * "hide_chevron" payloads then toggle the row between selected-and-tappable and plain, and a tap
 * reports the category and its list index to the ChevronCategoryListener.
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
import com.torvolio.android.navigation.binding.CategoryActivatedBinding;

import java.util.List;

public class ChevronCategoryDelegate extends AdapterDelegate<List<TorvolioCategory>> {
    private final ChevronCategoryAdapter.ChevronCategoryListener listener;

    ChevronCategoryDelegate(ChevronCategoryAdapter.ChevronCategoryListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<TorvolioCategory> items, int position) {
        // Matches positions 1 through items.size(); position 0 belongs to
        // ShowAllCategoriesDelegate. With two categories, positions 1 and 2 match.
        return position > 0 && position < items.size() + 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final CategoryActivatedBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_category_selected, parent, false);
        return new ChevronCategoryViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioCategory> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ChevronCategoryViewHolder viewHolder = (ChevronCategoryViewHolder) holder;
        final TorvolioCategory category = items.get(position - 1);

        // Empty payloads mean a full bind, so only this branch sets the category. The payload
        // branches assume it was set before. "show_chevron" is tested first, so it wins when
        // merged payloads hold both, and an unknown payload changes nothing.
        if (payloads.isEmpty()) {
            viewHolder.binding.setCategory(category);
            viewHolder.binding.setSelected(false);
            viewHolder.binding.executePendingBindings();
            viewHolder.binding.getRoot().setOnClickListener(null);
        } else if (payloads.contains("show_chevron")) {
            // The captured category stays valid for this row because setCategory is only called on
            // full binds of the same position.
            viewHolder.binding.getRoot().setOnClickListener(view -> onRowClick(category, viewHolder, view));
            viewHolder.binding.setSelected(true);
        } else if (payloads.contains("hide_chevron")) {
            viewHolder.binding.getRoot().setOnClickListener(null);
            viewHolder.binding.setSelected(false);
        }
    }

    private void onRowClick(TorvolioCategory category, ChevronCategoryViewHolder viewHolder, View view) {
        if (listener != null) {
            // Uses the position at tap time, not at bind time, so rows that shifted since the bind
            // still report their current list index once the header offset is removed.
            listener.onCategorySelected(category, viewHolder.getAdapterPosition() - 1);
        }
    }

    private static class ChevronCategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryActivatedBinding binding;

        ChevronCategoryViewHolder(CategoryActivatedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
