/*
 * Runs the home screen: it injects its adapters and view models, binds each section (promotions,
 * products for you, recently viewed and purchased, trending pagers, media grid, wish list, loyalty
 * card) to HomeViewModel LiveData, and starts their loads in onViewBound. Taps from adapters, tabs
 * and dialogs come back through the listener interfaces and go to ShopNavigator, the Conductor
 * router or the view model. Login state drives the onboarding, reconnect and rewards dialogs,
 * which are kept in fields so the teardown methods can dismiss them. The scroll position of the
 * secondary list picks which horizontal outfit or product list is shown, and its tab strip is
 * rebuilt to match. Rx subscriptions and timers are disposed in onDestroyView and onDestroy, and
 * promotion videos are stopped in onDetach.
 */
package com.torvolio.android.navigation.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.commerce.OutFitForTag;
import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.olapic.OlapicTag;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.shop.CategoryResultViewState;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.api.entities.shop.TorvolioStyliticsOutfit;
import com.torvolio.android.api.entities.shop.TorvolioTrendingProduct;
import com.torvolio.android.api.entities.shop.TrendingProduct;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.session.BopisRopisToggle;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.EventBus;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemLongClickListener2;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.base.utils.Labels;
import com.torvolio.android.base.utils.PageSizes;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.base.utils.TokenUtils;
import com.torvolio.android.base.utils.WishListEvent;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.ShopLayoutBinding;
import com.torvolio.android.navigation.home.adapters.recommended.RecommendedProductsAdapter;
import com.torvolio.android.navigation.home.adapters.ProductClickListener;
import com.torvolio.android.navigation.home.adapters.productforyou.ProductForYouAdapter;
import com.torvolio.android.navigation.home.adapters.promotions.PromotionalAdapter;
import com.torvolio.android.navigation.home.recentlyviewed.RecentlyViewedAdapter;
import com.torvolio.android.navigation.home.adapters2.RecentlyPurchasedAdapter;
import com.torvolio.android.navigation.home.adapters.outfits.OutfitClickListener;
import com.torvolio.android.navigation.home.adapters.outfits.StyliticsOutfitsAdapter;
import com.torvolio.android.navigation.home.adapters.ShortLaunchProductAdapter;
import com.torvolio.android.navigation.home.common.ArcFadeMoveChange;
import com.torvolio.android.navigation.home.common.PCFNavigationItemListener;
import com.torvolio.android.navigation.home.common.SpacingItemDecoration;
import com.torvolio.android.navigation.home.dialog.HomeDialogFragment;
import com.torvolio.android.navigation.home.olapic.grid.OlapicGridAdapter;
import com.torvolio.android.navigation.home.reconnect.ReconnectDialogFragment;
import com.torvolio.android.navigation.home.search2.SearchFragment;
import com.torvolio.android.navigation.home.trending.TrendingPagerAdapter;
import com.torvolio.android.navigation.home.trending.listener.TrendingProductListener;
import com.torvolio.android.navigation.tabs.TabSwitcher;
import com.torvolio.android.pcf.base.models.Product;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.torvolio.android.pcf.core.models.PromotionType;
import com.torvolio.android.pcf.core.models.PromotionUtils;
import com.torvolio.android.pcf.formatting.ProductSkusKt;
import com.prolificinteractive.user.dialog.UserDialogFragment;
import com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.prolificinteractive.user.product.attributes.ProductAttributesFragment;
import com.prolificinteractive.user.sizepicker.SizePickerFragment;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;
import com.prolificinteractive.user.sizepicker.adapter.SizeItem;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.squareup.picasso.Picasso;
import com.prolificinteractive.user.wishlist.list.WishListAdapterFactory;
import com.prolificinteractive.user.wishlist.list.WishListItemDelegateFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Serves as the callback target for many adapters and dialogs. Java picks the onItemClick overload
 * by argument type: the Object version casts and forwards to onProductClicked, the
 * ShortLaunchProduct version routes by launch date, and the PCFNavigationItem version dispatches a
 * deep link.
 */
public class HomeFragment extends BaseLifecycleFragment<ShopLayoutBinding> implements HtmlLinkUtils.LinkActionListener, ItemClickListener2, ItemTapListener<OlapicMedia>, ItemLongClickListener2<TorvolioShortProduct>, ProductClickListener, OutfitClickListener<TorvolioStyliticsOutfit>, TrendingProductListener, PCFNavigationItemListener, OnItemClickListener, SizeSelectionListener {

    @Inject
    Provider<LinearLayoutManager> linearLayoutManagerProvider;

    @Inject
    Provider<androidx.recyclerview.widget.SnapHelper> scrollListenerProvider;

    @Inject
    StyliticsOutfitsAdapter styliticsOutfitsAdapter;

    @Inject
    PromotionalAdapter promotionalAdapter;

    @Inject
    RecommendedProductsAdapter launchProductAdapter;

    @Inject
    ShortLaunchProductAdapter launchesAdapter;

    @Inject
    UserDataStore userDataStore;

    @Inject
    DeepLinkDispatcher navigator;

    @Inject
    TrendingLooksAdapter outfitsPagerAdapter;

    @Inject
    BopisRopisToggle bopisRopisToggle;

    @Inject
    RecentlyPurchasedAdapter recentlyPurchasedAdapter;

    @Inject
    RecyclerViewModel recentlyPurchasedRecycler;

    @Inject
    RecyclerViewModel productForYouRecycler;

    @Inject
    ProductForYouAdapter productForYouAdapter;

    @Inject
    RecyclerViewModel recentlyViewedRecycler;

    @Inject
    RecentlyViewedAdapter recentlyViewedAdapter;

    @Inject
    MessageViewModel messageViewModel;

    @Inject
    WishListBinding wishListBinding;

    @Inject
    RecyclerViewModel promotionsRecycler;

    @Inject
    RecyclerViewModel olapicRecyclerModel;

    @Inject
    LoyaltyCardState loyaltyCardState;

    @Inject
    OlapicGridAdapter olapicAdapter;

    @Inject
    SpacingDecoration gridSpacingDecoration;

    @Inject
    LinearLayoutManager layoutManager;

    @Inject
    TrendingPagerAdapter trendingProductsAdapter;

    @Inject
    BiometricChecker onboardingHelper;

    @Inject
    ShopNavigator shopNavigator;

