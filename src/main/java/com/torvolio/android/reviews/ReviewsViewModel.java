/*
 * Loads a product's reviews through a Bazaarvoice conversations client and publishes the results
 * through LiveData. loadReviews fetches the first page at offset 0 and publishes the list, the
 * total count and the loading flag. loadMoreReviews fetches a page at a given offset and publishes
 * it separately through moreReviews, with its own flag, so the screen can replace the list for the
 * first page and append later ones. A failure in either call clears that call's flag and goes to
 * the shared error stream.
 */
package com.torvolio.android.reviews;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BazaarException;
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback;
import com.bazaarvoice.bvandroidsdk.Includes;
import com.bazaarvoice.bvandroidsdk.Product;
import com.bazaarvoice.bvandroidsdk.Review;
import com.bazaarvoice.bvandroidsdk.ReviewIncludeType;
import com.bazaarvoice.bvandroidsdk.ReviewResponse;
import com.bazaarvoice.bvandroidsdk.ReviewStatistics;
import com.bazaarvoice.bvandroidsdk.ReviewsRequest;

import java.util.List;

public final class ReviewsViewModel extends ViewModel {

    /**
     * Each stream holds only its latest value, so observers see replacements rather than a
     * history.
     */
    private final MutableLiveData<List<Review>> reviews = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingMore = new MutableLiveData<>();
    private final MutableLiveData<List<Review>> moreReviews = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalCount = new MutableLiveData<>();

    private final BVConversationsClient conversationsClient;

    public ReviewsViewModel(BVConversationsClient conversationsClient) {
        this.conversationsClient = conversationsClient;
    }

    LiveData<List<Review>> getReviews() {
        return reviews;
    }

    LiveData<List<Review>> getMoreReviews() {
        return moreReviews;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Boolean> getLoadingMore() {
        return loadingMore;
    }

    LiveData<Integer> getTotalCount() {
        return totalCount;
    }

    LiveData<Throwable> getError() {
        return error;
    }

    void loadReviews(String productId) {

        // setValue must be called on the main thread, so loadReviews has to be called from it.
        loading.setValue(true);

        // The PRODUCTS include is requested so that the response carries the product statistics
        // used for the total count.
        ReviewsRequest request = new ReviewsRequest.Builder(productId,
                ReviewsActivityBase.pageSize, 0)
                .addIncludeContent(ReviewIncludeType.PRODUCTS)
                .build();
        // The callbacks also call setValue, so they need to be delivered on the main thread.
        conversationsClient.prepareCall(request).loadAsync(new ConversationsDisplayCallback<ReviewResponse>() {
            @Override
            public void onSuccess(ReviewResponse result) {

                loading.setValue(false);
                reviews.setValue(result.getResults());

                Includes meta = result.getIncludes();

                List<Product> includes = meta.getProducts();
                // With no included products or no statistics, totalCount is not set and keeps any
                // earlier value.
                if (includes != null && !includes.isEmpty()) {
                    ReviewStatistics stats = includes.get(0).getReviewStatistics();
                    if (stats != null) {
                        totalCount.setValue(stats.getTotalReviewCount());
                    }
                }
            }

            @Override
            public void onFailure(BazaarException exception) {
                loading.setValue(false);
                error.setValue(exception);
            }
        });
    }

    void loadMoreReviews(String productId, int offset) {

        loadingMore.setValue(true);

        // Uses the same page size as the first load, so the offsets the activity passes step in
        // multiples of pageSize.
        ReviewsRequest request = new ReviewsRequest.Builder(productId,
                ReviewsActivityBase.pageSize, offset)
                .addIncludeContent(ReviewIncludeType.PRODUCTS)
                .build();

        conversationsClient.prepareCall(request).loadAsync(new ConversationsDisplayCallback<ReviewResponse>() {
            @Override
            public void onSuccess(ReviewResponse result) {

                loadingMore.setValue(false);

                // Only the new page is published; combining it with earlier pages is left to the
                // observer.
                moreReviews.setValue(result.getResults());
            }

            @Override
            public void onFailure(BazaarException exception) {
                loadingMore.setValue(false);
                error.setValue(exception);
            }
        });
    }
}
