/*
 * Assigns the package-private dependencies of ReviewsActivityBase from outside the class, with one
 * static setter per field that stores the given value as is. onCreate dereferences every one of
 * these fields, so all of them must be assigned before it runs.
 */
package com.torvolio.android.reviews;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.reviews.adapters.ReviewAdapter;

public final class ReviewsFieldInjector {

    public static void setReviewsBinding(ReviewsActivityBase target, NavigationViewModel value) {
        target.reviewsBinding = value;
    }

    public static void setErrorBinding(ReviewsActivityBase target, MessageViewModel value) {
        target.errorBinding = value;
    }

    public static void setListBinding(ReviewsActivityBase target, RecyclerViewModel value) {
        target.listBinding = value;
    }

    public static void setViewModelFactory(ReviewsActivityBase target, ViewModelProvider.Factory value) {
        target.viewModelFactory = value;
    }

    public static void setReviewsAdapter(ReviewsActivityBase target, ReviewAdapter value) {
        target.reviewsAdapter = value;
    }

    public static void setLayoutManager(ReviewsActivityBase target, LinearLayoutManager value) {
        target.layoutManager = value;
    }

    /**
     * The value is a DividerDecoration, and onCreate adds it to the list as its item decoration.
     */
    public static void setPaginationListener(ReviewsActivityBase target, DividerDecoration value) {
        target.paginationListener = value;
    }
}
