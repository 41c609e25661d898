package com.torvolio.android.navigation.launch.grid;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.base.utils.paging.EndlessScrollListener;
import com.torvolio.android.base.utils.paging.OnLoadMoreListener;
import com.torvolio.android.base.utils.paging.PagingState;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.SwipeRecyclerBinding;
import com.torvolio.android.navigation.releases.adapter.UpcomingProductAdapter;
import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;

import java.util.List;

/** Controller that displays the launched products in a paged grid. */
public class LaunchGridFragment extends BaseLifecycleFragment<SwipeRecyclerBinding> implements OnLoadMoreListener, PagingState, ReleaseCallbacks {
    //region View Layout/Inject
    @Override
    protected int getLayoutId() { return R.layout.controller_releases_page; }

    RecyclerViewModel productsBinding;
    MessageViewModel errorBinding;

    UpcomingProductAdapter adapter;
    LaunchGridViewModel viewModel;
    ShopNavigator analytics;

    GridLayoutManager layoutManager;
    GridSpacingDecoration spacingDecoration;

    /**
     * Number of products received so far, counting the first page and every later page.
     */
    private int loadedCount;
    /**
     * Start index of the most recently requested page. It grows in steps of 24 and restarts at 0 with the first page.
     */
    private int pageOffset;
    /**
     * Total the server reported in its latest response.
     */
    private int totalResults;

    /** Store whether product data is loading, after loading the initial page or any additional. */
    private boolean loading;

    @Override
    public void onItemClick(View view, int position, ShortLaunchProduct item) {
        onProductClick(view, position, item);
    }

    /** Inject dependencies into this fragment. */
    @Override protected void initViews() {
        FragmentInjector.inject(this);
    }

    @Override protected void onViewBound() {
        super.onViewBound();

        // The adapter asks this fragment, as its PagingState, whether to append extra rows after
        // the products.
        adapter.setPaginated(this);

        binding.swipeRefresh.setProgressViewOffset(
                true,
                getResources().getDimensionPixelOffset(R.dimen.refresh_offset_start), // Top of the swipe-to-refresh
                getResources().getDimensionPixelOffset(R.dimen.refresh_offset_end)  // Bottom of the swipe-to-refresh
        );

        LaunchGridFragment grid = this;
        binding.swipeRefresh.setOnRefreshListener(() -> grid.refreshData());

        productsBinding.createBuilder(adapter, layoutManager)
                .withItemDecoration(spacingDecoration)
                .build();

        //Bind the list and error models to the layout
        binding.setBannerModel(productsBinding);
        binding.setProductModel(errorBinding);

        //Show the spinner while the first page loads
        setRefreshing(true);
        // The spinner is shown before the observers attach. initialLoading later turns it off
        // through setRefreshing.
        viewModel.getInitialSearch().observe(this, search -> grid.onSearchLoaded(search));
        viewModel.getInitialLoading().observe(this, this::setRefreshing);

        viewModel.getPageSearch().observe(this, search -> grid.onMoreLoaded(search));
        // Page loads only update the loading flag. The full-screen spinner is left alone.
        viewModel.getPageLoading().observe(this, isLoading -> grid.setLoading(isLoading));

        viewModel.getError().observe(this, this::showError);

        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(this, this, 3));
    }

    /**
     * Begin the process of replacing the currently held product data.
     */
    private void refreshData() {
        // The view model starts a new request only when its previous one is no longer active.
        reloadProducts();

        // Hide the progress spinner that loads when the swipe-refresh gesture is performed
        new Handler().postDelayed(() -> stopRefreshing(), 2000);
    }

    /**
     * Fires after a fixed 2 seconds, whether or not the reload has finished.
     */
    private void stopRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }
    //endregion

    //region Recycler Util
    private void onSearchLoaded(final LaunchProductSearch search) {
        // A null search or product list clears the adapter and leaves the counters unchanged.
        if (search != null && search.getProducts() != null) {
            final List<ShortLaunchProduct> products = search.getProducts();

            adapter.setProducts(products);

            // The counters restart from the first page. For example, 24 products out of 100 leaves
            // isLastPage false.
            loadedCount = products.size();
            pageOffset = 0;
            totalResults = search.getTotalResults();
        } else {
            adapter.setProducts((List<ShortLaunchProduct>) null);
        }
    }

    /**
     * Appends the next page and adds its size to loadedCount.
     */
    private void onMoreLoaded(final LaunchProductSearch search) {
        if (search != null && search.getProducts() != null) {
            final List<ShortLaunchProduct> products = search.getProducts();

            adapter.addProducts(products);

            loadedCount += products.size();
            totalResults = search.getTotalResults();

        } else {
            adapter.setProducts((List<ShortLaunchProduct>) null);
        }
    }

    private void setLoading(Boolean isLoading) {
        loading = isLoading;
    }

    @Override
    public void onReleaseChanged() {
        analytics.withContext(getActivity()).openUrl("get alerts");
    }

    /** Display a spinner if true, or hide it if false. */
    public void setRefreshing(boolean loading) {
        // Also sets loading, so isLoading reports true while the first page is loading.
        binding.setShowProgress(loading);
        this.loading = loading;
    }

    /** Show any error message thrown when something is wrong with the products list. */
    public void showError(Throwable error) {
        errorBinding.showErrorWithAction(errorBinding, getErrorMessage(error), getActivity());
    }


    /** Open the detail screen for the selected product. */
    public void onProductClick(View view, int position, ShortLaunchProduct product) {
        com.bluelinelabs.conductor.Controller controller = analytics.fetchLaunchRelated(product, FulfillmentType.ECOMMERCE);
        // The detail controller is set to RETAIN_DETACH before it is pushed.
        controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        getParentController().getRouter()
            .pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller)
                    .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                    .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
            );
        AnalyticsEventsKt.trackLaunchedPdpTap(product);
    }

    /**
     * The step of 24 must match the page size used in LaunchGridViewModel.
     */
    @Override public void onLoadMore() {

        // Next page
        if (pageOffset + 24 <= totalResults) {
            // Advances only while the next page starts within totalResults. For example, with 100
            // results, offset 48 becomes 72, while offset 96 stays at 96.
            pageOffset += 24;
        }

        viewModel.loadPage(pageOffset);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isRefreshing() {
        // True while more pages remain, which makes the adapter append its extra rows.
        return !isLastPage();
    }

    @Override
    public int getVisibleThreshold() {
        return layoutManager.getSpanCount();
    }

    /**
     * True once the received items reach the server total. Before anything loads, both values are
     * 0, so this starts out true.
     */
    @Override
    public boolean isLastPage() {
        // Is LAST page
        return loadedCount >= totalResults;
    }

    public void reloadProducts() {
        viewModel.loadInitial();
    }
}
