// Stand-in for the Bazaarvoice SDK's ReviewStatistics, which no registry here serves.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

public class ReviewStatistics {
    @SerializedName("AverageOverallRating")
    private Float averageOverallRating;
    @SerializedName("TotalReviewCount")
    private Integer totalReviewCount;

    public ReviewStatistics() {
    }

    ReviewStatistics(Float averageOverallRating, Integer totalReviewCount) {
        this.averageOverallRating = averageOverallRating;
        this.totalReviewCount = totalReviewCount;
    }

    public Float getAverageOverallRating() {
        return averageOverallRating;
    }

    public Integer getTotalReviewCount() {
        return totalReviewCount;
    }
}
