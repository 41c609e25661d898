/*
 * Shows a product's reviews in a paged list. onCreate needs the injected fields and productId to
 * be set before it runs. It gets a ReviewsViewModel keyed by productId, wires the adapter, toolbar
 * and list models into the binding, observes the view model's LiveData, then starts the first
 * load. The scroll listener calls onLoadMore as the end of the list nears. The counters fed by the
 * observers decide which offset is requested and whether the last page has been reached, and the
 * loading flag comes from loadingMore.
 */
package com.torvolio.android.reviews;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bazaarvoice.bvandroidsdk.Review;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.base.utils.paging.EndlessScrollListener;
import com.torvolio.android.base.utils.paging.OnLoadMoreListener;
import com.torvolio.android.base.utils.paging.PagingState;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.reviews.adapters.ReviewAdapter;
import com.torvolio.android.reviews.bindings.ReviewsBinding;

import dagger.android.AndroidInjection;

import java.util.List;

public class ReviewsActivityBase extends BaseActivity<ReviewsBinding>
        implements OnLoadMoreListener, PagingState {

    /**
     * Page size for every request, shared with ReviewsViewModel.
     */
    public static final int pageSize = 24;

    /**
     * Starts the screen with productId as an intent extra, which ReviewsActivity_ reads back
     * before onCreate runs.
     */
    public static void launch(Context context, String productId) {

        ReviewsActivity_.intentBuilder(context)
                .setProductId(productId)
                .start();
    }

    /**
     * These package-private fields are assigned from outside the class through
     * ReviewsFieldInjector; onCreate dereferences each of them.
     */
    ViewModelProvider.Factory viewModelFactory;

    ReviewAdapter reviewsAdapter;

    LinearLayoutManager layoutManager;

    DividerDecoration paginationListener;

    NavigationViewModel reviewsBinding;

    MessageViewModel errorBinding;

    RecyclerViewModel listBinding;

    /**
     * Read from the launch intent, and also used as the ViewModel key.
     */
    public String productId;

    private ReviewsViewModel viewModel;
    private boolean loading;
    private int offset;
    private int totalCount;
    private int loadedCount;

    @Override
    protected int getLayoutId() {
        return ReviewsResourceIds.ReviewsLayouts.activityReviews;
    }

    @Override
    protected void setupDependencies() {

        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Reviews");
        ContentsquareTracker.sendScreenView("Reviews");

        // Using productId as the key gives each product its own view model in this activity's
        // store.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(productId, ReviewsViewModel.class);

        // The adapter calls back into this activity when it needs more items.
        reviewsAdapter.setLoader(this);

        listBinding.createBuilder(reviewsAdapter, layoutManager)
                .withItemDecoration(paginationListener)
                .build();

        reviewsBinding.builder()
                .withTitle(getString(ReviewsResourceIds.ReviewsStrings.reviewsTitle))
                .withClickListener(this::onBackClicked)
                .build();

        binding.setToolbarModel(reviewsBinding);
        binding.setLoadingModel(errorBinding);
        binding.setListModel(listBinding);

        viewModel.getReviews().observe(this, this::setInitialReviews);
        viewModel.getMoreReviews().observe(this, this::appendReviews);
        viewModel.getLoadingMore().observe(this, this::setLoading);
        viewModel.getError().observe(this, this::showError);
        viewModel.getLoading().observe(this, this::setProgressVisible);
        viewModel.getTotalCount().observe(this, this::setTotalCount);

        viewModel.loadReviews(productId);

        binding.reviewList.addOnScrollListener(new EndlessScrollListener(this, this));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setInitialReviews(List<Review> reviews) {

        reviewsAdapter.setItems(reviews);

        // A null list is still passed to the adapter, but loadedCount keeps its old value.
        if (reviews != null) {
            loadedCount = reviews.size();
        }
    }

    private void appendReviews(List<Review> reviews) {

        if (reviews != null) {
            reviewsAdapter.appendItems(reviews);
            loadedCount += reviews.size();
        }

    }

    private void setLoading(Boolean isLoading) {
        loading = isLoading;

    }

    private void showError(Throwable error) {
        errorBinding.showErrorWithAction(errorBinding, getErrorMessage(error), this);
    }

    private void setProgressVisible(Boolean show) {
        binding.setShowProgress(show);
    }

    private void setTotalCount(Integer total) {
        totalCount = total;
    }

    @Override
    public void onLoadMore() {
        // The offset advances only while a whole next page fits within the total. With a total of
        // 60, successive calls request offsets 24, 48, and then 48 again.
        if (offset + pageSize <= totalCount) {
            offset += pageSize;
        }

        viewModel.loadMoreReviews(productId, offset);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isRefreshing() {
        // Tied to isLastPage, so this is true exactly while loadedCount is below totalCount.
        return !isLastPage();
    }

    @Override
    public boolean isLastPage() {
        // Until a total arrives, totalCount is 0, so any loaded count counts as the last page.
        return loadedCount >= totalCount;
    }

    @Override
    public int getVisibleThreshold() {
        return 1;
    }
}