    @Inject
    HomeViewModel homeViewModel;

    /**
     * Event-bus subscription for wish list item events. onViewBound creates it only while it is
     * not active, so binding a new view does not subscribe twice. Only onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * RxJava 1 subscription to the outfit pager's click subject. onViewBound unsubscribes the old
     * one before it subscribes again, so each click opens one screen.
     */
    private rx.Subscription outfitClickSubscription;
    /**
     * Four-second timer started by onMediaChanged. It is disposed before every restart and in
     * onDestroyView, so onDelayElapsed never runs against a destroyed view.
     */
    private Disposable delayDisposable;
    /**
     * The one tab-sync listener in use. It is kept so setUpTabsForRecycler can remove it from both
     * horizontal lists before attaching a replacement to one of them.
     */
    private RecyclerView.OnScrollListener tabScrollListener;
    /**
     * The dialog references stay null until their dialog is first shown. They are kept so
     * onSizeChosen, onColorChosen, onDestroyView and onDestroy can dismiss them later.
     */
    private SizePickerFragment storeProductDialog;
    private ProductAttributesFragment sizeDialog;
    private UserDialogFragment rewardsDialog = null;

    private HomeDialogFragment onboardingDialog;
    private ReconnectDialogFragment reconnectDialog = null;

    /**
     * Built by PageSizes.createPageSizeOptions in setUpScrollListener and passed to
     * Analytics.trackScrollDepth on every scroll change of the main scroll view.
     */
    private HashMap<Integer, Boolean> scrollPercentMap;

    /**
     * First fully visible item of the secondary list, updated each time its scrolling settles. It
     * becomes -1, LinearLayoutManager's no-position value, when no item is fully visible.
     */
    private int currentScrollPosition = 0;

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The item must be a TorvolioShortProduct, or the cast throws.
        onProductClicked(view, position, (TorvolioShortProduct) item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t;
    }

    @Override
    protected void initViews() {
        // Fills every @Inject field. onViewBound, onAttach and the handlers all read these fields.
        FragmentInjector.inject(this);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Moves the trending pager one page forward and straight back, so its page-selected
        // callbacks fire while it ends on the same page. For example, with 4 pages and current
        // page 3, it goes to (3+1)%4 = 0 and then back to 3. With a single page, (0+1)%1 = 0, so
        // nothing changes.
        if (trendingProductsAdapter != null && trendingProductsAdapter.getCount() > 0) {
            final int currentItem = binding.wrapPager.getCurrentItem();
            binding.wrapPager.setCurrentItem((currentItem + 1) % trendingProductsAdapter.getCount());
            binding.wrapPager.setCurrentItem(currentItem);
        }
        // A silent login runs only when both stored credential parts are non-blank and no session
        // is active. Otherwise the onboarding check runs right away. After a login,
        // onReconnectChanged runs the same check once the view model reports success.
        if (StringUtils.isNotBlank(userDataStore.getCredentials().first) && StringUtils.isNotBlank(userDataStore.getCredentials().second) && !userDataStore.isSessionActive()) {
            homeViewModel.login(userDataStore.getCredentials().first, userDataStore.getCredentials().second);
        } else {
            showDialogIfEligible();
        }
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // The view model is an injected field, so it is null until injection has run. The check
        // keeps an early resume from throwing.
        if (homeViewModel != null) {
            homeViewModel.onLoggedIn();
        }
        // Back from the sign-in screen (signed in or not): clear the loading set in onSignInClicked.
        if (binding != null) {
            setLoading(false);
        }
    }

    @Override
    public void onOutfitClick(ArrayList<OutFit> outfits, int index) {
        shopNavigator.withActivity(getActivity()).showOutfitsAt(outfits, index);
    }

    /**
     * The welcome dialog needs all four conditions: onboarding not seen, user logged in, tutorial
     * not done, and the biometric checker able to authenticate. If any one fails, the dialog is
     * skipped.
     */
    private void showDialogIfEligible() {
        if (!userDataStore.hasSeenOnboarding() && userDataStore.isLoggedIn()) {
            if (!userDataStore.isTutorialDone() && onboardingHelper.canAuthenticate()) {
                showWelcomeDialog();
            }
        }
    }

