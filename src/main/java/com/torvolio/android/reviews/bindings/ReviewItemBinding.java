/*
 * Abstract binding for one review row. It exposes the five views the row writes to and the review
 * currently shown. Subclasses implement bind, and inflate builds the concrete binding from the
 * itemReview layout through the data binding library.
 */
package com.torvolio.android.reviews.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bazaarvoice.bvandroidsdk.Review;
import com.torvolio.android.reviews.ReviewsResourceIds;

public abstract class ReviewItemBinding extends ViewDataBinding {

    public final TextView authorView;
    public final TextView locationView;
    public final TextView photosView;
    public final RatingBar ratingBar;
    public final TextView titleView;

    /**
     * Set by bind. It may be null, in which case the row shows default values.
     */
    protected Review review;

    protected ReviewItemBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView titleView,
                                TextView locationView,
                                RatingBar ratingBar,
                                TextView photosView,
                                TextView authorView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.locationView = locationView;
        this.ratingBar = ratingBar;
        this.photosView = photosView;
        this.authorView = authorView;
    }

    /**
     * Implementations store the review and schedule a rebind, so the views change only when the
     * bindings execute.
     */
    public abstract void bind(Review review);

    @Deprecated
    public static ReviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ReviewsResourceIds.ReviewsLayouts.itemReview, parent, attachToParent, bindingComponent
        );
    }

}
