/*
 * Hosts four tab controllers, each as the root of its own child router in a separate container,
 * and shows only the container whose index matches the selected tab. onViewBound builds the tab
 * list, connects TabLayout selection to selectTab, and observes the view model's LiveData, which
 * drives the bag badge, the account badge and the reminder flag. selectedPosition is shared by
 * state save and restore, selectTab and handleBack, so a TabLayout position, a NavTab.tabId and an
 * index into tabs must all mean the same tab. Each tab selection re-subscribes to Braze
 * content-card updates, and each update is handed to the view model to store as notifications.
 */
package com.torvolio.android.navigation;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.braze.Braze;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.BagType;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.IntentUtils;
import com.torvolio.android.db.mapper.NotificationUtilsKt;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.account.AccountFragment;
import com.torvolio.android.navigation.bag.BagTabsFragment;
import com.torvolio.android.navigation.binding.HomeTabsBinding;
import com.torvolio.android.navigation.home.HomeFragment;
import com.torvolio.android.navigation.launch.ReleasesFragment;
import com.torvolio.android.navigation.tabs.CartRopisCombiner;
import com.torvolio.android.navigation.tabs.TabSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.threeten.bp.ZonedDateTime;

public class NavigationFragment extends BaseLifecycleFragment<HomeTabsBinding> implements TabSelector {
    ShopNavigator presenter;
    NavigationViewModel viewModel;

    /**
     * Index of the visible tab, saved under the "position" key; it indexes tabs directly, so it
     * must stay between 0 and tabs.size() - 1.
     */
    private int selectedPosition;
    /**
     * Tab controllers in tab order; selectTab and handleBack look them up by NavTab.tabId, so list
     * order must follow the tab ids.
     */
    private final List<TabHolder> tabs = new ArrayList<>();
    /**
     * Last unread count from the view model; it is kept rather than shown directly because the
     * account badge also depends on hasUnclaimedAwards.
     */
    private int bagCount;
    private boolean hasUnclaimedAwards;
    /**
     * Kept so unsubscribeContentCards can remove the exact subscriber instance that was registered
     * last.
     */
    private IEventSubscriber<ContentCardsUpdatedEvent> contentCardsSubscriber;

    @Override protected int getLayoutId() {
        return R.layout.controller_navigation;
    }

    @Override protected void initViews() {
        // Fills presenter and viewModel, which onViewBound uses right after this.
        FragmentInjector.inject(this);
    }