    private void showWelcomeDialog() {
        // The dialog cannot be cancelled, so it closes only through its own actions or through the
        // dismiss in onDestroyView. Its tag is the class's canonical name.
        onboardingDialog = HomeDialogFragment.newInstance();
        onboardingDialog.setCancelable(false);
        onboardingDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), HomeDialogFragment.class.getCanonicalName());
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Dismisses the dialogs tied to this view and stops the pending four-second timer. Without
        // this, a late timer would call updateListVisibility on a view that is gone.
        if (onboardingDialog != null) {
            onboardingDialog.dismiss();
        }

        if (rewardsDialog != null) {
            rewardsDialog.dismiss();
        }

        if (reconnectDialog != null) {
            reconnectDialog.dismiss();
        }

        RxUtils.dispose(delayDisposable);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // Shows the initial banner state, passing the partner-link flag as the ready value.
        // getRefreshing updates it later through the same method.
        updateBannerState(userDataStore.isPartnerLinked());
        binding.emptyState.iconAction.setOnClickListener(this::onSignInClicked);
        Glide.with(binding.imageView.getContext()).asDrawable().load(R.drawable.q).into(binding.imageView);
        // The promotions recycler uses the shared layoutManager and gridSpacingDecoration. The
        // other recyclers below each get a fresh layout manager from the provider.
        promotionsRecycler.createBuilder(launchesAdapter, layoutManager).withItemDecoration(gridSpacingDecoration).build();
        productForYouRecycler.createBuilder(productForYouAdapter, linearLayoutManagerProvider.get()).build();
        recentlyViewedRecycler.createBuilder(recentlyViewedAdapter, linearLayoutManagerProvider.get()).build();
        recentlyPurchasedRecycler.createBuilder(recentlyPurchasedAdapter, linearLayoutManagerProvider.get()).withSnapHelper(scrollListenerProvider.get()).build();
        // The spacing decoration takes a dimension resource for its first value and 0 for its
        // second.
        olapicRecyclerModel.createBuilder(olapicAdapter, linearLayoutManagerProvider.get()).withItemDecoration(new SpacingDecoration(getActivity().getResources().getDimensionPixelSize(R.dimen.j), 0)).build();
        // The wish list adapter sends item clicks back to this fragment through onItemClick3 and
        // onItemLongClick. It loads images with Picasso and is bound to this fragment's lifecycle.
        wishListBinding.builder(WishListAdapterFactory.create(WishListItemDelegateFactory.create(this, new LifecycleComponent(getLifecycle()), Picasso.get(), getResources())), linearLayoutManagerProvider.get()).setLifecycleOwner(this).bind();

        // Pull-to-refresh calls refreshContent, which either reloads or stops the spinner at once
        // when offline.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshContent);
        loyaltyCardState.createBuilder().setClickListener(this::onRewardsClicked).apply();
        binding.setLoyaltyCard(loyaltyCardState);
        binding.setMessage(messageViewModel);
        binding.setPromotionsRecycler(promotionsRecycler);
        binding.setOlapicRecycler(olapicRecyclerModel);

        binding.setSearchClickListener(this::onShopClicked);
        binding.setLaunchesClickListener(this::onLaunchesClicked);
        binding.setStoreClickListener(this::onStoreClicked);
        binding.setOrdersClickListener(this::onOrdersClicked);
        binding.setCartClickListener(this::onCartClicked);

        binding.setProductForYouRecycler(productForYouRecycler);
        binding.setRecentlyViewedRecycler(recentlyViewedRecycler);
        binding.setRecentlyPurchasedRecycler(recentlyPurchasedRecycler);

        binding.wrapPager.setAdapter(trendingProductsAdapter);
        setUpSecondaryTabs();
        setUpTabs();
        // Subscribes only when there is no active subscription, because the view can be bound
        // again while the fragment and its subscription live on until onDestroy.
        if (!RxUtils.isActive(disposable)) {
            disposable = EventBus.INSTANCE.eventsOfType(WishListEvent.WishListItemsEvent.class).subscribe(this::onCartUpdated, HomeFragment::ignoreError);
        }

        // Observers use the fragment as lifecycle owner. Several sources share one handler:
        // getLoading, getLaunchesLoading, getRefreshLoaded and getLaunchesLoaded all write the
        // launchesLoading flag through onLoadingChanged, so the latest emission wins.
        // getAuthSuccess and isSignedIn both go to onReconnectChanged.
        homeViewModel.getUserLoaded().observe(this, this::onLoggedInChanged);
        homeViewModel.getLaunchPosition().observe(this, this::onLaunchProductChanged);
        homeViewModel.isSignedIn().observe(this, this::onReconnectChanged);
        homeViewModel.getLaunchError().observe(this, this::showErrorMessage);
        homeViewModel.getTrendingError().observe(this, this::onError);
        homeViewModel.getLoading().observe(this, this::onLoadingChanged);
        homeViewModel.getAuthSuccess().observe(this, this::onReconnectChanged);
        homeViewModel.getLaunchesLoading().observe(this, this::onLoadingChanged);
        homeViewModel.getCategoryResult().observe(this, this::onCategoryStateChanged);
        homeViewModel.getLaunchProducts().observe(this, this::onSlidesChanged);
        homeViewModel.getLoyalty().observe(this, this::onLoyaltyChanged);
        homeViewModel.getLooksLoading().observe(this, this::onBannerVisibilityChanged);
        homeViewModel.getTrendingProducts().observe(this, this::onTrendingChanged);
        homeViewModel.getOlapicTags().observe(this, this::showOlapicTags);
        homeViewModel.getLogoutFlag().observe(this, this::onLoginStateChanged);
        homeViewModel.getRefreshing().observe(this, this::updateBannerState);

        // Starts loading every section. The same sequence, minus reloadNavigation and
        // reloadHistory, is repeated by refreshContent.
        homeViewModel.reloadNavigation();
        homeViewModel.loadLaunchProducts(getResources().getInteger(R.integer.a));
        homeViewModel.onLoggedIn();
        homeViewModel.loadTrendingLooks();
        homeViewModel.searchProducts("og-homepage");
        homeViewModel.clearSession();
        homeViewModel.reloadOutfits();
        homeViewModel.reloadPurchases();
        homeViewModel.reloadHistory();

        // Each section has its own data, tags, social proof and error stream. Errors from any of
        // them go to showErrorMessage.
        homeViewModel.getProductsForYou().observe(this, this::onOutfitsChanged);
        homeViewModel.getProductsForYouTags().observe(this, this::onFeaturedTagsChanged);
        homeViewModel.getProductsForYouSocialProof().observe(this, this::onSocialProofUpdated);
        homeViewModel.getProductsForYouError().observe(this, this::showErrorMessage);
        homeViewModel.getRecentPurchases().observe(this, this::onMediaChanged);
        homeViewModel.getRecentlyViewed().observe(this, this::onFeaturedChanged);
        homeViewModel.getRecentlyViewedTags().observe(this, this::onOutfitTagsChanged);
        homeViewModel.getRecentlyViewedSocialProof().observe(this, this::onSocialProofChanged);
        homeViewModel.getRecentlyViewedError().observe(this, this::showErrorMessage);

        // Renders the header text with tappable links. Link taps come back through performAction,
        // which forwards the action and text to ShopNavigator.updateTitle.
        HtmlLinkUtils.setHtmlWithLinks(this, binding.headerView.text, getResources().getString(R.string.y));
        homeViewModel.getRefreshLoaded().observe(this, this::onLoadingChanged);
        homeViewModel.getRecentlyLoaded().observe(this, this::onRefreshChanged);
        homeViewModel.getLaunchesLoaded().observe(this, this::onLoadingChanged);

        // Every product detail the view model publishes opens a size or attribute picker.
        // onItemClick3 triggers such a load.
        homeViewModel.getProductDetail().observe(this, this::showProductSizePicker);

        // Adds a 16-unit spacing between items in the secondary list.
        SpacingItemDecoration decoration = new SpacingItemDecoration(16);
        binding.secondaryRecyclerView.addItemDecoration(decoration);

        binding.secondaryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                super.onScrollStateChanged(view, state);
                // Runs only when scrolling settles, not on every frame. It records the first fully
                // visible item, swaps the sub-views of that item and its neighbours, and then
                // shows the outfit or product list for that position.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    // Needs a LinearLayoutManager because findFirstCompletelyVisibleItemPosition
                    // belongs to that class.
                    if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                        currentScrollPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                        updateCurrentItemVisibility(layoutManager);
                        updateListVisibility(HomeFragment.this.currentScrollPosition);
                    }
                }
            }
        });

        // The outfit list fills the looks pager through onPromoChanged.
        homeViewModel.getOutfits().observe(this, this::onPromoChanged);
        // Drops the previous click subscription before subscribing to the pager's subject again,
        // so repeated binds do not open an outfit twice per tap.
        if (outfitClickSubscription != null) {
            outfitClickSubscription.unsubscribe();
        }
        outfitClickSubscription = outfitsPagerAdapter.getClickSubject().subscribe(this::onOutfitTagSelected);
        binding.wrapPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Announces the selected trending product only when the adapter has products. The
                // name is followed by a formatted string that gets the 1-based page and the total,
                // for example 1 and 5 for the first of five.
                if (trendingProductsAdapter.getProducts() != null && !trendingProductsAdapter.getProducts().isEmpty()) {
                    binding.wrapPager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                    binding.wrapPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    binding.wrapPager.announceForAccessibility(trendingProductsAdapter.getProducts().get(position).getName() + getActivity().getString(R.string.bv, position + 1, trendingProductsAdapter.getProducts().size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Trending looks are used here only to report whether the wish list items have attributes
        // to analytics.
        homeViewModel.getTrendingLooks().observe(this, this::saveWishList);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Same announcement for the looks pager. The title of the page comes from the
                // adapter, followed by the 1-based position and the item count.
                if (outfitsPagerAdapter.getItemCount() > 0) {
                    binding.viewPager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                    binding.viewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    binding.viewPager.announceForAccessibility(outfitsPagerAdapter.getTitleAt(position) + getActivity().getString(R.string.bv, position + 1, outfitsPagerAdapter.getItemCount()));
                }
            }
        });

        // Starts scroll-depth tracking and checks the partner token once the whole view is wired.
        setUpScrollListener();
        showReconnectIfNeeded();
    }

    private void onSignInClicked(View view) {
        // Loading stays on until onActivityResumed clears it when the user returns from sign-in.
        setLoading(true);
        shopNavigator.withController(this).signIn(true);
    }

    private void refreshContent() {
        // Refreshes only when a connected network exists. The spinner is hidden after a fixed 2000
        // ms, whether or not the reloads have finished.
        if (isNetworkAvailable()) {
            homeViewModel.refreshMyLaunches();
            homeViewModel.reloadLaunchProducts(getResources().getInteger(R.integer.a));
            homeViewModel.onLoggedIn();
            // Trending stays hidden until onTrendingChanged receives a non-empty list again.
            binding.setTrendingVisible(false);
            homeViewModel.clearSession();
            homeViewModel.reloadOutfits();
            homeViewModel.reloadPurchases();
            homeViewModel.loadTrendingLooks();
            homeViewModel.searchProducts("og-homepage");
            homeViewModel.getOutfits();
            // Resets the horizontal list to the entry for position 0.
            updateListVisibility(0);
            new Handler().postDelayed(this::hideRefreshIndicator, 2000);
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private boolean isNetworkAvailable() {
        // Returns false when the ConnectivityManager service is missing, when there is no active
        // network, or when that network is not connected.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) getActivity().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    private void hideRefreshIndicator() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void onRewardsClicked(View view) {
        onRewardsBannerClicked();
    }

    private void onShopClicked(View view) {
        onNikeConnectClicked();
    }

    private void onLaunchesClicked(View view) {
        openLaunches();
    }

    /**
     * The store and orders buttons both open the launch product currently held in the binding.
     */
    private void onStoreClicked(View view) {
        openLaunchProducts();
    }

    private void onOrdersClicked(View view) {
        openLaunchProducts();
    }

    private void onCartClicked(View view) {
        shopNavigator.withActivity(getActivity()).showEmpty();
    }

    /**
     * Shows the items from each wish list event and tells analytics whether any of them have
     * attributes. The throws clause lets it serve as an Rx Consumer.
     */
    private void onCartUpdated(WishListEvent.WishListItemsEvent event) throws Exception {
        wishListBinding.showItems(event.getItems());
        AnalyticsEventsKt.trackWishlist(ProductAttributeHelper.wishListItemsHaveAttributes(event.getItems()));
    }

    private void onLoggedInChanged(Boolean isLoggedIn) {
        if (Boolean.TRUE.equals(isLoggedIn)) {
            // Posts the reconnect popup on the main looper after 1000 ms when the user-loaded
            // value is true. Null or false does nothing.
            new Handler(Looper.getMainLooper()).postDelayed(this::showReconnectPopup, 1000);
        }
    }

    /**
     * The pair holds the launch product first and its position second. A null pair clears only the
     * product and leaves the last position in the binding.
     */
    private void onLaunchProductChanged(Pair<ShortMyLaunchProduct, Integer> position) {
        if (position != null) {
            binding.setMyLaunchProduct(position.first);
            binding.setMyLaunchPosition(position.second);
        } else {
            binding.setMyLaunchProduct((ShortMyLaunchProduct) null);
        }
    }

    private void onError(Throwable error) {
        binding.setErrorVisible(true);
        showErrorMessage(error);
    }

    private void onReconnectChanged(Boolean error) {
        // A true value marks the user as logged in and reruns the onboarding check. False does
        // nothing.
        if (error) {
            userDataStore.setLoggedIn(true);
            showDialogIfEligible();
        }
    }

    private void onLoadingChanged(Boolean error) {
        // Every loading source bound to this handler writes the same launchesLoading flag.
        binding.setLaunchesLoading(error);
    }

    private void onCategoryStateChanged(CategoryResultViewState state) {
        // The loading flag is set on LOADING and cleared on both SUCCESS and FAILED. Only SUCCESS
        // binds the shop view, and only FAILED shows an error.
        switch (state.getCurrentState()) {
            case LOADING:
                binding.setLoading(true);
                break;
            case SUCCESS:
                binding.setLoading(false);
                bindShopView(state.getData());
                break;
            case FAILED:
                binding.setLoading(false);
                showErrorMessage(state.getError());
                break;
        }
    }

    private void onSlidesChanged(List slides) {
        launchesAdapter.setItems(slides);
        // The error state shows exactly when the slide list is empty.
        binding.setErrorVisible(slides.isEmpty());
    }

    private void onLoyaltyChanged(Loyalty loyalty) {
        // Rebuilds the loyalty card from the current login state and the new loyalty data, and
        // uses the stored customer id as the coupon code.
        loyaltyCardState.toBuilder().setConnected(userDataStore.isLoggedIn()).setLoyalty(loyalty).setCouponCode(userDataStore.getCustomerId()).apply();
    }

    private void onBannerVisibilityChanged(Boolean show) {
        binding.setLaunchesLoading(show);
    }

    private void onTrendingChanged(List<TorvolioTrendingProduct> products) {
        // A null or empty list hides the trending section. Otherwise the adapter is filled before
        // the section is made visible.
        if (products == null || products.isEmpty()) {
            binding.setTrendingVisible(false);
        } else {
            trendingProductsAdapter.setProducts(products);
            binding.setTrendingVisible(true);
        }
    }

    /**
     * An empty list only hides the section, so the adapter keeps its last items.
     */
    private void onOutfitsChanged(List outfits) {
        if (!outfits.isEmpty()) {
            binding.setProductsForYouVisible(true);
            productForYouAdapter.setItems(outfits);
        } else {
            binding.setProductsForYouVisible(false);
        }
    }

    private void onOutfitTagsChanged(Pair outfitTags) {
        // The pair carries an Integer first and a Map second. The casts throw if the view model
        // sends other types.
        recentlyViewedAdapter.setTags((Map) outfitTags.second, (Integer) outfitTags.first);
    }

    private void onSocialProofChanged(SocialProof socialProof) {
        recentlyViewedAdapter.setSocialProof(socialProof, 0);
    }

    /**
     * An empty list hides the recent purchases section. A non-empty list fills it and starts the
     * delayed list refresh.
     */
    private void onMediaChanged(List outfits) {
        if (outfits.isEmpty()) {
            binding.setRecentPurchasesVisible(false);
        } else {
            binding.setRecentPurchasesVisible(true);
            recentlyPurchasedAdapter.setItems(outfits);

            // Disposes any pending timer before starting a new one. For example, two lists
            // arriving 1 s apart fire one refresh, 4 s after the second. The timer runs on the io
            // scheduler and its result is delivered on the main thread.
            RxUtils.dispose(delayDisposable);
            delayDisposable = io.reactivex.Observable.timer(4L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        onDelayElapsed(aLong);
                    });
        }
    }

    private void onDelayElapsed(Long aLong) throws Exception {
        // Reshows the outfit or product list for position 0 once the timer elapses.
        updateListVisibility(0);
    }

    private void onFeaturedChanged(List outfits) {
        if (!outfits.isEmpty()) {
            binding.setRecentlyViewedVisible(true);
            recentlyViewedAdapter.setItems(outfits);
        } else {
            binding.setRecentlyViewedVisible(false);
        }
    }

    private void onFeaturedTagsChanged(Pair outfitTags) {
        productForYouAdapter.setTags((Map) outfitTags.second, (Integer) outfitTags.first);
    }

    private void onSocialProofUpdated(SocialProof socialProof) {
        productForYouAdapter.setSocialProof(socialProof, 0);
    }

    private void onRefreshChanged(Boolean ready) {
        // Reloads the wish list only on a true value.
        if (ready) {
            wishListBinding.reload();
        }
    }

    private void onPromoChanged(List promos) {
        // A non-empty list sets a horizontal orientation, attaches the adapter and submits the
        // list. An empty list only hides the looks section.
        if (!promos.isEmpty()) {
            binding.setLooksVisible(true);
            binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            binding.viewPager.setAdapter(outfitsPagerAdapter);
            outfitsPagerAdapter.submitList(promos);
        } else {
            binding.setLooksVisible(false);
        }

        // Reads the visibility flag that was just set, so analytics records whether looks were
        // shown on this update.
        AnalyticsEventsKt.trackStylisticsHome(binding.isLooksVisible());
        AnalyticsEventsKt.trackHomeEventDetail();
    }

    private void onOutfitTagSelected(kotlin.Pair<OutFitForTag, Integer> outfit) {
        // The Kotlin pair holds the tag group first and an index into its outfit list second. The
        // same index picks the outfit reported to analytics.
        shopNavigator.withActivity(getActivity()).showOutfitForTag(outfit.getFirst(), outfit.getSecond());
        AnalyticsEventsKt.trackLightboxExpanded(outfit.getFirst().getOutFits().get(outfit.getSecond()));
    }

    private void showReconnectIfNeeded() {
        if (userDataStore.isLoggedIn() && userDataStore.isPartnerLinked()) {
            // Runs only for a logged-in, partner-linked user. The decoded partner token is
            // searched for the scope text, and verifyPartnerLink is called when it is missing.
            String authDefinition = TokenUtils.decode(userDataStore.getPartnerToken());
            if (!authDefinition.contains("order_management:linked_partner_orders::create:")) {
                homeViewModel.verifyPartnerLink();
            }
        }
    }

    private void showReconnectPopup() {
        // FragmentManager throws IllegalStateException when a dialog is shown after the activity
        // has saved its state, which can happen because this call is posted with a delay. The
        // error is logged instead.
        try {
            reconnectDialog = ReconnectDialogFragment.factory.newInstance();
            reconnectDialog.setListener(this::onReconnectResult);
            if (getActivity() != null) {
                reconnectDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), ReconnectDialogFragment.class.getCanonicalName());
            }
        } catch (IllegalStateException ex) {
            timber.log.Timber.e(ex, "Error showing reconnect popup");
        }
    }

    /**
     * A successful reconnect sends the user back through sign-in.
     */
    private void onReconnectResult(boolean success) {
        if (success) {
            shopNavigator.withController(this).signIn(true);
        }
    }

    private void onLoginStateChanged(boolean loggedIn) {
        // Chooses the image from the stored login state, not from the parameter. The pressed and
        // focused flags do use the parameter.
        Glide.with(binding.imageView.getContext()).asDrawable().load(userDataStore.isLoggedIn() ? R.drawable.q : R.drawable.r).into(binding.imageView);
        binding.setPressed(!loggedIn);
        binding.setFocused(loggedIn);
        showReconnectIfNeeded();
    }

    private void updateBannerState(Boolean ready) {
        // Example: a logged-in user with ready false sees the error state and no media grid. With
        // ready true, the error state hides and the grid shows.
        Boolean show = userDataStore.isLoggedIn() && !ready;
        binding.setErrorVisible(show);
        binding.setOlapicVisible(ready);
    }

    private void saveWishList(List<WishListItem> wishListItems) {
        AnalyticsEventsKt.trackWishlist(ProductAttributeHelper.wishListItemsHaveAttributes(wishListItems));
    }

    public void onItemTap(View view, int position, OlapicMedia item) {
        shopNavigator.withActivity(getActivity()).showSocialMedia(olapicAdapter.getItems(), position, true);
    }

    @Override
    public void onItemClick(View view, int position, ShortLaunchProduct item) {
        // A product whose launch date is still in the future opens its launch page and is tracked.
        // A product with no date, or a date that has passed, pushes the related-products
        // controller.
        if (item.getLaunchDate() != null && org.threeten.bp.ZonedDateTime.now().isBefore(item.getLaunchDate())) {
            shopNavigator.withController(this).openLaunchProduct(item, FulfillmentType.ECOMMERCE);
            AnalyticsEventsKt.trackShopRdpTap(item);
        } else {
            com.bluelinelabs.conductor.Controller controller = shopNavigator.fetchLaunchRelated(item, FulfillmentType.ECOMMERCE);
            // With RETAIN_DETACH, Conductor keeps this controller's view when it is detached, so
            // returning from the pushed screen does not rebuild it.
            controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
            getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()).popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
        }
    }

    @Override
    public void performAction(String action, String text) {
        shopNavigator.withActivity(getActivity()).updateTitle(action, text);
    }

    public void bindShopView(TorvolioShopView view) {
        // A null view is ignored. Otherwise the promotional pager is filled, its tabs are linked
        // through the mediator, and the store promotions and pickup toggle are applied.
        if (view != null) {
            binding.setShopView(view);
            binding.detailPager.setAdapter(promotionalAdapter);
            promotionalAdapter.setItems(view.getMainNavigation());

            //TabLayoutMediator is responsible for synchronizing ViewPager2 and a TabLayout.
            new TabLayoutMediator(binding.tabLayout, binding.detailPager,
                    (tab, position) -> configureTab(tab, position)).attach();

            showPromos(view.getShopMyStore());

            // The pickup toggle is changed only when both the toggles object and its flag are
            // present. Otherwise it keeps its previous value.
            if (view.getToggles() != null && view.getToggles().getBopisRopisEnabled() != null) {
                bopisRopisToggle.setEnabled(view.getToggles().getBopisRopisEnabled());
            }
        }
    }

    private void showPromos(List<PCFNavigationItem> items) {
        try {
            // Passes a list holding only the first store promotion, and only when it is non-null.
            // Any exception while reading the items is logged and skipped.
            if (items != null && items.size() > 0 && items.get(0) != null) {
                List<PCFNavigationItem> list = new ArrayList<>();
                list.add(items.get(0));
                homeViewModel.setPromotionItems(list);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "Cannot get Promos items for SMS");
        }
    }

    private static void configureTab(TabLayout.Tab tab, int position) {
    }

    /**
     * Error handler for the event-bus subscription. Having one avoids RxJava's
     * missing-error-handler failure, but the stream still ends after an error.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    public void showErrorMessage(Throwable throwable) {
        // The text comes from getErrorMessage, a base-class method. The view model shows it with
        // the activity as context.
        messageViewModel.showErrorWithAction(messageViewModel, getErrorMessage(throwable), getActivity());
    }

    public void setLoading(boolean loading) {
        binding.setLoading(loading);
    }

    public void setRewardsEnabled(boolean showRewards) {
        // The card counts as connected only when the caller enables rewards and the partner
        // account is linked.
        loyaltyCardState.toBuilder().setConnected(showRewards && userDataStore.isPartnerLinked()).apply();
    }

    public void onRewardsBannerClicked() {
        // A logged-out user goes to login, with a source label, instead of rewards.
        if (userDataStore.isLoggedIn()) {
            shopNavigator.withActivity(getActivity()).openRewards();
        } else {
            shopNavigator.withActivity(getActivity()).openLogin("rewards banner");
        }
    }

    private void setUpTabs() {
        // Adds one tab per category name to the bottom strip.
        for (String name : Labels.categoryNames) {
            TabLayout.Tab tab = binding.bottomTabLayout.newTab().setText(name);
            binding.bottomTabLayout.addTab(tab);
        }

        // Keeps the two in sync both ways: a page change selects the tab, and a tab selection
        // moves the trending pager.
        binding.wrapPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.bottomTabLayout));
        binding.bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.wrapPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setUpSecondaryTabs() {
        // Adds one tab per prefix label. The looks pager's page change selects the matching tab
        // when it exists, so pages beyond the last tab leave the selection as it is.
        for (String name : Labels.genderPrefixes) {
            TabLayout.Tab tab = binding.tertiaryTabLayout.newTab().setText(name);
            binding.tertiaryTabLayout.addTab(tab);
        }

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (binding.tertiaryTabLayout.getTabAt(position) != null) {
                    binding.tertiaryTabLayout.getTabAt(position).select();
                }
            }
        });

        binding.tertiaryTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onItemClick(PCFNavigationItem item) {
        // The navigation string is parsed as a Uri and handed to the deep-link dispatcher along
        // with this fragment's router.
        navigator.dispatch(getActivity(), Uri.parse(item.getNavigation()), getRouter(), null);
    }

    @Override
    public void onProductSelected(TrendingProduct product) {
        // Opens the selected trending product by id on this fragment's router, with horizontal
        // transitions both ways.
        com.bluelinelabs.conductor.Controller controller = shopNavigator.fetchByQuery(product.getId(), FulfillmentType.ECOMMERCE);
        controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()).popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Request 2003 with a product id pushes that product
        // onto the parent controller's router. Request 6002 either schedules the rewards popup or
        // clears loading, depending on whether the status extra is present.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2003 && data != null && data.hasExtra("product_id")) {
                String productId = data.getStringExtra("product_id");
                com.bluelinelabs.conductor.Controller controller = shopNavigator.fetchByQuery(productId, FulfillmentType.ECOMMERCE);
                controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
                getParentController().getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()).popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
            } else if (requestCode == 6002) {
                if (data != null && data.hasExtra("nike_connection_status")) {
                    // The popup is posted 1000 ms later on the main looper, and showRewardsPopup
                    // clears the loading state itself.
                    new Handler(Looper.getMainLooper()).postDelayed(this::showRewardsPopup, 1000);
                } else {
                    setLoading(false);
                }

            }
        }
    }

    private void showRewardsPopup() {
        // Clears loading first, so it also clears when the fragment is no longer attached and the
        // dialog is not shown.
        setLoading(false);
        rewardsDialog = UserDialogFragment.factory.newInstance(userDataStore.isPartnerLinked());
        rewardsDialog.setCancelable(false);
        if (getActivity() != null) {
            rewardsDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), UserDialogFragment.class.getCanonicalName());
        }
    }

    private void onNikeConnectClicked() {
        // Resets the search-opened flag before pushing a new search screen.
        userDataStore.setSearchOpened(false);
        openSearch(SearchFragment.newInstance(true));
    }

    private void openSearch(SearchFragment controller) {
        controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        // Gives the card and app bar the same transition names that ArcFadeMoveChange receives, so
        // the pop animation can match the views on return. The push only fades.
        String heroTransName = getResources().getString(R.string.bu);
        String cardTransName = getResources().getString(R.string.aW);
        ViewCompat.setTransitionName(binding.card, cardTransName);
        ViewCompat.setTransitionName(binding.appBar, heroTransName);
        getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.FadeChangeHandler()).popChangeHandler(new ArcFadeMoveChange(heroTransName, cardTransName)));
    }

    private void setViewVisibility(View currentView, boolean visible) {
        // Each item holds two sub-views that are always shown in opposite states.
        currentView.findViewById(R.id.am).setVisibility(visible ? View.VISIBLE : View.GONE);
        currentView.findViewById(R.id.ba).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void updateCurrentItemVisibility(RecyclerView.LayoutManager layoutManager) {
        // The item at currentScrollPosition gets one state, and its neighbours on each side get
        // the other. Nothing changes if the current item has no view.
        final View currentView = layoutManager.findViewByPosition(currentScrollPosition);
        if (currentView != null) {
            setViewVisibility(currentView, false);
            final View nextView = layoutManager.findViewByPosition(currentScrollPosition + 1);
            final View prevView = layoutManager.findViewByPosition(currentScrollPosition - 1);
            if (prevView != null) {
                setViewVisibility(prevView, true);
            }
            if (nextView != null) {
                setViewVisibility(nextView, true);
            }
        }
    }

    private void setUpTabsForRecycler(int itemCount, RecyclerView recyclerView, TabLayout tabLayout) {
        tabLayout.removeAllTabs();
        // Creates one tab per two items, rounding up. For example, 5 items give (5+1)/2 = 3 tabs.
        for (int index = 0; index < (itemCount + 1) / 2; index++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        // Removes the old listener from both lists, since it may be attached to either one. Only
        // the newly chosen list keeps a listener.
        if (tabScrollListener != null) {
            binding.listRecyclerView.removeOnScrollListener(tabScrollListener);
            binding.quaternaryRecyclerView.removeOnScrollListener(tabScrollListener);
        }
        tabScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Maps the first visible item to its pair of items. For example, item 3 selects
                // tab 3/2 = 1. The null check covers items beyond the last tab.
                final int selectedItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (tabLayout.getTabAt(selectedItem / 2) != null) {
                    tabLayout.getTabAt(selectedItem / 2).select();
                }
            }
        };
        recyclerView.addOnScrollListener(tabScrollListener);
    }

    private void updateListVisibility(int currentPosition) {
        // Outfits for the position are checked first, and products only when no outfits match.
        // Both lists hide when neither matches.
        if (!showStyliticsForDate(currentPosition) && !showProductsForDate(currentPosition)) {
            binding.setStyliticsVisible(false);
            binding.setProductsVisible(false);
        }
    }

    private boolean showStyliticsForDate(int currentPosition) {
        // Returns at the first pair whose position equals the given one, so any later duplicates
        // are ignored.
        for (Pair<Integer, List<TorvolioStyliticsOutfit>> days : homeViewModel.getStyliticsByPosition()) {
            if (days.first == currentPosition) {
                showStyliticsOutfits(days);
                return true;
            }
        }
        return false;
    }

    private void showStyliticsOutfits(Pair<Integer, List<TorvolioStyliticsOutfit>> days) {
        binding.setStyliticsVisible(true);
        binding.setProductsVisible(false);
        // Gives the list a new horizontal layout manager each time, since the list may still hold
        // one from an earlier call.
        binding.listRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.listRecyclerView.setAdapter(styliticsOutfitsAdapter);
        styliticsOutfitsAdapter.setItems(days.second);
        styliticsOutfitsAdapter.getDelegate().setStyliticsOutfits(days.second);
        binding.secondaryTabLayout.removeAllTabs();
        final int size = days.second.size();
        // Tabs appear only above two items, and they count at most 14 items. For example, 20
        // outfits give (14+1)/2 = 7 tabs, while 2 or fewer leave the strip empty.
        if (size > 2) {
            setUpTabsForRecycler(Math.min(size, 14), binding.listRecyclerView, binding.secondaryTabLayout);
        }
    }

    private boolean showProductsForDate(int currentPosition) {
        for (Pair<Integer, List<TorvolioShortProduct>> days : homeViewModel.getProductsByPosition()) {
            if (days.first == currentPosition) {
                showProducts(days);
                return true;
            }
        }
        return false;
    }

    private void showProducts(Pair<Integer, List<TorvolioShortProduct>> days) {
        binding.setStyliticsVisible(false);
        binding.setProductsVisible(true);
        binding.quaternaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.quaternaryRecyclerView.setAdapter(launchProductAdapter);
        launchProductAdapter.setItems(days.second);
        binding.secondaryTabLayout.removeAllTabs();
        // Same rule as for outfits: no tabs at two items or fewer, and at most 7 tabs.
        if (days.second.size() > 2) {
            setUpTabsForRecycler(Math.min(days.second.size(), 14), binding.quaternaryRecyclerView, binding.secondaryTabLayout);
        }
    }

    private void openLaunches() {
        // Switches to the launches tab instead of pushing a screen.
        TabSwitcher.selectTab(this, NavTab.LAUNCHES);
    }

    private void openLaunchProducts() {
        // Uses the launch product last set by onLaunchProductChanged, which may be null.
        shopNavigator.withActivity(getActivity()).openMyLaunchProduct(binding.getMyLaunchProduct(), FulfillmentType.ECOMMERCE);
    }

    private void showProductSizePicker(TorvolioProduct product) {
        // Offers a size picker when sizes are available, with every size preselected. Otherwise it
        // offers an attribute picker when the product has attributes and at least one available
        // SKU. If neither applies, it shows an error message.
        List<String> items = new ArrayList<>(ProductSkusKt.getAvailableSizes(product));
        if (!items.isEmpty()) {
            storeProductDialog = SizePickerFragment.newInstance();
            storeProductDialog.setItems(items);
            storeProductDialog.setSelectedSizes(items);
            storeProductDialog.setSelectable(true);
            storeProductDialog.setListener(this::onSizeChosen);
            storeProductDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), SizePickerFragment.class.getSimpleName());
        } else if (product.getAttributes() != null && !ProductAttributeHelper.filterAvailableSkus(product.getSkus()).isEmpty()) {
            sizeDialog = ProductAttributesFragment.newInstance(product);
            sizeDialog.setWishListAttributeListener(this::onColorChosen);
            sizeDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), ProductAttributesFragment.class.getSimpleName());
        } else {
            messageViewModel.showErrorWithAction(messageViewModel, getResources().getString(R.string.ba), getActivity());
        }
    }

    private void onSizeChosen(View view, int position, SizeItem item) {
        // Handles the selection before dismissing, then clears the listener so the dismissed
        // dialog cannot call back again.
        onSizeSelected(view, position, item);
        storeProductDialog.dismiss();
        storeProductDialog.clearListener();
    }

    private void onColorChosen(String color) {
        // The attribute picker passes a string that is used as the SKU id.
        homeViewModel.selectSku(color);
        sizeDialog.dismiss();
    }

    @Override
    public void onSizeSelected(View view, int position, SizeItem item) {
        // Looks up the available SKU matching the chosen size name in the current product detail,
        // and selects it by id.
        Product product = homeViewModel.getProductDetail().getValue();
        com.torvolio.android.pcf.base.models.Sku sku = ProductSkusKt.findAvailableSkuBySize(product, item.getName());
        homeViewModel.selectSku(sku.getId());
    }

    @Override
    public void onItemClick3(View view, int position, WishListItem item) {
        // Only loads the product detail. The size picker opens when getProductDetail emits it.
        homeViewModel.loadProductDetail(item.getMasterId());
    }

    @Override
    public void onItemLongClick(View view, int position, WishListItem item) {
        // A long press opens the product page directly by its master id.
        shopNavigator.withActivity(getActivity()).loadUrl(item.getMasterId(), FulfillmentType.ECOMMERCE);
    }

    private void showOlapicTags(List<OlapicTag> tags) {
        // Uses only the first tag. An empty tag list, or a first tag without media, leaves the
        // grid and its visibility unchanged.
        if (!tags.isEmpty() && !tags.get(0).getMedia().isEmpty()) {
            binding.setOlapicVisible(tags.get(0).getMedia().size() > 0);
            olapicAdapter.setItems(tags.get(0).getMedia());
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the event-bus subscription made in onViewBound and dismisses all five dialogs
        // that may still be open.
        RxUtils.dispose(disposable);
        DialogUtils.dismissAlertDialogs(storeProductDialog, sizeDialog, onboardingDialog, rewardsDialog, reconnectDialog);
        super.onDestroy();
    }

    private void setUpScrollListener() {
        // The map is recreated each time the view is bound.
        scrollPercentMap = PageSizes.createPageSizeOptions();
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll depth is the scroll offset over the scrollable range. For example, with content
        // 3000 px high, a 1000 px viewport and scrollY 500, it is 500/2000*100 = 25.
        float percent = (float) scrollY / (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) * 100;
        Analytics.trackScrollDepth(percent, scrollPercentMap);
    }

    public void onProductClicked(View view, int position, TorvolioShortProduct product) {
        // Opens the product by id with e-commerce fulfilment.
        shopNavigator.withActivity(getActivity()).loadUrl(product.getId(), FulfillmentType.ECOMMERCE);
    }

    public void onItemLongClick(View view, int position, TorvolioShortProduct item) {
        // A long press on a short product opens the same page as a tap.
        shopNavigator.withActivity(getActivity()).loadUrl(item.getId(), FulfillmentType.ECOMMERCE);
    }

    @Override
    protected void onDetach(View view) {
        // Stops videos while the views still exist, before the base class detaches.
        pauseVideos();
        super.onDetach(view);
    }

    private void pauseVideos() {
        @SuppressWarnings("rawtypes")
        List navigationItems = (List) promotionalAdapter.getItems();

        if (navigationItems != null && navigationItems.size() > 0) {
            for (int posIndex = 0; posIndex < navigationItems.size(); posIndex++) {
                // Checks every promotional item and looks up a player only for video promotions.
                if (PromotionUtils.getPromotionType(((PCFNavigationItem) navigationItems.get(posIndex)).getType()) == PromotionType.VIDEO) {

                    Player player = getVideoPlayer(posIndex);
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        // Playback is stopped before the player is released.
                        player.release();
                    }
                }

            }
        }

    }

    private Player getVideoPlayer(int pIndex) {
        // Reads the page at this position from the RecyclerView inside the promotional ViewPager2.
        // A page with no laid-out view makes findViewByPosition return null, and the exception
        // that follows is caught here.
        try {
            //This is to access the first level view item
            RecyclerView compRecyclerView = (RecyclerView) binding.detailPager.getChildAt(0);

            //Getting the promotion component holder at the given position
            View compHolder = compRecyclerView.getLayoutManager().findViewByPosition(pIndex);

            //Getting view for video item
            View videoView = compHolder.findViewById(R.id.ad);

            if (videoView instanceof StyledPlayerView) {
                return ((StyledPlayerView) videoView).getPlayer();
            }

        } catch (Exception e) {
            // Any failure is logged as a warning and the method returns null, so pauseVideos skips
            // that position.
            timber.log.Timber.w("Error in getting video player view " + e.getMessage());
        }

        return null;
    }


}
