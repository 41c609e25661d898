/*
 * Maps a layout id and a tagged root view to the data-binding class for the reviews screens. A
 * static table turns each of three layout resource ids into a small index. getDataBinder checks
 * the view's tag against the tag expected for that index and builds the matching binding.
 * collectDependencies lists the mappers of other modules that data binding also consults.
 */
package com.torvolio.android.reviews;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.reviews.bindings.EmptyStateBindingImpl;
import com.torvolio.android.reviews.bindings.ReviewItemBindingImpl;
import com.torvolio.android.reviews.bindings.ReviewsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * A key that is not in the table reads back as 0, which both lookups treat as a layout this
     * mapper does not handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(ReviewsResourceIds.ReviewsLayouts.activityReviews, 1);
        layoutIds.put(ReviewsResourceIds.ReviewsLayouts.itemReview, 2);
        layoutIds.put(ReviewsResourceIds.ReviewsLayouts.itemReviewPagination, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        // For example, activityReviews maps to 1, and its root view must then carry the tag
        // "layout/activity_reviews_0".
        int resourceId = layoutIds.get(layoutId);

        if (resourceId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A layout known here but inflated without a tag cannot be matched to a binding,
                // so the call throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            if (resourceId == 1) {
                if ("layout/activity_reviews_0".equals(tag)) {
                    return new ReviewsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reviews is invalid. Received: " + tag);
            } else if (resourceId == 2) {
                if ("layout/item_review_0".equals(tag)) {
                    return new ReviewItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
            } else if (resourceId == 3) {
                if ("layout/item_review_pagination_0".equals(tag)) {
                    return new EmptyStateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_review_pagination is invalid. Received: " + tag);
            }
        }
        // Null tells the caller that this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {

        // For several root views, only the first view's tag is checked, and no binding is built,
        // so even a known layout returns null.
        if (views != null && views.length != 0) {

            if (layoutIds.get(layoutId) > 0) {

                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());

        return result;
    }
}
