// Stand-in for the Bazaarvoice SDK's Statistics, which no registry here serves: one result of a
// bulk ratings response.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

public class Statistics {
    @SerializedName("ProductStatistics")
    private ProductStatistics productStatistics;

    public ProductStatistics getProductStatistics() {
        return productStatistics;
    }
}
