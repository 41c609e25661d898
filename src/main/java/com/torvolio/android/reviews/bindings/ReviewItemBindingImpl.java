/*
 * Concrete review row binding. bind stores a review, sets dirty bit 1 and requests a rebind.
 * executeBindings later copies and clears the bits under the lock, derives every display value
 * from the review in one pass, and writes them all to the views. A null review still runs through,
 * yielding a rating of 0 with the count and location views hidden. The constructor's invalidateAll
 * forces the first pass.
 */
package com.torvolio.android.reviews.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bazaarvoice.bvandroidsdk.Review;
import com.bazaarvoice.bvandroidsdk.SyndicationSource;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.reviews.BR;
import com.torvolio.android.reviews.ReviewsResourceIds;
import com.torvolio.android.reviews.date.ReviewDateBinder;

public class ReviewItemBindingImpl extends ReviewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bits: 1 review, 2 invalidate all.
    private long dirtyFlags = -1L;
    private final LinearLayout headerLayout;
    private final LinearLayout footerLayout;
    private final TextView reviewCountView;

    public ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, whose indexes match the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 header, 1 author, 2 footer, 3 rating, 4 photos, 5 location, 6 title, 7
        // review count.
        super(bindingComponent, root, 0,
                (TextView) bindings[6],
                (TextView) bindings[5],
                (RatingBar) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1]);
        this.headerLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to find that view.
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.reviewCountView = (TextView) bindings[7];
        this.reviewCountView.setTag(null);
        this.titleView.setTag(null);
        this.locationView.setTag(null);
        this.ratingBar.setTag(null);
        this.photosView.setTag(null);
        this.authorView.setTag(null);
        this.setRootTag(root);
        // Bit 2 marks every expression dirty, so the first executeBindings fills all views even
        // before bind is called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1; bit 2 already covers every
            // view.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void bind(Review review) {
        // The field is written before the flag so the next executeBindings reads the new review.
        this.review = review;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners registered for BR.review that the variable changed.
        this.notifyPropertyChanged(BR.review);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock: a bind arriving during this pass sets a fresh bit and
        // gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Review review = this.review;
        String reviewerLabel = null;
        String reviewerAuthor = null;
        String locationText = null;
        String headline = null;
        String mediaDate = null;
        boolean reviewCountVisible = false;
        boolean locationVisible = false;
        int reviewCount = 0;
        // Nonzero when either the review bit (1) or invalidate-all (2) is set. For example, after
        // bind alone, 1 & 3 = 1.
        long authorDirty = dirtyFlags & 3;
        if (authorDirty != 0) {
            SyndicationSource author = null;
            Boolean reviewCountIsVisible = null;
            Integer reviewCountInt = null;
            if (review != null) {
                author = review.getSyndicationSource();
                reviewCountIsVisible = review.getIsSyndicated();
                reviewerLabel = review.getReviewText();
                locationText = review.getUserLocation();
                headline = review.getTitle();
                reviewCountInt = review.getRating();
            }
            if (author != null) {
                reviewerAuthor = author.getName();
            }
            // safeUnbox turns null into false and 0, so a review without these values hides the
            // count view and shows a rating of 0.
            reviewCountVisible = safeUnbox(reviewCountIsVisible);
            // Hidden when the location is null or has length 0.
            locationVisible = !TextUtils.isEmpty(locationText);
            reviewCount = safeUnbox(reviewCountInt);
            // Formatted with the syndication source name, which stays null when there is no
            // source.
            mediaDate = this.reviewCountView.getResources().getString(ReviewsResourceIds.ReviewsStrings.loadError, reviewerAuthor);
            // reviewerAuthor is reused: the source name above has already been consumed, and from
            // here on the variable holds this rating string. For example, a rating of 4 is passed
            // as 4.0f.
            reviewerAuthor = this.footerLayout.getResources().getString(ReviewsResourceIds.ReviewsStrings.noReviews, (float) reviewCount);
        }
        if (authorDirty != 0) {
            if (getBuildSdkInt() >= 4) {
                this.footerLayout.setContentDescription(reviewerAuthor);
            }
            TextViewBindingAdapter.setText(this.reviewCountView, mediaDate);
            this.reviewCountView.setVisibility(ViewBindingAdapter.toVisibility(reviewCountVisible));
            TextViewBindingAdapter.setText(this.titleView, headline);
            TextViewBindingAdapter.setText(this.locationView, locationText);
            this.locationView.setVisibility(ViewBindingAdapter.toVisibility(locationVisible));
            // The int rating is set directly on the RatingBar.
            RatingBarBindingAdapter.setRating(this.ratingBar, reviewCount);
            // Receives the whole review, which may be null.
            ReviewDateBinder.setReviewDate(this.photosView, review);
            TextViewBindingAdapter.setText(this.authorView, reviewerLabel);
        }
    }

    /**
     * The review is not registered as observable, so changes inside a Review object appear only
     * after another bind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
