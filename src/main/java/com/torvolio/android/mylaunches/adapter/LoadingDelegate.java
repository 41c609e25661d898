/*
 * Adapter delegate for the placeholder rows that BaseLaunchesAdapter adds past the end of its item
 * list while paging. It claims every such position, inflates a layout binding into a holder and
 * binds nothing, since those rows have no item behind them.
 */
package com.torvolio.android.mylaunches.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.mylaunches.binding.LayoutBinding;

import java.util.List;

public class LoadingDelegate
        extends AdapterDelegate<List<ShortMyLaunchProduct>> {

    LoadingDelegate() {}

    @Override
    protected boolean isForViewType(List<ShortMyLaunchProduct> items, int position) {
        // Positions at or beyond items.size() have no item; with 10 items, positions 10 and up are
        // loading rows.
        return position >= items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutBinding binding =
                LayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new LoadingViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(
            List<ShortMyLaunchProduct> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads) { }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(LayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutBinding binding;
    }
}
