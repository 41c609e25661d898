package com.torvolio.android.pcf.base.models;

public interface UserReview {

    float getOverallRating();

    /**
     * Read the overall rating against this maximum: for example, 4.0 of 5.0 is 80%.
     */
    float getMaxRating();

    int getReviewCount();
}
