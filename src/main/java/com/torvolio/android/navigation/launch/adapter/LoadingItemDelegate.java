package com.torvolio.android.navigation.launch.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.navigation.binding.EmptyLayoutBinding;

import java.util.List;

/** Delegate that shows a loading item for positions past the end of the product list. */
public class LoadingItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShortLaunchProduct>> {

    /**
     * Package-private, so instances come from LoadingItemDelegateFactory.
     */
    LoadingItemDelegate() {}

    /** Matches if the index is equal to or over the length of the list. */
    @Override protected boolean isForViewType(List<ShortLaunchProduct> items, int position) {
        // Every position at or past the list size is a loading row. For example, with 10 products,
        // positions 10 and up match.
        return position >= items.size();
    }

    /** Return a ViewHolder for loading spinner view type. */
    @Override protected RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new LoadingViewHolder(EmptyLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Binds nothing, so every loading row shows the layout exactly as inflated.
     */
    @Override protected void onBindViewHolder(List<ShortLaunchProduct> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        //Just use default state
    }

    /** Extend RecyclerView.ViewHolder class for a binding instance. */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept on the holder so the binding stays reachable for the lifetime of the row view.
         */
        public final EmptyLayoutBinding binding;

        LoadingViewHolder(EmptyLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
