/*
 * Renders each real review row. Positions below the list size are claimed here, inflated into a
 * ReviewItemBinding, and bound to the review at that position. The LifecycleComponent given at
 * construction is passed as the binding component to every row this delegate inflates, so all rows
 * share it.
 */
package com.torvolio.android.reviews.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bazaarvoice.bvandroidsdk.Review;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.reviews.bindings.ReviewItemBinding;

import java.util.List;

public final class ReviewDelegate extends AdapterDelegate<List<Review>> {

    /**
     * Shared by every row binding this delegate inflates.
     */
    private final LifecycleComponent lifecycle;

    ReviewDelegate(LifecycleComponent lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    protected boolean isForViewType(List<Review> items, int position) {
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The lifecycle is passed as the binding component; attachToParent is false because
        // RecyclerView attaches the view.
        return new ReviewHolder(
                ReviewItemBinding.inflate(inflater, parent,
                        false, lifecycle));
    }

    /**
     * The cast holds because this delegate only receives holders it created. Payloads are ignored,
     * so a partial update rebinds the whole row.
     */
    @Override
    protected void onBindViewHolder(List<Review> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ReviewHolder)holder).bind(items.get(position));
    }

    private static class ReviewHolder extends RecyclerView.ViewHolder {

        private final ReviewItemBinding component;

        ReviewHolder(ReviewItemBinding component) {
            super(component.getRoot());
            this.component = component;
        }

        void bind(Review displayItem) {
            component.bind(displayItem);
            // Runs the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous review's values.
            component.executePendingBindings();
        }
    }
}
