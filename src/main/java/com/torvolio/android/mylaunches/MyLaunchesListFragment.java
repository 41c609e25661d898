/*
 * Base controller for one grid page of a user's launches. Subclasses supply the source tag, set up
 * their own view model, and bind the product list. Injected view models drive the list, an error
 * message and an empty-state dialog, and the adapter asks this class about paging through
 * PagingState. Each attach asks ShortLaunchesViewModel to load the launches for the subclass's
 * tag. Observers then bind the products, record the loading flag and show errors.
 */
package com.torvolio.android.mylaunches;

import android.app.Activity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.base.utils.paging.PagingState;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter;
import com.torvolio.android.mylaunches.binding.RaffleListBinding;

import java.util.List;

import javax.inject.Inject;

public abstract class MyLaunchesListFragment extends BaseLifecycleFragment<RaffleListBinding> implements PagingState {

    private boolean hasMore;
    protected BaseLaunchesAdapter adapter;
    @Inject ShopNavigator navigator;
    @Inject RecyclerViewModel adapterBuilder;
    @Inject MessageViewModel viewModel;
    @Inject IconButtonViewModel dialogBuilder;
    @Inject GridLayoutManager layoutManager;
    @Inject GridSpacingDecoration itemDecoration;
    @Inject ShortLaunchesViewModel shortLaunchesViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.controller_my_launches_page;
    }

    @Override
    protected void initViews() {
        // Injection happens here, before onViewBound uses any of the injected fields.
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // The subclass sets up first, so its view model is ready before the adapter and the
        // binding are wired.
        initViewModel();
        adapter.setLoadMoreState(this);
        adapterBuilder
            .createBuilder(adapter, layoutManager)
            .withItemDecoration(itemDecoration)
            .build();

        binding.setItemProducts(adapterBuilder);
        binding.setFilterState(viewModel);
        binding.setListModel(dialogBuilder);

        // The observers use this controller as their lifecycle owner, so updates stop when it goes
        // away.
        shortLaunchesViewModel.getLaunches().observe(this, this::onProductsLoaded);
        shortLaunchesViewModel.getLoading().observe(this, this::setHasMore);
        shortLaunchesViewModel.getError().observe(this, this::showError);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Asks for launches every time the view attaches, keyed by the subclass's source tag.
        shortLaunchesViewModel.loadLaunches(getSourceTag());
    }

    public void onProductsLoaded(List<ShortMyLaunchProduct> products) {
        bindProducts(products);
        // A null or empty list turns on the empty-state dialog, and any product turns it off. For
        // example, 0 products enables it and 3 products disables it.
        if (products == null || products.isEmpty()) {
            dialogBuilder.enable();
        } else {
            dialogBuilder.disable();
        }
    }

    /**
     * The view model's loading flag is stored here and returned by both isLoading and isRefreshing.
     */
    public void setHasMore(boolean loading) {
        hasMore = loading;
    }

    public void showError(Throwable error) {
        viewModel.showErrorWithAction(viewModel, getErrorMessage(error), getActivity());
    }

    @Override
    public boolean isLastPage() {
        // Always returns false, so the adapter's paging never treats a page as the last one.
        return false;
    }

    @Override
    public boolean isLoading() {
        return hasMore;
    }

    @Override
    public boolean isRefreshing() {
        return hasMore;
    }

    @Override
    public int getVisibleThreshold() {
        // The load-more threshold equals the number of grid columns. With 2 spans, the next load
        // starts when 2 items remain.
        return layoutManager.getSpanCount();
    }

    public void refresh() {
        // Only clears the cached launches for this tag. A new load is requested in onAttach.
        shortLaunchesViewModel.clearCache(getSourceTag());
    }

    protected void showDialog(@DrawableRes int icon, String title, String message, String action) {
        dialogBuilder.createBuilder()
            .withIcon(getActivity().getDrawable(icon))
            .withTitle(title)
            .withSubtitle(message)
            .withTooltip(action, this::onDialogClicked)
            .build();
    }

    private void onDialogClicked(View view) {
        finishWithResult();
    }

    protected void onProductClicked(ShortMyLaunchProduct product) {
        navigator.withContext(getActivity()).openMyLaunchProduct(product, FulfillmentType.ECOMMERCE);
        AnalyticsEventsKt.trackMyLaunchRdpTap(product);
    }

    protected void onCodeEntered(String code) {
        navigator.withContext(getActivity()).showRetryMessage(code);
    }

    protected void onRaffleDetailsClicked(ShortMyLaunchProduct product) {
        navigator.withContext(getActivity()).loadUrl(product.getRaffleId(), FulfillmentType.ECOMMERCE);
    }

    private void finishWithResult() {
        // RESULT_OK goes back to whoever started the activity, such as a controller that used
        // MyLaunchesBaseActivity.start with request code 5001.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    protected abstract String getSourceTag();

    protected abstract void initViewModel();

    protected abstract void bindProducts(List<ShortMyLaunchProduct> products);

}
