/*
 * Shows the releases grid: ProductSearchViewModel's search results, loading flag and errors are
 * observed in onViewBound and pushed into the product adapter, the swipe spinner and the footer
 * message. Filter changes arrive either from the filter screen through onActivityResult or from
 * the raffle switch, and both go through applyFilters, which hands them to the view model and
 * calls loadInitial. An app bar listener animates the filter card between the header and footer
 * widths, sharing the expanded flag, the two widths and one animator. Video cells are played or
 * paused from scroll events, activity pause and resume, and detach. Auth-state emissions from
 * UserDataStore only notify the product adapter.
 */
package com.torvolio.android.navigation.content.list.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ThumbnailType;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.CollapsibleAppBarListener;
import com.torvolio.android.base.utils.animation.AnimatorUtils;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.base.utils.paging.PagingState;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.SettingsBindingBase;
import com.torvolio.android.navigation.content.list.ProductAdapter;
import com.torvolio.android.navigation.content.listener.ContentListener;
import com.torvolio.android.navigation.content.listener.PlayerListener;
import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;
import com.torvolio.android.navigation.content.listener.ShortLaunchThumbnailsKt;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.raffle.fairness.FairnessDialog;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.threeten.bp.ZonedDateTime;

public class ReleasesFragment
  extends BaseLifecycleFragment<SettingsBindingBase>
  implements PagingState, ContentListener, PlayerListener, ReleaseCallbacks
{
    
    /**
     * Combines upcomingAdapter, layoutManager and itemDecoration into the recycler in onViewBound.
     */
    RecyclerViewModel adapter;
    
    /**
     * Footer message model, bound as the empty-search model and used by showError to show an error
     * with an action.
     */
    MessageViewModel footerAdapter;
    
    /**
     * Source of search results, loading state and errors; receives filters through applyFilters
     * and page requests through loadProducts.
     */
    ProductSearchViewModel viewModel;
    
    UserDataStore repository;
    
    ShopNavigator navigator;
    
    /**
     * Used by the recycler, the video loops and the auth callback; its item indices are treated as
     * the layout manager's positions.
     */
    ProductAdapter upcomingAdapter;
    
    /**
     * Grid manager whose span count also serves as the paging threshold in getVisibleThreshold.
     */
    GridLayoutManager layoutManager;
    
    GridSpacingDecoration itemDecoration;
    
    @SuppressWarnings("WeakerAccess")
    public LaunchProductSearch searchResult;
    
    /**
     * Auth-state subscription, made once in onCreateView and disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Filter map last returned by the filter screen; reused when the raffle switch toggles, and
     * null until a filter result has arrived.
     */
    private HashMap<String, String> filters;
    /**
     * Adapter index last reported by the player listener; on resume only the video at this index
     * is started again.
     */
    private Integer autoPlayPosition;
    /**
     * Running card-width animation; each new animation cancels it first so two animators never
     * write the card width at once.
     */
    private ValueAnimator cardAnimator;
    private FairnessDialog raffleDialog;
    /**
     * Direction the card last animated; starting at true means the first COLLAPSED state runs the
     * shrink animation and an IDLE state before it does nothing.
     */
    private boolean expanded = true;
    /**
     * Both widths are re-read from the footer and header layouts on every app bar state change and
     * stay 0 before the first one.
     */
    private int expandedWidth = 0;
    private int collapsedWidth = 0;
    /**
     * Count of selected filter entries; the column count shown is this value, plus one while the
     * raffle switch is on.
     */
    private int selectedFilterCount = 0;
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.controller_upcoming_page;
    }
    
    @Override
    protected void initViews() {
        FragmentInjector.inject(this);
    }
    
    @Override
    protected View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Subscribes only when no live subscription exists, so a recreated view does not add a
        // second auth listener next to the one still held in disposable.
        if (!RxUtils.isNotDisposed(this.disposable)) {
            this.disposable = this.repository.authState
                    .compose(ObservableSchedulers.INSTANCE.getIoMainTransformer())
                    .subscribe((io.reactivex.functions.Consumer<Boolean>) isAuthenticated -> onAuthChanged(isAuthenticated),
                            (io.reactivex.functions.Consumer<Throwable>) error -> logError(error));
        }
        return view;
    }
    
    private void onAuthChanged(final Boolean isAuthenticated) throws Exception {
        // The emitted flag is not read; every emission just tells the adapter that auth state
        // changed.
        this.upcomingAdapter.notifyAuthChanged();
    }
    
    private static void logError(final Throwable it) throws Exception {
        timber.log.Timber.e(it, "Error getting auth from user");
    }
    
    @Override
    public void onItemClick(final View view, final int position, final ShortLaunchProduct item) {
        this.onProductClicked(view, position, item);
    }
    
    @Override
    protected void onViewBound() {
        super.onViewBound();
        // Loading starts false while the spinner is switched on a few steps later; from then on
        // the spinner follows the view model's loading LiveData.
        this.binding.setLoading(false);
        this.binding.swipeRefresh.setProgressViewOffset(true, this.getResources().getDimensionPixelOffset(R.dimen.swipe_refresh_offset_start), this.getResources().getDimensionPixelOffset(R.dimen.swipe_refresh_offset_end));
        this.binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());
        this.binding.setTrailingClickListener(view -> showRaffleDialog(view));
        this.upcomingAdapter.setPaginated((PagingState)this);
        this.adapter.createBuilder(this.upcomingAdapter, this.layoutManager).withItemDecoration(this.itemDecoration).build();
        this.binding.setLeadingIcon(this.adapter);
        // Item changes do not resize the RecyclerView itself, so it can skip a full relayout when
        // the adapter content changes.
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.setEmptySearchModel(this.footerAdapter);
        this.binding.setRefreshing(true);
        this.binding.setClickListener(view -> onFiltersClicked(view));
        this.setupScrollListener();
        // Observers are bound to this fragment as lifecycle owner, so they stop delivering once
        // its lifecycle ends.
        this.viewModel.getSearchResults().observe(this, search -> bindSearchResult(search));
        this.viewModel.getLoading().observe(this, loading -> setLoading(loading));
        this.viewModel.getErrors().observe(this, error -> showError(error));
        this.binding.switchView.setOnCheckedChangeListener((button, isChecked) -> onRaffleToggled(button, isChecked));
        this.binding.appBar.addOnOffsetChangedListener(new CollapsibleAppBarListener() {
            @Override
            public void onStateChanged(final AppBarLayout appBar, final AppBarState state) {
                // Widths are read again on each state change because the layouts may not have been
                // measured when the listener was added; the header width is the collapsed target
                // and the footer width the expanded one.
                ReleasesFragment.this.collapsedWidth = ReleasesFragment.this.binding.headerLayout.getWidth();
                ReleasesFragment.this.expandedWidth = ReleasesFragment.this.binding.footerLayout.getWidth();
                // Only a change of state starts an animation: IDLE while already expanded, or
                // COLLAPSED while already collapsed, does nothing, so repeated offset callbacks do
                // not restart it.
                if (state == AppBarState.IDLE && !ReleasesFragment.this.expanded) {
                    ReleasesFragment.this.expanded = true;
                    // The switch hides as the card grows.
                    ReleasesFragment.this.binding.switchView.setVisibility(View.GONE);
                    if (ReleasesFragment.this.cardAnimator != null) {
                        ReleasesFragment.this.cardAnimator.cancel();
                    }
                    // Grows the card from collapsed to expanded width over 1000 ms, each frame
                    // going to updateCardWidth.
                    ReleasesFragment.this.cardAnimator = AnimatorUtils.animateInt(ReleasesFragment.this.collapsedWidth, ReleasesFragment.this.expandedWidth, 1000L, width -> updateCardWidth(width));
                    ReleasesFragment.this.cardAnimator.start();
                    return;
                }
                // Example: footer 900 px and header 300 px; collapsing animates 900 to 300 over
                // 1000 ms, and the switch shows on the frame that yields 300.
                if (state == AppBarState.COLLAPSED && ReleasesFragment.this.expanded) {
                    ReleasesFragment.this.expanded = false;
                    if (ReleasesFragment.this.cardAnimator != null) {
                        ReleasesFragment.this.cardAnimator.cancel();
                    }
                    ReleasesFragment.this.cardAnimator = AnimatorUtils.animateInt(ReleasesFragment.this.expandedWidth, ReleasesFragment.this.collapsedWidth, 1000L, width -> collapseCardWidth(width));
                    ReleasesFragment.this.cardAnimator.start();
                }
            }
            
            private final Unit updateCardWidth(final Integer width) {
                // The flag has already been flipped when frames run, so every frame uses the
                // margins, radius and elevation of the target state.
                ReleasesFragment.this.updateCardLayout(width, ReleasesFragment.this.expanded);
                return null;
            }
            
            private final Unit collapseCardWidth(final Integer width) {
                ReleasesFragment.this.updateCardLayout(width, ReleasesFragment.this.expanded);
                // The switch appears only on the frame that reaches collapsedWidth exactly. If the
                // animation is cancelled before then, the switch stays hidden.
                if (width == ReleasesFragment.this.collapsedWidth) {
                    ReleasesFragment.this.binding.switchView.setVisibility(View.VISIBLE);
                }
                return null;
            }
        });
    }

    private void onRefresh() {
        // Asks for the next page rather than reloading from the start.
        loadProducts();

        // The spinner is cleared after a fixed 2000 ms whether or not the load has finished; the
        // Handler posts to the looper of the thread running the refresh listener.
        new Handler().postDelayed(()-> {
            stopRefreshing();
        }, 2000);
    }

    private void stopRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void showRaffleDialog(View v) {
        raffleDialog = FairnessDialog.newInstance((LaunchProduct) null, "raffle_fairness");
        // The host activity must be an AppCompatActivity, otherwise the cast throws
        // ClassCastException.
        raffleDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), FairnessDialog.class.getName());
    }

    //The release Search has changed
    private void bindSearchResult(LaunchProductSearch searchResult) {
        // Products get thumbnail types before reaching the adapter; the video loops compare those
        // types against ThumbnailType.VIDEO.
        upcomingAdapter.setProducts(ShortLaunchThumbnailsKt.assignThumbnailTypes(searchResult.getProducts()));
        this.searchResult = searchResult;

        binding.setLoading(searchResult != null);

        // Counts selected entries across all filters, but a filter whose id is launchDate,
        // compared case-insensitively, counts at most one because its loop breaks on the first
        // selected entry. Example: one filter with two selected entries plus launchDate with three
        // gives 3, or 4 columns with the raffle switch on.
        int filterSize = 0;
        for (TorvolioFilter filter : searchResult.getFilters()) {

            for (PCFFilterEntry entry : filter.getEntries()) {
                if (entry.isSelected()) {
                    filterSize++;

                    if (filter.getId().equalsIgnoreCase("launchDate")) {
                        break;
                    }
                }
            }
        }
        selectedFilterCount = filterSize;
        binding.setColumnCount(binding.switchView.isChecked() ? filterSize + 1 : filterSize);
    }

    //Show loading indicators
    private void setLoading(Boolean isLoading) {
        // The binding's refreshing flag follows the view model's loading LiveData.
        binding.setRefreshing(isLoading);
    }

    //Show any errors that occurred while loading
    private void showError(Throwable error) {
        footerAdapter.showErrorWithAction(footerAdapter, getErrorMessage(error), getActivity());
    }

    //Handle toggling raffle products.
    private void onRaffleToggled(CompoundButton view, boolean isChecked) {
        // Reloads with the stored filter map and the new switch state; the map is null if the
        // filter screen has not returned yet.
        applyFilters(filters, isChecked);
    }

    /**
     * A video player is playing at x index. Store it locally for later
     *
     * @param currentPlayerIndex an index in the adapter the player is playing at.
     */
    @Override
    public void onPlayerPositionChanged(int currentPlayerIndex) {
        autoPlayPosition = currentPlayerIndex;
    }

    /**
     * Add a scroll listener and determine video play back
     */
    private void setupScrollListener() {
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is read from the grid manager on every scroll event, however
                // small.
                Integer firstVisible = layoutManager.findFirstVisibleItemPosition();
                Integer lastVisible = layoutManager.findLastVisibleItemPosition();

                updateVideoPlayback(firstVisible, lastVisible);
            }
        };

        //bind the scroll listener
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Loop through videos and play the ones that are visible
     *
     * @param firstVisible - first visible position
     * @param lastVisible  - last visible position
     */
    private void updateVideoPlayback(Integer firstVisible, Integer lastVisible) {

        List<ShortLaunchProduct> products = upcomingAdapter.getItems();

        // Walks every item, but findViewByPosition returns null for positions without a laid-out
        // view, so only on-screen cells are touched; item index is used as layout position, so the
        // adapter must show items one to one with no extra rows before them.
        for (int i = 0; i < products.size(); i++) {

            if (products.get(i).getType() == ThumbnailType.VIDEO) {
                if (binding.recyclerView.getLayoutManager() != null) {
                    View childView = binding.recyclerView.getLayoutManager().findViewByPosition(i);
                    if (childView != null) {
                        // Visibility uses the inclusive first-to-last range; with positions 2 to 5
                        // visible, a video at 5 plays and one at 6 is paused.
                        boolean playVideo = (i >= firstVisible && i <= lastVisible);
                        // The cast assumes a VIDEO cell's root view is a StyledPlayerView;
                        // updatePlayer and pauseAllVideos check with instanceof instead.
                        StyledPlayerView playerView = (StyledPlayerView) childView;
                        if (playerView.getPlayer() != null) {
                            playerView.getPlayer().setPlayWhenReady(playVideo);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The auth subscription is disposed before the base class tears down.
        RxUtils.dispose(disposable);
        super.onDestroy();
    }

    /**
     * The user clicked the content. Handle an upcoming and an already launched product differently
     *
     * @param view
     * @param position - what the user actually clicked
     * @param product  - what the user actually clicked
     */
    public void onProductClicked(View view, int position, ShortLaunchProduct product) {
        // Only a launch date still in the future opens the upcoming-product screen; a null or past
        // date takes the launched branch.
        if (product.getLaunchDate() != null && ZonedDateTime.now().isBefore(product.getLaunchDate())) {
            navigator.withSubscription(this).openLaunchProduct(product, FulfillmentType.ECOMMERCE);
            AnalyticsEventsKt.trackUpcomingRdpTap(product);
        } else {
            com.bluelinelabs.conductor.Controller releaseRdpController = navigator.fetchLaunchRelated(product, FulfillmentType.ECOMMERCE);
            // RETAIN_DETACH keeps the pushed controller's view when it is detached; push and pop
            // both slide horizontally on the parent's router.
            releaseRdpController.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);

            getParentController().getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(releaseRdpController).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()).popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
            AnalyticsEventsKt.trackLaunchedPdpTap(product);
        }
    }

    /**
     * Open the get alerts page
     */
    @Override
    public void onReleaseChanged() {

        navigator.withContext(getActivity())
                .openUrl("get alerts");
    }

    @Override
    public boolean isRefreshing() {
        // Reports the binding's loading flag, which bindSearchResult sets, not the swipe spinner's
        // state.
        return binding.isLoading();
    }

    /**
     * @return the visible threshold for paging, taken from the layout manager.
     */
    @Override
    public int getVisibleThreshold() {
        // The paging threshold is the layout manager's span count.
        return layoutManager.getSpanCount();
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isLastPage() {
        return true;
    }

    /**
     * Make a call to get the next page of items.
     */
    public void loadProducts() {
        viewModel.loadNextPage();
    }

    //Apply filters from filtering activity
    public void applyFilters(HashMap<String, String> selectedFilters, boolean isRaffle) {
        // Filters must be set before loadInitial so the first page is requested with them.
        viewModel.setFilters(selectedFilters, isRaffle);
        viewModel.loadInitial();
    }

    /**
     * Process the size and animation of the card
     *
     * @param width    desired width of the filter card
     * @param expanded condition to determine which scenario the width should be interpreted under
     */
    private void updateCardLayout(int width, boolean expanded) {

        // Falls back to the card's own resources and skips the update if neither is available.
        Resources resources = getResources() != null ? getResources() : binding.headerCard.getResources();
        if (resources == null) {
            return;
        }
        int verticalInset = resources.getDimensionPixelSize(R.dimen.filter_card_vertical_margin);
        int horizontalInset = resources.getDimensionPixelSize(R.dimen.filter_card_horizontal_margin);
        int collapsedInset = resources.getDimensionPixelSize(R.dimen.filter_card_bottom_margin);

        // Width is a pixel width from the animator, or WRAP_CONTENT (-2) or MATCH_PARENT (-1) when
        // called from onActivityResult.
        LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Expanded cards get the horizontal and vertical margins on every side; collapsed cards
        // keep only a bottom margin.
        if (expanded) {
            cardLayoutParams.setMargins(horizontalInset, verticalInset, horizontalInset, verticalInset);
        } else {
            cardLayoutParams.setMargins(0, 0, 0, collapsedInset);
        }
        // The column count is recomputed on every call, so each animation frame keeps it in step
        // with the raffle switch.
        binding.setColumnCount(binding.switchView.isChecked() ? selectedFilterCount + 1 : selectedFilterCount);
        // Centring keeps the card in the middle while its width animates.
        cardLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        binding.headerCard.setRadius(expanded
                ? resources.getDimensionPixelOffset(R.dimen.filter_card_radius)
                : resources.getDimensionPixelOffset(R.dimen.filter_card_radius_collapsed)
        );
        binding.headerCard.setCardElevation(expanded
                ? resources.getDimensionPixelOffset(R.dimen.filter_card_elevation)
                : resources.getDimensionPixelOffset(R.dimen.filter_card_radius)
        );
        binding.headerCard.setLayoutParams(cardLayoutParams);
    }

    //Launch the filtering screen
    private void onFiltersClicked(View v) {
        // Hands over the latest search result, which may be null before the first load, together
        // with the raffle switch state.
        navigator.withSubscription(this).searchLaunchProducts(searchResult, binding.switchView.isChecked(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result code changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // A product_id extra opens that product by query, pushed with the same horizontal
            // transitions as a launched product.
            if (requestCode == 2003 && data != null && data.hasExtra("product_id")) {
                String productId = data.getStringExtra("product_id");
                //Open the selected product.
                com.bluelinelabs.conductor.Controller controller = navigator.fetchByQuery(productId, FulfillmentType.ECOMMERCE);
                controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
                getParentController().getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()).popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
            } else if (requestCode == 4001 && data != null) {
                filters = (HashMap<String, String>) data.getSerializableExtra("filters");
                boolean filterRaffle = data.getBooleanExtra("filter_show_raffle_only", false);

                // applyFilters runs first; setChecked then fires the switch listener only if the
                // checked state changes, which calls applyFilters once more with the same filters.
                applyFilters(filters, filterRaffle);
                binding.switchView.setChecked(filterRaffle);
                selectedFilterCount = data.getIntExtra("filters_size", 0);
                // Example: filters_size 3 with the switch checked sets 3 columns here, and
                // updateCardLayout then overwrites that with 4.
                binding.setColumnCount(selectedFilterCount);
                // WRAP_CONTENT while the switch is hidden, MATCH_PARENT while it shows.
                updateCardLayout(binding.switchView.getVisibility() != View.VISIBLE ? -2 : -1, expanded);
            }
        }
    }

    @Override
    public void onItemSelected(ShortLaunchProduct product) {
        // Items without content are ignored; for content items the tap is tracked, an alert is
        // shown for the content id and the selection is logged.
        if (product.getContent() != null) {
            AnalyticsEventsKt.trackBlogElementTap(
                    "How to clean your Jordans",
                    product.getContent().getContentId());

            navigator.withContext(getActivity())
                    .showAlert(
                            product.getContent().getContentId());

            Analytics.logSelectBlog(product);
        }
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        // Resume restarts only the video at autoPlayPosition; pause stops every video that is
        // currently playing.
        setVideosPlaying(true);
        super.onActivityResumed(activity);
    }

    @Override
    protected void onActivityPaused(Activity activity) {
        setVideosPlaying(false);
        super.onActivityPaused(activity);
    }

    @Override protected void onDetach(View view) {
        // Players are released as well as paused, and a released player cannot be used again.
        pauseAllVideos();
        super.onDetach(view);
    }

    private void setVideosPlaying(boolean isPlaying) {
        // Uses the item index as layout position; positions without a laid-out view give null,
        // which the instanceof check in updatePlayer skips.
        if (upcomingAdapter.getItems().size() > 0) {
            for (int i = 0; i < upcomingAdapter.getItems().size(); i++) {
                if (upcomingAdapter.getItems().get(i).getType() == ThumbnailType.VIDEO) {
                    View childView = layoutManager.findViewByPosition(i);
                    updatePlayer(childView, isPlaying, i);
                }
            }
        }
    }

    private void updatePlayer(View childView, boolean isPlaying, int i) {
        if (childView instanceof StyledPlayerView) {
            StyledPlayerView playerView = (StyledPlayerView) childView;
            if (playerView.getPlayer() != null) {
                Player player = playerView.getPlayer();
                // When pausing, only players that are playing are touched; when resuming, every
                // index other than autoPlayPosition is left as it is, and nothing resumes while
                // autoPlayPosition is null.
                if (!isPlaying && playerView.getPlayer().isPlaying()) {
                    player.setPlayWhenReady(false);

                } else if (isPlaying && autoPlayPosition != null && i == autoPlayPosition) {
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    private void pauseAllVideos() {
        if (upcomingAdapter.getItems().size() > 0) {
            for (int i = 0; i < upcomingAdapter.getItems().size(); i++) {
                if (upcomingAdapter.getItems().get(i).getType() == ThumbnailType.VIDEO) {
                    View childView = layoutManager.findViewByPosition(i);
                    if (childView instanceof StyledPlayerView) {
                        StyledPlayerView playerView = (StyledPlayerView) childView;
                        if (playerView.getPlayer() != null) {
                            playerView.getPlayer().setPlayWhenReady(false);
                            playerView.getPlayer().release();
                        }
                    }
                }
            }
        }
    }
}
