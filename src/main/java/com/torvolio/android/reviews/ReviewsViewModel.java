package com.torvolio.android.reviews;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u;

import com.bazaarvoice.bvandroidsdk.ConversationsException;
import com.bazaarvoice.bvandroidsdk.bi;
import com.bazaarvoice.bvandroidsdk.bm;
import com.bazaarvoice.bvandroidsdk.cj;
import com.bazaarvoice.bvandroidsdk.cw;
import com.bazaarvoice.bvandroidsdk.cy;
import com.bazaarvoice.bvandroidsdk.da;
import com.bazaarvoice.bvandroidsdk.db;
import com.bazaarvoice.bvandroidsdk.dd;
import com.bazaarvoice.bvandroidsdk.q;

import java.util.List;

/**
 * Holds the state of review requests. As a ViewModel it outlives configuration changes, so
 * observers get the latest values again.
 */
public final class ReviewsViewModel extends ViewModel {

    /**
     * The first page and later pages are kept in separate LiveData, so the activity can replace
     * the list for one and append for the other.
     */
    private final u<List<cw>> reviews = new u<>();
    private final u<Boolean> loading = new u<>();
    private final u<Throwable> error = new u<>();
    private final u<Boolean> loadingMore = new u<>();
    private final u<List<cw>> moreReviews = new u<>();
    private final u<Integer> totalCount = new u<>();

    private final q conversationsClient;

    public ReviewsViewModel(q conversationsClient) {
        this.conversationsClient = conversationsClient;
    }

    LiveData<List<cw>> getReviews() {
        return reviews;
    }

    LiveData<List<cw>> getMoreReviews() {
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

        // Set before the request is sent. Both the success and the failure callbacks clear it.
        loading.b(true);

        // The first page always starts at offset 0 with the shared page size.
        dd request = new dd.a_2(productId,
                ReviewsActivityBase.pageSize, 0)
                .a(cy.PRODUCTS)
                .a();
        conversationsClient.a(request).a(new bi<da>() {
            @Override
            public void a(da result) {

                loading.b(false);
                reviews.b(result.a());

                // Only the first include entry supplies the total. With no includes or no
                // statistics, totalCount never emits.
                bm meta = (bm) result.e();

                List<cj> includes = meta.e();
                if (includes != null && !includes.isEmpty()) {
                    db stats = includes.get(0).d();
                    if (stats != null) {
                        totalCount.b(stats.a());
                    }
                }
            }

            @Override
            public void a(ConversationsException exception) {
                loading.b(false);
                // Errors from the first page and from later pages go to the same LiveData.
                error.b(exception);
            }
        });
    }

    void loadMoreReviews(String productId, int offset) {

        loadingMore.b(true);

        dd request = new dd.a_2(productId,
                ReviewsActivityBase.pageSize, offset)
                .a(cy.PRODUCTS)
                .a();

        conversationsClient.a(request).a(new bi<da>() {
            @Override
            public void a(da result) {

                // Cleared before the new items are emitted, so the activity sees loading as false
                // when it appends them.
                loadingMore.b(false);

                moreReviews.b(result.a());
            }

            @Override
            public void a(ConversationsException exception) {
                loadingMore.b(false);
                error.b(exception);
            }
        });
    }
}