    @Override protected void onViewBound() {
        super.onViewBound();
        // Clearing first stops a rebound view from appending a second set of four holders after
        // the first.
        tabs.clear();
        tabs.add(new TabHolder(new HomeFragment(), binding.ordersContainer));
        tabs.add(new TabHolder(new ReleasesFragment(), binding.accountContainer));
        tabs.add(new TabHolder(new BagTabsFragment(), binding.searchContainer));
        tabs.add(new TabHolder(new AccountFragment(), binding.homeContainer));

        for (TabHolder tabHolder : tabs) {
            // RETAIN_DETACH keeps each tab controller's view when it is detached, so a hidden tab
            // keeps its state.
            tabHolder.controller.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
            getChildRouter(tabHolder.container).setRoot(RouterTransaction.with(tabHolder.controller));
        }

        // The stored position is applied before the listener is attached, so the select() call
        // below does not run selectTab a second time.
        selectTab(NavTab.fromId(selectedPosition));
        binding.tabLayout.getTabAt(selectedPosition).select();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(final TabLayout.Tab tab) {
                selectTab(NavTab.fromId(tab.getPosition()));
            }

            @Override public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(final TabLayout.Tab tab) {
                // Only the first tab reacts to reselection, by popping its router back to its root
                // controller.
                if (tab.getPosition() == 0 && NavigationFragment.this.getChildRouter(tabs.get(0).container).hasRootController()) {
                    NavigationFragment.this.getChildRouter(tabs.get(0).container).popToRoot();
                }
            }
        });

        binding.setReminderClickListener(this::onProfileClick);
        binding.setClickListener(this::onSettingsClick);
        // The loyalty refresh is posted to the current thread's looper 100 ms later instead of
        // running inline.
        new Handler().postDelayed(this::refreshViewModel, 100L);

        viewModel.getAuthenticated().observe(this, this::setAccountVisible);
        viewModel.getLoyalty().observe(this, this::onLoyaltyChanged);
        viewModel.getUnreadCount().observe(this, this::setBagCount);
        viewModel.getCart().observe(this, this::onCartChanged);
        viewModel.getReleaseDate().observe(this, this::setRecentlyUpdated);
        viewModel.getUserInfo().observe(this, this::onUserInfoChanged);
        // Both this observer and onCartChanged write the bag badge, so the most recent emission
        // sets it; this one adds ROPIS quantities to the cart count.
        CartRopisCombiner.combine(viewModel.getCart(),viewModel.getRopisItems()).observe(this, this::onCartAndRopisChanged);
        viewModel.loadLaunches();
        viewModel.loadUnreadCount();
        viewModel.loadNotifications();
    }

    private void onProfileClick(final View view) {
        // Opens the system notification settings for this app's package name and uid.
        getActivity().startActivity(IntentUtils.notificationSettingsIntent(getActivity().getPackageName(), getActivity().getApplicationInfo().uid));
    }

    private void onSettingsClick(final View view) {
        // Passing null clears the date, and setRecentlyUpdated hides the reminder for a null date.
        viewModel.setReleaseDate(null);
    }

    private void refreshViewModel() {
        viewModel.refreshLoyalty();
    }

    private void setBagCount(final Integer count) {
        bagCount = count;
        new Handler().postDelayed(this::refreshAccountBadge, 100L);
    }

    /**
     * For example, bagCount 3 with an unclaimed award shows 4; without one it shows 3.
     */
    private void refreshAccountBadge() {
        // Unclaimed awards add one to the account badge
        final int totalCount = hasUnclaimedAwards ? bagCount + 1 : bagCount;
        setAccountBadgeCount(totalCount);
    }

    private void onCartChanged(final TorvolioCart cart) {
        // Counts cart items only; the combined cart and ROPIS observer can overwrite it.
        setBagBadgeCount(cart.getItemTotalCount());
    }

    private void onUserInfoChanged(final UserInfo userInfo) {
        viewModel.setUserInfo(userInfo);
    }

    private void onCartAndRopisChanged(final Pair<TorvolioCart, List<RopisItem>> pair) {
        // For example, 2 cart items plus ROPIS items with quantities 1 and 3 set the badge to 6.
        int cartCount = pair.getFirst().getItemTotalCount();
        int ropisCount = 0;

        for(RopisItem item : pair.getSecond()) {
            ropisCount = ropisCount + item.getQuantity();
        }

        setBagBadgeCount(cartCount + ropisCount);
    }

    private void onLoyaltyChanged(final Loyalty loyalty) {
        // The map is keyed by award id; an award counts as unclaimed only when its id is present
        // with the value false, and ids missing from the map are ignored.
        HashMap<String , Boolean> awardsMap = viewModel.getAwardsMap();
        // If either value is null, hasUnclaimedAwards keeps its old value and no redraw is
        // scheduled.
        if (loyalty != null && awardsMap != null) {
            boolean unclaimed = false;
            for(final Award award: loyalty.getAwards()) {
                if (awardsMap.containsKey(award.getId()) && !awardsMap.get(award.getId())) {
                    unclaimed = true;
                }
            }
            hasUnclaimedAwards = unclaimed;
            // refreshAccountBadge shows bagCount plus the extra one it adds for unclaimed
            // awards.
            new Handler().postDelayed(this::refreshAccountBadge, 100L);
        }
    }

    private void refreshBadge() {
        setAccountBadgeCount(bagCount);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        unsubscribeContentCards();
    }

    private void setAccountVisible(final boolean isVisible) {
        final TabLayout.Tab accountTab = binding.tabLayout.getTabAt(NavTab.ACCOUNT.tabId);
        accountTab.getCustomView().findViewById(R.id.accountBadgeContainer).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setAccountBadgeCount(final int count) {
        final TabLayout.Tab accountTab = binding.tabLayout.getTabAt(NavTab.ACCOUNT.tabId);
        final TextView badgeView = (TextView) accountTab.getCustomView().findViewById(R.id.badgeCount);

        // A count of zero or less hides the badge, but its text is still updated below.
        badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        final String newCount = String.valueOf(count);
        // The background animation runs only when the shown text changes, e.g. "2" to "3"; the
        // same count again does not replay it.
        if (badgeView.getText() != null && !badgeView.getText().equals(newCount)) {
            AnimatedVectorDrawable avd = (AnimatedVectorDrawable) badgeView.getBackground();
            if (avd != null) avd.start();
        }
        badgeView.setText(newCount);
        // Also passes the count to NotificationUtilsKt.updateBadgeCount, but only while attached
        // to an activity.
        if(getActivity() != null) {
            NotificationUtilsKt.updateBadgeCount(getActivity(), count);
        }
    }

    /**
     * Same badge steps as the account badge, without the updateBadgeCount call.
     */
    private void setBagBadgeCount(final int count) {
        final TabLayout.Tab bagTab = binding.tabLayout.getTabAt(NavTab.BAG.tabId);
        final TextView badgeView = (TextView) bagTab.getCustomView().findViewById(R.id.badgeCount);

        badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        final String newCount = String.valueOf(count);
        if (badgeView.getText() != null && !badgeView.getText().equals(newCount)) {
            AnimatedVectorDrawable avd = (AnimatedVectorDrawable) badgeView.getBackground();
            if (avd != null) avd.start();
        }

        badgeView.setText(newCount);
    }

    @Override protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState.
        outState.putInt("position", selectedPosition);
    }

    @Override protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectedPosition = savedInstanceState.getInt("position");
    }

    private void selectTab(final NavTab navTab) {
        // The screen view is sent only when the tab changes, while trackScreen, trackTabSelected
        // and refreshUser below run on every call.
        if (selectedPosition != navTab.tabId)
            ContentsquareTracker.sendScreenView(navTab.path);

        selectedPosition = navTab.tabId;

        for (int i = 0; i < tabs.size(); i++) {
            // Assumes the tab id equals the index in tabs; only the matching container stays
            // visible.
            tabs.get(i).container.setVisibility(navTab.tabId == i ? View.VISIBLE : View.GONE);
        }

        SdkInitializer.trackScreen(navTab.path);

        final TabLayout.Tab bagTab = binding.tabLayout.getTabAt(NavTab.BAG.tabId);
        final TextView badgeView = (TextView) bagTab.getCustomView().findViewById(R.id.badgeCount);
        // The bag badge's current text, e.g. "3", is sent with the tab path.
        AnalyticsEventsKt.trackTabSelected(navTab.path, badgeView.getText());
        // The account tab passes true to setAuthenticated on every selection.
        if (navTab.tabId == NavTab.ACCOUNT.tabId) {
            viewModel.setAuthenticated(true);
        }

        // subscribeContentCards removes the previous subscriber first, so repeated selections
        // leave one registered subscriber.
        subscribeContentCards();
        viewModel.refreshUser();
    }

    @Override public boolean handleBack() {
        // Back presses go to the router of the visible tab.
        return getChildRouter(tabs.get(selectedPosition).container).handleBack();
    }

    @Override public void selectTab(final int tabId) {
        // Negative ids are ignored, and so are ids with no matching TabLayout tab.
        if (tabId < 0) return;
        final NavTab navTab = NavTab.fromId(tabId);
        final TabLayout.Tab tab = binding.tabLayout.getTabAt(tabId);
        if (tab != null) {
            selectTab(navTab);
            // If this tab is not already selected in the TabLayout, select() fires onTabSelected,
            // which calls selectTab again; the positions then match, so no second screen view is
            // sent.
            tab.select();
        }
    }

    /**
     * Casts the controller at the BAG index, so that slot must hold a BagTabsFragment.
     */
    public void selectBagType(final BagType bagType) {
        ((BagTabsFragment)tabs.get(NavTab.BAG.tabId).controller).selectBagType(bagType);
    }

    public void setRecentlyUpdated(final ZonedDateTime lastCheckIn) {
        if (lastCheckIn != null) {
            // The reminder shows when the last check-in was under 86400 seconds (24 hours) ago,
            // e.g. 3 hours ago shows it and 25 hours ago hides it.
            final long secondsBetween = DateUtils.secondsBetween(lastCheckIn, ZonedDateTime.now());
            binding.setReminderShown(secondsBetween < 86400L);
        } else {
            binding.setReminderShown(false);
        }
    }

    /**
     * Returns the router of ordersContainer, or null when the binding is null or getChildRouter
     * throws.
     */
    public Router getHomeController() {
        try {
            if (binding != null) {
                return getChildRouter(binding.ordersContainer);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "NavigationController binding - homeContainer is not initialized");
        }
        return null;
    }

    /**
     * Casts the controller at the ACCOUNT index to AccountFragment and opens its wish list.
     */
    public void refreshAccountTab() {
        ((AccountFragment)tabs.get(NavTab.ACCOUNT.tabId).controller).openWishListFromMenu();
    }

    private void subscribeContentCards() {
        try {
            // Removing before registering keeps a single subscriber in place across repeated
            // calls.
            unsubscribeContentCards();
            contentCardsSubscriber = this::onContentCardsUpdated;
            Braze.getInstance(getActivity()).subscribeToContentCardsUpdates(contentCardsSubscriber);
            Braze.getInstance(getActivity()).requestContentCardsRefresh(false);
        } catch (Exception e) {
            // Failures are only logged, so tab selection continues when Braze is unavailable.
            timber.log.Timber.e(e, "Not able to sync braze content cards");
        }
    }

    private void onContentCardsUpdated(final ContentCardsUpdatedEvent event) {
        // Every card from the event is passed on, and loadCards replaces the stored notifications
        // with them.
        viewModel.loadCards(event.getAllCards());
    }

    private void unsubscribeContentCards() {
        // Removes only the subscriber held in contentCardsSubscriber; it runs before each new
        // subscription and again from onDestroy.
        Braze.getInstance(getActivity()).removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent.class);
    }

    /**
     * Pairs a tab's root controller with the container whose child router hosts it.
     */
    public static final class TabHolder {
        final Controller controller;
        final ViewGroup container;

        TabHolder(final Controller controller, final ViewGroup container) {
            this.controller = controller;
            this.container = container;
        }
    }
}
