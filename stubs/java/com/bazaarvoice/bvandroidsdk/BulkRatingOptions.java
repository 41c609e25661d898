// Stand-in for the Bazaarvoice SDK's BulkRatingOptions, which no registry here serves: which
// statistics a bulk ratings request asks for.
package com.bazaarvoice.bvandroidsdk;

public class BulkRatingOptions {
    public enum StatsType {
        Reviews, NativeReviews, All
    }
}
