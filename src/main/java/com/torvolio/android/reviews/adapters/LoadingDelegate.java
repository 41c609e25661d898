/*
 * Supplies the placeholder rows of the review list. Any adapter position at or past the end of the
 * review list is claimed here and shown as the inflated pagination layout, held through an
 * EmptyStateBinding. Its position test is the exact complement of ReviewDelegate's, so each
 * position matches exactly one of the two delegates.
 */
package com.torvolio.android.reviews.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bazaarvoice.bvandroidsdk.Review;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.reviews.ReviewsResourceIds;
import com.torvolio.android.reviews.bindings.EmptyStateBinding;

import java.util.List;

public final class LoadingDelegate extends AdapterDelegate<List<Review>> {

    LoadingDelegate() {
    }

    @Override
    protected boolean isForViewType(List<Review> items, int position) {
        // For example, with 10 reviews, positions 10 and above are loading rows.
        return position >= items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches item views itself.
        return new LoadingHolder(
                DataBindingUtil.inflate(inflater,
                        ReviewsResourceIds.ReviewsLayouts.itemReviewPagination, parent, false));
    }

    /**
     * Loading rows carry no per-item data, so there is nothing to bind.
     */
    @Override
    protected void onBindViewHolder(List<Review> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

    }

    private static class LoadingHolder extends RecyclerView.ViewHolder {

        public final EmptyStateBinding binding;

        LoadingHolder(EmptyStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
