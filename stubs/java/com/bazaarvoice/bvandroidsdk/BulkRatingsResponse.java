// Stand-in for the Bazaarvoice SDK's BulkRatingsResponse, which no registry here serves.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BulkRatingsResponse {
    @SerializedName("TotalResults")
    private int totalResults;
    @SerializedName("Results")
    private List<Statistics> results = new ArrayList<>();

    public int getTotalResults() {
        return totalResults;
    }

    public List<Statistics> getResults() {
        return results;
    }
}
