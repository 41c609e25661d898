// Stand-in for the Bazaarvoice SDK's Product, which no registry here serves: an included product
// with its review statistics.
package com.bazaarvoice.bvandroidsdk;

public class Product {
    private final String id;
    private final ReviewStatistics reviewStatistics;

    public Product(String id, ReviewStatistics reviewStatistics) {
        this.id = id;
        this.reviewStatistics = reviewStatistics;
    }

    public String getId() {
        return id;
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }
}
