/*
 * Feeds a RecyclerView of reviews through two delegates: ReviewDelegate for positions inside the
 * list, and LoadingDelegate for extra positions past its end while the PagingState reports
 * refreshing. setItems replaces the list and appendItems grows it in place. getItemCount reads the
 * loader on each call, so loading rows appear or vanish with the loader's state.
 */
package com.torvolio.android.reviews.adapters;

import com.bazaarvoice.bvandroidsdk.Review;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.base.utils.paging.PagingState;

import java.util.ArrayList;
import java.util.List;

public final class ReviewAdapter extends ListDelegationAdapter<List<Review>> {

    /**
     * Null until setLoader is called, and while null no loading rows are counted.
     */
    private PagingState loader;

    ReviewAdapter(ReviewDelegate reviewDelegate, LoadingDelegate loadingDelegate) {
        delegatesManager.addDelegate(reviewDelegate)
                .addDelegate(loadingDelegate);
        // Starts with an empty list so getItemCount and the delegate checks never see null items.
        super.setItems(new ArrayList<>());
    }

    // Positions past the end of the list are rendered by LoadingDelegate.
    @Override
    public int getItemCount() {
        // For example, with 10 reviews, refreshing true and a threshold of 3, the count is 13 and
        // positions 10 to 12 are loading rows.
        return loader != null && loader.isRefreshing()
                ? super.getItemCount() + loader.getVisibleThreshold()
                : super.getItemCount();
    }

    public void setLoader(PagingState loader) {
        this.loader = loader;
    }

    public void setItems(List<Review> items) {
        // A null argument clears the list rather than storing null.
        if (items != null) {
            super.setItems(items);
        } else {
            super.setItems(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<Review> items) {
        // This is the adapter's own list, so the new reviews are added in place. A null argument
        // returns with no change and no notification.
        List<Review> displayItems = getItems();
        if (items != null) {
            int previousSize = displayItems.size();
            displayItems.addAll(items);
            super.setItems(displayItems);
            if (getItems().size() == displayItems.size()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(previousSize, items.size());
            }
        }
    }
}
