/*
 * Shows a paged grid of products for a category, a keyword search or a recommendation list, with a
 * top-level filter row, a store pickup switch and wish list actions. A nested builder packs the
 * launch options into the argument bundle. onViewBound reads that bundle and wires the injected
 * view models, adapters and LiveData observers of CategoryViewModel. Results come back through
 * showSearchResults for the first page and appendSearchResults for each further page that
 * onLoadMore requests, 24 at a time. Store mode is held in storeModel's selected flag, the pickup
 * flags in UserDataStore and the view model's pickup setting, and updateStoreState and
 * updateStoreMode update them together. Wish list changes arrive from view model LiveData and from
 * two EventBus subscriptions that are kept until onDestroy.
 */
package com.torvolio.android.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.CollapsibleAppBarListener;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.EventBus;
import com.torvolio.android.base.utils.ItemChangeType;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemEventListener;
import com.torvolio.android.base.utils.ProductEvents;
import com.torvolio.android.base.utils.WishListItems;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.base.utils.paging.EndlessScrollListener;
import com.torvolio.android.base.utils.paging.OnLoadMoreListener;
import com.torvolio.android.base.utils.paging.PagingState;
import com.torvolio.android.category.adapter.FilterClickListener;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.category.adapter.TopLevelFilterAdapter;
import com.torvolio.android.category.binding.CategoryListBinding;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.wishlist.addto.AddToWishListFragment;
import com.torvolio.android.wishlist.viewmodel.WishListUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

/**
 * The paging callbacks serve EndlessScrollListener and the product adapter's loading state. The
 * click callbacks route to product opening, wish list toggling and the wish list dialog, and
 * onFilterClick handles taps on the top-level filter row.
 */
