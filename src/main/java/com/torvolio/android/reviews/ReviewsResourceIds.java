/*
 * Holds fixed integer resource ids for the reviews screens, grouped into layouts and strings. The
 * layout ids are the keys of DataBinderMapperImpl's table, and the activity reads activityReviews
 * and reviewsTitle.
 */
package com.torvolio.android.reviews;

public final class ReviewsResourceIds {

    public static final class ReviewsLayouts {

        public static final int activityReviews = 2131558487;

        public static final int itemReview = 2131558861;

        public static final int itemReviewPagination = 2131558862;
    }

    public static final class ReviewsStrings {

        public static final int loadError = 2131886282;

        public static final int noReviews = 2131889529;

        public static final int reviewsTitle = 2131889968;

        public static final int writeReview = 2131890196;
    }
}
