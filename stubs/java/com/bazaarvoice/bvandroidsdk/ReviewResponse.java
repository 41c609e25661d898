// Stand-in for the Bazaarvoice SDK's ReviewResponse, which no registry here serves: one page of
// reviews with the included content.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ReviewResponse {
    private final List<Review> results;
    private final Includes includes;

    public ReviewResponse(List<Review> results, Includes includes) {
        this.results = results;
        this.includes = includes;
    }

    public List<Review> getResults() {
        return results;
    }

    public Includes getIncludes() {
        return includes;
    }
}
