/*
 * Renders the header row at position 0 of a ChevronCategoryAdapter with either a fixed label or
 * the preferred store's name. It becomes checked and tappable only on a bind carrying
 * "show_chevron", and taps go to the ChevronCategoryListener's onAllCategoriesClick.
 */
package com.torvolio.android.navigation.home.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.shop.TorvolioCategory;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.TextValueBinding;

import java.util.List;

public class ShowAllCategoriesDelegate extends AdapterDelegate<List<TorvolioCategory>> {
    /**
     * Filled in by ShowAllCategoriesMembersInjector after construction; it must be set before any
     * bind, since binding calls it unconditionally.
     */
    UserDataStore categorySelection;
    private final ChevronCategoryAdapter.ChevronCategoryListener listener;

    ShowAllCategoriesDelegate(ChevronCategoryAdapter.ChevronCategoryListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final TextValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_main_category, parent, false);
        return new ShowAllCategoriesViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<TorvolioCategory> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ShowAllCategoriesViewHolder viewHolder = (ShowAllCategoriesViewHolder) holder;

        // Shows the fixed label when there is no preferred store or hasSeenOnboarding is false;
        // the store name appears only when both checks pass.
        if (categorySelection.getPreferredStore() == null || !categorySelection.hasSeenOnboarding()) {
            viewHolder.binding.setText("All Categories");
        } else {
            viewHolder.binding.setText(categorySelection.getPreferredStore().getName());
        }

        // Every bind without "show_chevron", whether a full bind or a "hide_chevron" update,
        // clears the listener and the check. A later full rebind of the header therefore drops a
        // chevron set earlier.
        if (payloads.contains("show_chevron")) {
            viewHolder.binding.setChecked(true);
            viewHolder.binding.getRoot().setOnClickListener(this::onRowClick);
        } else {
            viewHolder.binding.getRoot().setOnClickListener(null);
            viewHolder.binding.setChecked(false);
        }
    }

    private void onRowClick(View view) {
        if (listener != null) {
            listener.onAllCategoriesClick();
        }
    }

    @Override
    protected boolean isForViewType(List<TorvolioCategory> items, int position) {
        // Only position 0 matches, and ChevronCategoryDelegate takes 1 and up, so each row has
        // exactly one delegate.
        return position == 0;
    }

    private static class ShowAllCategoriesViewHolder extends RecyclerView.ViewHolder {
        public final TextValueBinding binding;

        ShowAllCategoriesViewHolder(TextValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
