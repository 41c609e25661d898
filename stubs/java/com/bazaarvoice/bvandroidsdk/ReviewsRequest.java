// Stand-in for the Bazaarvoice SDK's ReviewsRequest, which no registry here serves: one page
// (limit, offset) of a product's reviews and the content to include.
package com.bazaarvoice.bvandroidsdk;

import java.util.EnumSet;
import java.util.Set;

public class ReviewsRequest {
    private final String productId;
    private final int limit;
    private final int offset;
    private final Set<ReviewIncludeType> includes;

    private ReviewsRequest(Builder builder) {
        productId = builder.productId;
        limit = builder.limit;
        offset = builder.offset;
        includes = builder.includes;
    }

    public String getProductId() {
        return productId;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public Set<ReviewIncludeType> getIncludes() {
        return includes;
    }

    public static class Builder {
        private final String productId;
        private final int limit;
        private final int offset;
        private final Set<ReviewIncludeType> includes = EnumSet.noneOf(ReviewIncludeType.class);

        public Builder(String productId, int limit, int offset) {
            this.productId = productId;
            this.limit = limit;
            this.offset = offset;
        }

        public Builder addIncludeContent(ReviewIncludeType type) {
            includes.add(type);
            return this;
        }

        public ReviewsRequest build() {
            return new ReviewsRequest(this);
        }
    }
}
