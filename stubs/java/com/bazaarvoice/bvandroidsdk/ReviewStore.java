// Part of the stand-in for the Bazaarvoice SDK, which no registry here serves (and the backend
// stand-in has no reviews route): the reviews a reviews request pages through, kept in memory by
// product id in the order they were added.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReviewStore {
    private static final Map<String, List<Review>> reviews = new HashMap<>();

    private ReviewStore() {
    }

    public static synchronized void add(Review review) {
        reviews.computeIfAbsent(review.getProductId(), id -> new ArrayList<>()).add(review);
    }

    public static synchronized void clear() {
        reviews.clear();
    }

    static synchronized ReviewResponse load(ReviewsRequest request) throws ConversationsException {
        if (request.getLimit() < 1 || request.getOffset() < 0) {
            throw new ConversationsException("Invalid limit or offset");
        }
        List<Review> all = reviews.getOrDefault(request.getProductId(), new ArrayList<>());
        int from = Math.min(request.getOffset(), all.size());
        int to = Math.min(from + request.getLimit(), all.size());
        List<Product> products = new ArrayList<>();
        if (request.getIncludes().contains(ReviewIncludeType.PRODUCTS)) {
            float sum = 0;
            for (Review review : all) {
                sum += review.getRating() == null ? 0 : review.getRating();
            }
            Float average = all.isEmpty() ? null : sum / all.size();
            products.add(new Product(request.getProductId(), new ReviewStatistics(average, all.size())));
        }
        return new ReviewResponse(new ArrayList<>(all.subList(from, to)), new Includes(products));
    }
}
