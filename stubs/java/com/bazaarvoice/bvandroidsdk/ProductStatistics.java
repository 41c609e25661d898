// Stand-in for the Bazaarvoice SDK's ProductStatistics, which no registry here serves.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

public class ProductStatistics {
    @SerializedName("ProductId")
    private String productId;
    @SerializedName("ReviewStatistics")
    private ReviewStatistics reviewStatistics;

    public String getProductId() {
        return productId;
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }
}