public class CategoryDetailsFragment extends BaseLifecycleFragment<CategoryListBinding>
        implements OnLoadMoreListener, PagingState, ItemEventListener,
        ItemClickListener2, ItemClickListener, FilterClickListener {

    /**
     * sortBinding drives the product grid through productAdapter and gridLayoutManager, while
     * filterBinding drives the filter row through filterAdapter and linearLayoutManager, as built
     * in onViewBound.
     */
    @Inject RecyclerViewModel sortBinding, filterBinding;
    @Inject IconButtonViewModel headerModel;
    @Inject NavigationViewModel navigationModel;
    @Inject MessageViewModel messageModel;
    /**
     * A true storeModel.isSelected() means shipping without a store. Every place here that picks a
     * store id or a fulfillment type uses the store only when the flag is false, and
     * updateStoreMode turns pickup off when it is true.
     */
    @Inject StoreViewModel storeModel;

    @Inject CategoryViewModel viewModel;
    @Inject ProductListAdapter productAdapter;
    @Inject TopLevelFilterAdapter filterAdapter;
    @Inject LinearLayoutManager linearLayoutManager;
    @Inject GridLayoutManager gridLayoutManager;
    @Inject GridSpacingDecoration spacingDecoration;
    @Inject ShopNavigator navigator;
    @Inject UserDataStore userDataStore;
    /**
     * Created on the first call to showWishListDialog and reused after that; onDestroy dismisses
     * it.
     */
    private AddToWishListFragment addToWishListFragment;
    /**
     * The last wish list that came back from an add or a dialog update with a non-empty name.
     * showWishListDialog passes it as the old list and searches it for the product's item id.
     */
    private WishList pendingWishList;
    /**
     * searchDisposable holds the WishListItemData subscription and wishListDisposable holds the
     * ProductsLoadedEvent one; onDestroy disposes both.
     */
    private Disposable searchDisposable, wishListDisposable;
    /**
     * pageOffset is the start index of the last page requested and is reset to 0 on refresh.
     * totalResultCount and loadedItemCount feed isLastPage. selectedPosition is the adapter index
     * of the last wish list tap, and it is read when the view model reports the change.
     */
    private int pageOffset, totalResultCount, loadedItemCount, selectedPosition;
    /**
     * loadComplete mirrors the view model's load-complete LiveData and is the value isLoading
     * returns. headerExpanded tells the app bar listener whether an idle state should restore the
     * header card.
     */
    private boolean loadComplete, headerExpanded = true;
    /**
     * activeFilters comes from the latest first-page results, and each filter tap replaces the
     * list rather than editing it. applyFilters reads sortOptions to resend the selected sort.
     */
    private List<TorvolioFilter> activeFilters;
    private List<PCFSortOption> sortOptions;
    /**
     * Index of the last tapped top-level filter, or -1 before any tap. It is passed to
     * FilterUtils.setSizeFilterPosition whenever the filter row is redrawn.
     */
    private int filterPosition = -1;
    /**
     * Both are set from the arguments once a keyword search has results or a product is tapped,
     * and are then passed to analytics and to product navigation.
     */
    private String searchKeyword = null, searchResultsKey = null;

    /**
     * Collects launch options in one Bundle. The methods chain, and a later call overwrites keys
     * set earlier, so calling withKeyword after withIdAndName replaces the name with the keyword.
     */
    public static final class CategoryDetailsBuilder {

        private final Bundle args;

        public CategoryDetailsBuilder() {
            args = new Bundle();
        }

        public CategoryDetailsBuilder withIdAndName(String id, String name) {
            args.putString("id", id);
            args.putString("name", name);
            return this;
        }

        /**
         * coming_from is stored only when non-null. Code that checks containsKey before switching
         * on it therefore never switches on a null string.
         */
        public CategoryDetailsBuilder withComingFrom(String id, String name, String comingFrom) {
            args.putString("id", id);
            args.putString("name", name);
            if (comingFrom != null) {
                args.putString("coming_from", comingFrom);
            }
            return this;
        }

        /**
         * is_recommendation_for_you becomes binding.isEnabled() in onViewBound. In that mode the
         * titles change, paging is disabled and recommendations load in place of search pages.
         */
        public CategoryDetailsBuilder withRecommendation(String id, String name, String comingFrom, boolean isRecommendationForYou) {
            args.putString("id", id);
            args.putString("name", name);
            if (comingFrom != null) {
                args.putString("coming_from", comingFrom);
            }
            args.putBoolean("is_recommendation_for_you", isRecommendationForYou);
            return this;
        }

        /**
         * The map is stored as a Serializable and cast back to HashMap<String, String> in
         * onViewBound before it reaches the view model.
         */
        public CategoryDetailsBuilder withDeepLinkFilter(HashMap<String, String> deepLinkFilter) {
            args.putSerializable("deepLinkFilter", deepLinkFilter);
            return this;
        }

        /**
         * Passed unchanged to viewModel.setSortOption; when absent, the sort option is null.
         */
        public CategoryDetailsBuilder withDeepLinkSort(String deepLinkSort) {
            args.putString("deepLinkSort", deepLinkSort);
            return this;
        }

        public CategoryDetailsBuilder withKeyword(String keyword) {
            // A category launch passes no keyword and keeps its own name.
            if (keyword != null) {
                args.putString("keyword", keyword);
                args.putString("name", keyword);
            }
            return this;
        }

        /**
         * Unlike withKeyword, this writes keyword and name even when keyword is null. It also adds
         * results, which onProductClick passes on as searchResultsKey.
         */
        public CategoryDetailsBuilder withKeywordResults(String keyword, String results, String comingFrom) {
            args.putString("keyword", keyword);
            args.putString("name", keyword);
            args.putString("results", results);
            if (comingFrom != null) {
                args.putString("coming_from", comingFrom);
            }
            return this;
        }

        /**
         * No id is written unless an earlier call set one; showSearchResults then reads id with an
         * empty-string default.
         */
        public CategoryDetailsFragment build() {
            return newInstance(args);
        }
    }

    /**
     * The arguments go to the base class and come back through getArgs().
     */
    public CategoryDetailsFragment(@Nullable Bundle args) {
        super(args);
    }

    private static CategoryDetailsFragment newInstance(Bundle args) {
        return new CategoryDetailsFragment(args);
    }

    @Override protected int getLayoutId() {
        return com.torvolio.android.category.R.layout.controller_category;
    }

    @Override protected void initViews() {
        FragmentInjector.inject(this);
    }

    /**
     * Builds the whole screen from the arguments: the store model, swipe refresh, both recyclers,
     * the title, the empty-state header, the LiveData observers, the bus subscriptions and the
     * header collapse listeners. Observers use this fragment as their lifecycle owner.
     */
    @Override protected void onViewBound() {
        super.onViewBound();
        SdkInitializer.trackScreen("Category_Details_Page");
        ContentsquareTracker.sendScreenView("Category_Details_Page");
        storeModel.createBuilder()
                .withClickListener(this::onStoreButtonClick)
                .withDirectionsListener(this::onToggleShopClick)
                .build();
        // Without coming_from, the screen starts in shipping mode: the store model is marked
        // selected and the saved pickup flag is cleared before updateStoreState reads it. With
        // coming_from, the per-source flags decide instead.
        if (getArgs() == null || !getArgs().containsKey("coming_from")) {
            if (userDataStore != null) {
                storeModel.setSelected(true);
                userDataStore.setStorePickup(false);
            }
        }
        updateStoreState();
        binding.setFilter(storeModel);

        // Passing null makes updateStore fall back to the store saved in UserDataStore.
        if (userDataStore != null) {
            updateStore(null);
        }

        // The adapter gets this fragment as its PagingState, so it reads isLoading, isLastPage and
        // the other answers from the counters kept here.
        productAdapter.setLoadingState(this);

        binding.swipeRefresh.setProgressViewOffset(true, getResources().getDimensionPixelOffset(com.torvolio.android.category.R.dimen.refreshOffsetStart),
                getResources().getDimensionPixelOffset(com.torvolio.android.category.R.dimen.refreshOffsetEnd));
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        sortBinding.createBuilder(productAdapter, gridLayoutManager)
                .withItemDecoration(spacingDecoration).build();
        filterBinding.createBuilder(filterAdapter, linearLayoutManager)
                .build();

        String givenName;

        // A name argument is required, because getString is dereferenced directly. The untitled
        // placeholder name gives an empty title and leaves linearContainer visible; any other name
        // becomes the title and hides that container.
        if (getArgs().getString("name").equals(getResources().getString(com.torvolio.android.category.R.string.untitledCategoryName))) {
            givenName = "";
        }
        else {
            givenName = getArgs().getString("name");
            binding.linearContainer.setVisibility(View.GONE);
        }

        navigationModel.builder()
                .withClickListener(this::onBackClick).withTitle(givenName).build();

        // The recommendation flag is stored on the binding, and binding.isEnabled() serves as the
        // mode switch from here on.
        binding.setEnabled(getArgs().getBoolean("is_recommendation_for_you", false));

        // The empty-state texts differ by mode. showSearchResults enables this header when a page
        // has no products and disables it otherwise.
        headerModel.createBuilder()
                .withTitle(binding.isEnabled() ?
                        getActivity().getString(com.torvolio.android.category.R.string.noRecommendationsTitle) :
                        getActivity().getString(com.torvolio.android.category.R.string.noResultsTitle))
                .withSubtitle(binding.isEnabled() ?
                        getActivity().getString(com.torvolio.android.category.R.string.noRecommendationsMessage) :
                        getActivity().getString(com.torvolio.android.category.R.string.noResultsMessage))
                .withTooltip(getActivity().getString(com.torvolio.android.category.R.string.goBack), this::onCloseClick).build();

        binding.setDetails(messageModel);
        binding.setProduct(navigationModel);
        binding.setPrimaryItem(sortBinding);
        binding.setClickListener(this::onFilterBarClick);
        binding.setItem(headerModel);
        binding.setSecondaryItem(filterBinding);

        // Results, progress, paging state, ratings, social proof and errors all reach the screen
        // through these observers rather than through return values.
        viewModel.getStore().observe(this, this::updateStore);
        viewModel.getSearchResults().observe(this, this::showSearchResults);
        viewModel.getProgressVisible().observe(this, this::setProgressVisible);
        viewModel.getMoreSearchResults().observe(this, this::appendSearchResults);
        viewModel.getLoadComplete().observe(this, this::setLoadComplete);
        viewModel.getProductEntries().observe(this, this::applyFilterPair);
        viewModel.getSocialProof().observe(this, this::showSocialProof);
        viewModel.getErrors().observe(this, this::showError);
        // The cast expects the bundle to hold the HashMap written by withDeepLinkFilter, or
        // nothing under that key.
        viewModel.setDeepLinkFilter((HashMap<String,String>) getArgs().getSerializable("deepLinkFilter"));
        viewModel.setSortOption(getArgs().getString("deepLinkSort"));

        // Both handlers act on the product at selectedPosition, so a wish list tap has to set that
        // index before either one fires.
        viewModel.getWishListAdded().observe(this, this::onWishListAdded);
        viewModel.getWishListRemoved().observe(this, this::onWishListRemoved);

        // Recommendation mode loads its list and also observes the recommendation state, which
        // retitles the toolbar through updateSelectionLabel.
        if (binding.isEnabled()) {
            viewModel.getRecommendationState().observe(this, this::updateSelectionLabel);
            viewModel.loadRecommendations();
        }

        // This fragment serves as both the load-more listener and the paging state. onLoadMore
        // returns early in recommendation mode and after the last page.
        binding.primaryRecycler.addOnScrollListener(new EndlessScrollListener(this, this, 3));

        // The isActive checks stop a second binding of the view from adding duplicate
        // subscriptions while the earlier ones are still live.
        if (!RxUtils.isActive(searchDisposable)) {
            searchDisposable = EventBus.INSTANCE.eventsOfType(
                WishListItems.WishListItemData.class)
                .subscribe(this::onWishListItemChanged);
        }
        if (!RxUtils.isActive(wishListDisposable)) {
            wishListDisposable = EventBus.INSTANCE.eventsOfType(
                ProductEvents.ProductsLoadedEvent.class)
                .subscribe(this::clearWishListItems);
        }

        binding.setCheckedChangeListener(this::onStoreToggle);
        // Restores the header card to full width with margins when the app bar is fully expanded,
        // or when it is idle while headerExpanded is still true. applyHeaderLayout clears that
        // flag, so an idle state alone does not reopen a collapsed card.
        binding.appBarLayout.addOnOffsetChangedListener(new CollapsibleAppBarListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState appBarState) {
                int margin = getResources().getDimensionPixelSize(com.torvolio.android.category.R.dimen.headerMargin);
                if ((appBarState == AppBarState.IDLE && headerExpanded) ||
                        appBarState == AppBarState.EXPANDED) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(margin, margin, margin, margin);
                    headerExpanded = true;
                    Transition transitionSet = TransitionInflater.from(getApplicationContext())
                            .inflateTransition(com.torvolio.android.category.R.transition.header_change);
                    TransitionManager.beginDelayedTransition(binding.cardView, transitionSet);
                    binding.cardView.setLayoutParams(params);
                }
            }
        });

        // Collapses the header card after enough scrolling down. The distance adds up across
        // scroll events, and scrolling up subtracts from it.
        binding.primaryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            final int threshold = getResources().getDimensionPixelSize(com.torvolio.android.category.R.dimen.headerCollapseDistance);
            // Zero width and zero height, so applying these params shrinks the header card to
            // nothing.
            final FrameLayout.LayoutParams headerParams =
                new FrameLayout.LayoutParams(0, 0);
            // Never reset inside this listener, so it holds the net vertical distance scrolled
            // since the listener was added.
            long scrolledDistance = 0;

            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Collapse the header once three quarters of the threshold has been scrolled down
                scrolledDistance += dy;
                // Example: with a threshold of 200 px the limit is 150. After scrolling down 100
                // and then 60, the sum of 160 passes the limit and the header collapses.
                // Multiplying by 3L does the arithmetic in long before dividing.
                if (dy > 0 && scrolledDistance > ((threshold * 3L) / 4)) {
                    applyHeaderLayout(headerParams);
                }
            }
        });
    }

    private void onStoreButtonClick(View view) {
        openStoreSelector();
    }

    /**
     * Flips between shipping and pickup, then writes the new mode through updateStoreMode.
     */
    private void onToggleShopClick(View view) {
        storeModel.setSelected(!storeModel.isSelected());
        updateStoreMode();
    }

    /**
     * A refresh does work only when isLoading() returns true, which means loadComplete is set. It
     * then reloads recommendations or reapplies store state, restarts paging at offset 0 and hides
     * the spinner after 2000 ms. Otherwise the spinner is hidden at once.
     */
    private void onRefresh() {
        if (isLoading()) {
            if (binding.isEnabled()) {
                viewModel.refreshRecommendations();
            } else {
                updateStoreState();
            }
            pageOffset = 0;
            new Handler().postDelayed(this::stopRefreshing, 2000);
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void stopRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onCloseClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Opens the search and filter screen through loadSearchResults, with swatch pricing off.
     */
    private void onFilterBarClick(View view) {
        loadSearchResults(false);
    }

    /**
     * The pair's first value is passed as the second argument of updateRatings, and its map as the
     * first.
     */
    private void applyFilterPair(Pair<Integer, Map<String, Float>> filterPair) {
        productAdapter.updateRatings(filterPair.second, filterPair.first);
    }

    /**
     * pageOffset tells the adapter which page the social proof belongs to; it is the offset of the
     * last page requested.
     */
    private void showSocialProof(SocialProof socialProof) {
        productAdapter.applySocialProof(socialProof, pageOffset);
    }

    private void onWishListAdded(WishList wishList) {
        updateWishListState(true, ItemChangeType.ADD, wishList);
    }

    /**
     * The list is not used. The product at selectedPosition is marked as not wish-listed, and no
     * list name is recorded.
     */
    private void onWishListRemoved(List wishList) {
        updateWishListState(false, ItemChangeType.REMOVE, null);
    }

    /**
     * Updates the wish list flag on the first product whose id matches the bus event. If no
     * product matches, changePosition stays 0 and item 0 is notified anyway.
     */
    private void onWishListItemChanged(WishListItems.WishListItemData wishData) throws Exception {
        int changePosition = 0;
        List<TorvolioShortProduct> items = productAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            TorvolioShortProduct product = items.get(i);
            if (product.getId().equals(wishData.getProductId())) {
                product.setWishListItem(wishData.isWishListed());
                changePosition = i;
                break;
            }
        }
        productAdapter.notifyItemChanged(changePosition);
    }

    /**
     * For each wish list item in the event, clears the flag on the first product whose id equals
     * the item's master id and redraws that row. Each inner search stops at its first match.
     */
    private void clearWishListItems(ProductEvents.ProductsLoadedEvent products) throws Exception {
        List<WishListItem> wishListItems = products.getItems();
        List<TorvolioShortProduct> items = productAdapter.getItems();
        for (int i = 0; i < wishListItems.size(); i++) {
            WishListItem listItem = wishListItems.get(i);
            for (int j = 0; j < items.size(); j++) {
                TorvolioShortProduct product = items.get(j);
                if (product.getId().equals(listItem.getMasterId())) {
                    product.setWishListItem(false);
                    productAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * When a store is shown, the switch toggles pickup through the directions listener, which is
     * onToggleShopClick. With no store, switching on opens the store selector through the click
     * listener, and switching off only collapses the view.
     */
    private void onStoreToggle(CompoundButton button, boolean checked) {
        binding.setExpanded(checked);
        if (storeModel.isVisible()) {
            storeModel.getDirectionsListener().onClick(button);
        } else if (checked) {
            storeModel.getClickListener().onClick(button);
        }
    }

    /**
     * headerExpanded is cleared first so the app bar's idle state does not restore the card; the
     * transition animates the change of size.
     */
    private void applyHeaderLayout(FrameLayout.LayoutParams params) {
        headerExpanded = false;
        Transition transitionSet = TransitionInflater.from(getApplicationContext())
                .inflateTransition(com.torvolio.android.category.R.transition.header_change);
        TransitionManager.beginDelayedTransition(binding.cardView, transitionSet);
        binding.cardView.setLayoutParams(params);
    }

    /**
     * A tap on an already selected c_gender entry is ignored, so that entry cannot be cleared from
     * this row. Any other tap rebuilds activeFilters, records the position and applies the
     * filters.
     */
    @Override public void onFilterClick(PCFFilterEntry filterEntry, String filterId, int position) {
        if (!filterId.equals("c_gender") || !filterEntry.isSelected()) {
            activeFilters = new ArrayList<>(FilterUtils.setFilterSelection(
                    activeFilters, filterEntry, filterId));
            filterPosition = position;
            applyFilters(activeFilters);
        }
    }

    /**
     * The selected filter params and the selected sort are both sent again, and updateStoreState
     * then pushes the pickup setting last.
     */
    private void applyFilters(List<TorvolioFilter> filters) {
        viewModel.setFilters(new ArrayList<>(
                FilterUtils.getSelectedFilterParams(filters)));
        viewModel.setSortOption(FilterUtils.getSelectedSort(sortOptions));
        updateStoreState();
    }

    /**
     * Decides whether pickup is on and pushes the answer to the view model, the switch and the
     * expanded state. Without coming_from, it follows the global pickup flag when a store is
     * saved. For sms or shop, it follows that source's own flag, marks the store model selected
     * when pickup is off and passes the source to the adapter. Any other coming_from value leaves
     * pickup off.
     */
    private void updateStoreState() {
        boolean isShop = false;

        if (getArgs() == null || !getArgs().containsKey("coming_from")) {
            if (userDataStore != null && userDataStore.getSelectedStore() != null)
                isShop = userDataStore.isStorePickup();

        } else {

            switch (getArgs().getString("coming_from")) {
                case "sms":
                    if (userDataStore != null && userDataStore.getSelectedStore() != null && userDataStore.isSmsStorePickup()) {
                        storeModel.setSelected(false);
                        isShop = userDataStore.isSmsStorePickup();
                    } else {
                        storeModel.setSelected(true);
                    }

                    this.productAdapter.onQueryChanged("sms");
                    break;

                case "shop":
                    if (userDataStore != null && userDataStore.getSelectedStore() != null && this.userDataStore.isShopStorePickup()) {
                        storeModel.setSelected(false);
                        isShop = userDataStore.isShopStorePickup();
                    } else {
                        storeModel.setSelected(true);
                    }

                    this.productAdapter.onQueryChanged("shop");
                    break;
            }
        }

        viewModel.setStorePickup(isShop);
        binding.switchView.setChecked(isShop);
        binding.setExpanded(isShop);
    }

    /**
     * A null store falls back to the saved one. A store with a printable address is shown in the
     * model with its current selection and store state is reapplied. A store without such an
     * address leaves the model unchanged, and no store at all hides it.
     */
    private void updateStore(TorvolioStore store) {
        if (store == null) {
            store = userDataStore.getSelectedStore();
        }
        if (store != null && store.prettyAddressFormatForStoreSelector() != null) {
            storeModel.update(true, storeModel.isSelected(), store,
                    store.prettyAddressFormatForStoreSelector());
            updateStoreState();
        }
        if (store == null) {
            storeModel.update(false, false, null, null);
        }
    }

    /**
     * The request code is registered before the locator starts, so the result arrives in
     * onActivityResult as case 2001. The bundle key is the launch source, or category when there
     * is none.
     */
    private void openStoreSelector() {
        String BundleKey = "category";

        if (getArgs() != null && getArgs().containsKey("coming_from")){
            BundleKey = getArgs().getString("coming_from");
        }
        registerForActivityResult(2001);
        navigator.openStoreLocator(getActivity(), 2001, null, null,
                new ArrayList<>(), BundleKey);
    }

    /**
     * Selected means shipping: the source flag for sms or shop, the global flag and the view model
     * all turn pickup off, and the view collapses. Unselected turns them all on, expands the view
     * and passes the source to the adapter.
     */
    private void updateStoreMode() {
        if (storeModel.isSelected()) {
            if (getArgs() != null && getArgs().containsKey("coming_from")){
                switch (getArgs().getString("coming_from")) {
                    case "sms":
                        userDataStore.setSmsStorePickup(false);
                        viewModel.setSmsStorePickup(false);
                        break;

                    case "shop":
                        userDataStore.setShopStorePickup(false);
                        viewModel.setShopStorePickup(false);
                        break;
                }
            }

            userDataStore.setStorePickup(false);
            viewModel.setStorePickup(false);
            binding.setExpanded(false);
        }
        else {
            if (getArgs() != null && getArgs().containsKey("coming_from")){
                switch (getArgs().getString("coming_from")) {
                    case "sms":
                        userDataStore.setSmsStorePickup(true);
                        viewModel.setSmsStorePickup(true);
                        this.productAdapter.onQueryChanged("sms");
                        break;
                    case "shop":
                        userDataStore.setShopStorePickup(true);
                        viewModel.setShopStorePickup(true);
                        this.productAdapter.onQueryChanged("shop");
                        break;
                }
            }

            userDataStore.setStorePickup(true);
            viewModel.setStorePickup(true);
            binding.setExpanded(true);
        }
    }

    /**
     * A pageOffset of 0 means no extra page has been loaded, and only then is store state
     * reapplied. loadedItemCount is resynced from the adapter so isLastPage stays correct after
     * the view is reattached.
     */
    @Override protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(com.torvolio.android.category.R.drawable.up_indicator);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (pageOffset == 0) {
            updateStoreState();
        }
        loadedItemCount = productAdapter.getItemCount();
    }

    /**
     * Undoes the up indicator that onAttach turned on.
     */
    @Override protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Filter screen result: the filters, sort and badge count come from the extras,
                // and store state is then reapplied.
                case 4001:
                    if (data != null) {
                        viewModel.setFilters(data.getStringArrayListExtra("filters"));
                        viewModel.setSortOption(data.getStringExtra("sort_option"));
                        binding.setCount(data.getIntExtra("filters_size", 0));
                        updateStoreState();
                    }
                    break;
                case 2003:
                    // Opens the returned product id in a new controller, using ECOMMERCE when the
                    // store model is selected and BOPIS otherwise.
                    if (data != null && data.hasExtra("product_id")) {
                        String productId = data.getStringExtra("product_id");
                        com.bluelinelabs.conductor.Controller controller = navigator
                                .buildProductControllerById(productId, storeModel.isSelected() ? FulfillmentType.ECOMMERCE : FulfillmentType.BOPIS);
                        controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
                        getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller)
                                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
                    }
                    break;
                case 2001:
                    // When the store locator returns with a store that has a printable address,
                    // pickup mode is shown by unselecting the store model if the global pickup
                    // flag is set. For sms or shop, the source's pickup flag is copied into the
                    // view model.
                    if (userDataStore.getSelectedStore() != null &&
                            userDataStore.getSelectedStore().prettyAddressFormatForStoreSelector() != null) {
                        if (userDataStore.isStorePickup()) {
                            storeModel.setSelected(false);
                        }
                        if (getArgs() != null && getArgs().containsKey("coming_from")){
                            switch (getArgs().getString("coming_from")) {
                                case "sms":
                                    if (userDataStore.isSmsStorePickup()) {
                                        viewModel.setSmsStorePickup(true);
                                    }
                                    break;
                                case "shop":
                                    if (userDataStore.isShopStorePickup()) {
                                        viewModel.setShopStorePickup(true);
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case 9007:
                    // Retries the wish list toggle for the product that was tapped before the user
                    // left, using the selectedPosition saved by onWishListAddClick.
                    if (userDataStore.isLoggedIn()) {
                        toggleWishListItem(productAdapter.getItems().get(selectedPosition));
                    }
                    break;
            }
        }
    }

    /**
     * Handles a first page, or a full reload, and replaces all rows. results.getFilters() is
     * iterated with no null check, so the results are expected to carry a filter list.
     */
    public void showSearchResults(TorvolioProductSearch results) {
        if (getArgs() != null && getArgs().containsKey("keyword")) {
            // Search analytics fire only for keyword launches with at least one result, labelled
            // as keyword|count, for example shoes|42.
            if (results.getTotalResults() > 0) {
                AnalyticsEventsKt.trackLabeledEvent("Internal Search Results", "Has Results",
                    getArgs().getString("keyword") + "|" + results.getTotalResults());
                searchKeyword = getArgs().getString("keyword");
            }
        }
        if (results.getProducts() != null && !results.getProducts().isEmpty()) {
            headerModel.disable();
        } else {
            headerModel.enable();
        }
        // activeFilters and sortOptions are replaced only when top-level filters are present;
        // otherwise the earlier values remain.
        boolean hasFilters = results.getTopLevelFilters() != null &&
            !results.getTopLevelFilters().isEmpty();
        if (hasFilters) {
            binding.setCountText(viewModel
                    .getTopLevelFilterModel(results.getTopLevelFilters(),
                            getArgs().getString("id", "")));
            binding.setProgressVisible(true);
            filterAdapter.setItems(FilterUtils.setSizeFilterPosition(
                    results.getTopLevelFilters(), filterPosition));
            activeFilters = results.getFilters();
            sortOptions = results.getSortOptions();
        } else {
            binding.setProgressVisible(false);
        }

        // replaceItems drops earlier pages. hasFilters is passed to mapProducts here, while
        // appendSearchResults always passes false.
        productAdapter.replaceItems(viewModel
                .mapProducts(results, productAdapter.getOutFitMap(), hasFilters));

        loadedItemCount = productAdapter.getItemCount();
        totalResultCount = results.getTotalResults();

        // Counts the selected entries across all filters for the badge; two filters with one and
        // two selected entries give 3.
        int selectedCount = 0;

        for (TorvolioFilter filter : results.getFilters()) {
            for (PCFFilterEntry pcfFilterEntry : filter.getEntries()) {
                if (pcfFilterEntry.isSelected()) {
                    selectedCount++;
                }
            }
        }
        binding.setCount(selectedCount);
        // The list source is search when a keyword has been recorded, and (not_set) otherwise.
        Analytics.logViewItemList(
                productAdapter.getNewItems(),
                searchKeyword,
                StringUtils.isNotEmpty(searchKeyword)
                        ? "search" : "(not_set)");
    }

    /**
     * Adds a page requested by onLoadMore, and refreshes both counters so isLastPage sees the new
     * total.
     */
    public void appendSearchResults(TorvolioProductSearch results) {
        productAdapter.appendItems(viewModel
                .mapProducts(results, productAdapter.getOutFitMap(), false));
        loadedItemCount = productAdapter.getItemCount();
        totalResultCount = results.getTotalResults();
        Analytics.logViewItemList(
                productAdapter.getNewItems(),
                searchKeyword,
                StringUtils.isNotEmpty(searchKeyword)
                        ? "search" : "(not_set)");
    }

    public void setProgressVisible(boolean isVisible) {
        binding.setShowProgress(isVisible);
    }

    /**
     * isLoading returns this value, and EndlessScrollListener and onRefresh both read it.
     */
    public void setLoadComplete(boolean isComplete) {
        loadComplete = isComplete;
    }

    public void showError(Throwable throwable) {
        messageModel.showErrorWithAction(messageModel, getErrorMessage(throwable), getActivity());
    }

    @Override public void onItemSelected(@NonNull View view, int position,
                                         @Nullable Object tag) {
        // The tag is cast to the product of the tapped row.
        onWishListAddClick(view, position, (TorvolioShortProduct) tag);
    }

    @Override public void onItemDeselected(@NonNull View view, int position,
                                           @Nullable Object tag) {
        onWishListIconClick(view, position, (TorvolioShortProduct) tag);
    }

    @Override public void onItemClick(@NonNull View presenter, int position,
                                      @Nullable Object tag) {
        onProductClick(presenter, position, (TorvolioShortProduct) tag);
    }

    /**
     * Outfits open a lightbox at the matching image. Launch products before their launch date open
     * in ECOMMERCE. All other products push a product controller that uses BOPIS when a store is
     * saved and the store model is unselected.
     */
    public void onProductClick(View view, int position, TorvolioShortProduct product) {
        if (getArgs() != null && getArgs().containsKey("keyword")) {
            AnalyticsEventsKt.trackLabeledEvent("Product Click", "Internal Search",
                getArgs().getString("keyword") + "|" +
                    product.getName());
            searchKeyword = getArgs().getString("keyword");
            if (getArgs().containsKey("results")) {
                searchResultsKey = getArgs().getString("results");
            }
        }
        if (product.getTypeOutFit()) {
            ArrayList<OutFit> outFits = productAdapter.getOutFits(position);
            int outFitPosition = 0;
            // Outfits are matched by image URL; with no match, the lightbox opens at index 0.
            for (int i = 0; i < outFits.size(); i++) {
                OutFit outFit = outFits.get(i);
                if (product.getOutfit().getOutfitImageUrl().equals(outFit.getOutfitImageUrl())) {
                    outFitPosition = i;
                    break;
                }
            }
            navigator.withContext(getActivity()).showOutfitsAt(outFits, outFitPosition);
            AnalyticsEventsKt.trackLightboxExpanded(outFits.get(outFitPosition));
        } else {
            // Example: a launch product dated tomorrow takes this branch, while one with no date
            // or a past date takes the normal path.
            if (product.isLaunchProduct() && product.getLaunchDate() != null && ZonedDateTime.now().isBefore(product.getLaunchDate())) {
                navigator.withController(this)
                        .openProduct(product, FulfillmentType.ECOMMERCE);
            } else {
                FulfillmentType mode = userDataStore.getSelectedStore() != null &&
                        !storeModel.isSelected() ?
                        FulfillmentType.BOPIS :
                        FulfillmentType.ECOMMERCE;

                com.bluelinelabs.conductor.Controller controller;
                // A master id selects the master product controller; both controllers receive the
                // search keyword and the results key.
                if (product.getMasterId() != null) {
                    controller = navigator.buildMasterProductController(product, mode,
                        product.getMasterId(), searchKeyword, searchResultsKey);
                } else {
                    controller = navigator.buildProductController(product, mode,
                        searchKeyword, searchResultsKey);
                }
                // RETAIN_DETACH keeps the pushed product controller's view across detach, and the
                // horizontal handlers animate both push and pop.
                controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);

                getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller)
                        .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                        .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
                AnalyticsEventsKt.trackCategoryProductTap(product);
            }
        }
    }

    /**
     * The boolean is not used. Each recommendation state change refreshes the recommendations and
     * rebuilds the toolbar with a personal title, a space and the character that Character.toChars
     * builds from the decoded hex literal.
     */
    private void updateSelectionLabel(boolean hasNamedList) {
        viewModel.refreshRecommendations();
        String title;
        if(userDataStore.isLoggedIn()) {
            title = "For "+ userDataStore.getFirstName();
        }
        else {
            title = "For You";
        }

        title = title + " " + String.valueOf(Character.toChars(Integer.decode("0x1F448")));
        navigationModel.builder()
                .withClickListener(this::onDismissClick).withTitle(title).build();
    }

    private void onDismissClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Runs only once first results exist. The store id is passed only when a store is saved and
     * the store model is unselected, meaning pickup mode.
     */
    private void loadSearchResults(boolean swatchPricing) {
        TorvolioProductSearch searchResults = viewModel.getSearchResults().getValue();
        if (searchResults != null) {
            String storeId = userDataStore.getSelectedStore() != null
                    && !storeModel.isSelected() ?
                    userDataStore.getSelectedStore().getId() :
                    null;
            navigator.withController(this)
                .searchProducts(searchResults, viewModel.categoryId,
                        viewModel.searchTerm, storeId, swatchPricing);
        }
    }

    /**
     * Recommendation mode never pages.
     */
    @Override public void onLoadMore() {
        if (binding.isEnabled()) {
            return;
        }
        // Pages are fetched 24 results at a time; there is none past the total.
        if (pageOffset + 24 >= totalResultCount) {
            return;
        }
        pageOffset += 24;
        String storeId = null;
        // The store id for the request depends on the source. sms and shop use their own pickup
        // flags, other coming_from values send no store, and launches without a source use the
        // saved store when the store model is unselected.
        if (getArgs() != null && getArgs().containsKey("coming_from")){
            switch (getArgs().getString("coming_from")) {
                case "sms":
                    if (userDataStore != null
                            && userDataStore.getSelectedStore() != null
                            && userDataStore.isSmsStorePickup()) {
                        storeId = userDataStore.getSelectedStore().getId();
                    }
                    break;
                case "shop":
                    if (userDataStore != null
                            && userDataStore.getSelectedStore() != null
                            && userDataStore.isShopStorePickup()) {
                        storeId = userDataStore.getSelectedStore().getId();
                    }
                    break;
            }
        } else {
            if (userDataStore.getSelectedStore() != null &&
                    !storeModel.isSelected()) {
                storeId = userDataStore.getSelectedStore().getId();
            }
        }
        viewModel.loadPage(storeId, pageOffset);
    }

    /**
     * Works on the row at selectedPosition, so a wish list tap must have set that index. A named
     * list records its name and an action text, updated for UPDATE and added otherwise, and
     * becomes pendingWishList.
     */
    private void updateWishListState(boolean added, ItemChangeType changeType,
                                     WishList wishList) {
        productAdapter
                .getItems()
                .get(selectedPosition)
                .setWishListItem(added);
        if (added && wishList != null && StringUtils.isNotEmpty(wishList.getName())) {
            productAdapter.getItems().get(selectedPosition)
                    .setWishListName(wishList.getName());
            productAdapter.getItems().get(selectedPosition).setWishListAction(
                    changeType == ItemChangeType.UPDATE
                            ? getResources().getString(com.torvolio.android.category.R.string.wishListUpdated)
                            : getResources().getString(com.torvolio.android.category.R.string.wishListAdded));
            pendingWishList = wishList;
        }
        productAdapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Logged-in users toggle the item directly. Others are sent through openUrlWithRequestCode
     * with 9007, and onActivityResult retries the toggle if the user is logged in on return.
     */
    public void onWishListAddClick(View presenter, int position, TorvolioShortProduct tag) {
        selectedPosition = position;
        if (userDataStore.isLoggedIn()) {
            toggleWishListItem(tag);
        } else {
            registerForActivityResult(9007);
            navigator
                    .withContext(getActivity())
                    .openUrlWithRequestCode("Category_Details_Page", 9007);
        }
    }

    /**
     * selectedPosition is saved here so onWishListDialogResult updates the correct row.
     */
    public void onWishListIconClick(View presenter, int position, TorvolioShortProduct tag) {
        selectedPosition = position;
        showWishListDialog(tag.getId());
    }

    /**
     * An unknown state, null, counts as wish-listed, so the first toggle on such a product removes
     * it.
     */
    private void toggleWishListItem(TorvolioShortProduct tag) {
        if (tag.isWishListItem() == null || tag.isWishListItem()) {
            viewModel.removeFromWishList(tag.getId());
        } else {
            viewModel.addToWishList(tag.getId());
        }
    }

    /**
     * The dialog is reused. Each show resets the mode to UPDATE and sets the old list and item id
     * from pendingWishList.
     */
    private void showWishListDialog(String productId) {
        if (addToWishListFragment == null) {
            addToWishListFragment = AddToWishListFragment.create();
            addToWishListFragment.setListener((wishList, changeType) ->
                onWishListDialogResult(wishList, changeType));
        }
        addToWishListFragment.setMode(ItemChangeType.UPDATE);
        addToWishListFragment.setOldWishList(pendingWishList);
        addToWishListFragment.setWishListItemId(WishListUtils
            .findWishListItemId(pendingWishList, productId));
        addToWishListFragment.show(((AppCompatActivity) getActivity())
                        .getSupportFragmentManager(),
                AddToWishListFragment.class.getSimpleName());
    }

    /**
     * The dialog is dismissed before the row at selectedPosition is marked as added, using the
     * change type the dialog reports.
     */
    private void onWishListDialogResult(WishList wishList, ItemChangeType changeType) {
        addToWishListFragment.dismiss();
        updateWishListState(true, changeType, wishList);
    }

    /**
     * The loading answer is the loadComplete flag set by the view model.
     */
    @Override public boolean isLoading() {
        return loadComplete;
    }

    public boolean hasMorePages() {
        return !isLastPage();
    }

    @Override public boolean isRefreshing() {
        return binding.swipeRefresh.isRefreshing();
    }

    /**
     * One full grid row, which is the current span count.
     */
    @Override public int getVisibleThreshold() {
        return gridLayoutManager.getSpanCount();
    }

    /**
     * Example: 48 loaded of 50 is not the last page, while 50 of 50 is.
     */
    @Override public boolean isLastPage() {
        return loadedItemCount >= totalResultCount;
    }

    /**
     * Disposing both bus subscriptions stops callbacks that would touch the adapter after the
     * fragment is gone, and the reused dialog is dismissed as well.
     */
    @Override public void onDestroy() {
        RxUtils.dispose(searchDisposable);
        RxUtils.dispose(wishListDisposable);
        DialogUtils.dismissAlertDialogs(addToWishListFragment);
        super.onDestroy();
    }
}
