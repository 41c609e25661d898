/*
 * Drives the account screen: it wires click handlers into a data-binding layout, connects
 * AccountViewModel LiveData to binding properties, and shows the wishlist in a grid managed by an
 * injected wishlist binder. Data reaches the view from the view model's streams and from wishlist
 * events on the global EventBus. User actions go back to the view model (refreshWins, fetchWins,
 * updateFilter, saveAuthToken) or leave the screen through ShopNavigator, activity starters,
 * intents, or the Conductor router. Injected fields must be set before onViewBound runs, and
 * initViews is where injection happens. The bus subscription and any open dialog are released in
 * onDestroyView.
 */
package com.torvolio.android.navigation.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEvents;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.DirectionsIntents;
import com.torvolio.android.base.utils.EventBus;
import com.torvolio.android.base.utils.IntentUtils;
import com.torvolio.android.base.utils.ItemSelectedListener;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.base.utils.WishListEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.db.mapper.NotificationUtilsKt;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.customersupport.CustomerSupportView;
import com.torvolio.android.navigation.account.settings.AccountSettingsBase;
import com.torvolio.android.navigation.account.storefinder.StoreFinderActivity;
import com.torvolio.android.navigation.binding.AbstractRaffleStoreBinding;
import com.torvolio.android.navigation.tabs.TabSwitcher;
import com.torvolio.android.notification.NotificationFragment;
import com.torvolio.android.pcf.base.models.Product;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.torvolio.android.pcf.formatting.ProductSkusKt;
import com.torvolio.android.wishlist.WishListFragment;
import com.prolificinteractive.user.dialog.UserDialogFragment;
import com.prolificinteractive.user.wishlist.list.WishListAdapter;
import com.prolificinteractive.user.product.attributes.ProductAttributesFragment;
import com.prolificinteractive.user.sizepicker.SizePickerFragment;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;
import com.prolificinteractive.user.sizepicker.adapter.SizeItem;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public class AccountFragment extends BaseLifecycleFragment<AbstractRaffleStoreBinding>
        implements ItemSelectedListener, OnItemClickListener, SizeSelectionListener {
    /**
     * Fields without private are written by AccountFragmentFieldInjector during injection. tracker
     * uses the fully qualified type because the simple name WishListAdapter already refers to the
     * imported list adapter.
     */
    com.prolificinteractive.user.wishlist.WishListAdapter tracker;
    /**
     * Handed to the wishlist binder in onViewBound together with the grid layout manager.
     */
    WishListAdapter itemAdapter;
    /**
     * Wishlist binder: built in onViewBound with itemAdapter, passed to the layout as the user
     * session, and fed items by onSessionUpdated and reloads by refreshAdapter.
     */
    WishListBinding wishListAdapter;
    /**
     * Navigator for web pages, messages and product screens; each call first scopes it with
     * withContext or withFragment.
     */
    ShopNavigator analytics;
    AccountViewModel viewModel;
    UserDataStore userManager;
    Picasso picasso;
    Provider<RecyclerView.ItemDecoration> adapterProvider;
    /**
     * Also serves as the layout's empty-state model and as the host for the product-unavailable
     * error in showSizePicker.
     */
    MessageViewModel dialogHelper;
    /**
     * Dialogs are kept in fields so dismissSizePicker, onDetailSelected and onDestroyView can
     * reach the instance last shown; each stays null until first shown.
     */
    private SizePickerFragment sizePickerDialog;
    private ProductAttributesFragment productDetailDialog;
    private UserDialogFragment signInDialog = null;
    /**
     * Bus subscription created in onViewBound and disposed in onDestroyView.
     */
    private Disposable authDisposable;
    /**
     * Lets showWishListItems send wishlist analytics only for the first list this instance
     * receives.
     */
    private boolean wishListLoaded;

    /**
     * The item must be a WishListItem or the cast throws ClassCastException; the result is the
     * same as onWishListItemLongClick, which opens the wishlist screen.
     */
    @Override
    public void onItemSelected(View view, int position, Object item) {
        onWishListItemLongClick(view, position, (WishListItem) item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_account;
    }

    @Override
    protected void initViews() {
        // Fills the injected fields; everything onViewBound does depends on them.
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // Each binding slot is wired to the handler on its right; when tracing what a view does,
        // follow the handler, not the slot name.
        binding.setOnRefreshClick(this::onLoginClicked);
        binding.setOnSecondaryClick(this::onSignUpClicked);
        binding.setOnNavigateClick(this::onSyncClicked);
        binding.setOnPrimaryClick(this::onSignOutClicked);
        binding.setOnFavoriteClick(this::onFindStoreClicked);
        binding.setOnSearchClick(this::onLogoutClicked);
        // Seeded from guest status; replaced once the auth-state LiveData observed further down
        // emits.
        binding.setShowProgress(userManager.isGuest());
        binding.setOnItemClick(this::onSettingsClicked);
        binding.setOnCartClick(this::onAboutUsClicked);
        binding.setOnMenuClick(this::onCustomerSupportClicked);
        binding.setOnHelpClick(this::onRefreshClicked);
        binding.setOnLoginClick(this::onStoreFinderClicked);
        binding.setOnCloseClick(this::onOrderHistoryClicked);
        binding.setOnTitleClick(this::onJobPortalClicked);
        binding.setEmptyViewModel(dialogHelper);
        // Pull-to-refresh goes to onRefresh, which also decides when the spinner stops.
        binding.progressBinding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // This observer, updateProgress below and updateEmptyState all write setSelected, so
        // whichever of the three LiveData emits last decides the shown value.
        viewModel.getNikeAuthLive().observe(this, this::updateLoadingState);
        // Subscribes only when isNotDisposed returns false for authDisposable. onDestroyView
        // disposes it, so each bind is paired with one teardown and a later bind subscribes again.
        if (!RxUtils.isNotDisposed(authDisposable)) {
            authDisposable = EventBus.INSTANCE.eventsOfType(WishListEvent.WishListItemsEvent.class)
                    .subscribe(this::onSessionUpdated, AccountFragment::logError);
        }
        // Two spans with horizontal orientation lay the wishlist out in two rows that scroll
        // sideways, not reversed. Binding to this lifecycle scopes the binder's observers to the
        // fragment.
        wishListAdapter.builder(itemAdapter, new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false))
                .setLifecycleOwner(this)
                .bind();
        binding.setUserSession(wishListAdapter);
        viewModel.getNikeAuthLive().observe(this, this::updateProgress);
        // Wins and unread count are fetched on every bind, not only when the fragment is first
        // created.
        viewModel.refreshWins();
        viewModel.loadUnreadCount();
        viewModel.getUserAuthState().observe(this, binding::setShowEmpty);
        viewModel.getNikeAuthState().observe(this, binding::setShowProgress);
        viewModel.getHasLaunches().observe(this, binding::setEnabled);
        // showLoyalty ignores null, so an empty loyalty value leaves the previous display and
        // badge in place.
        viewModel.getLoyalty().observe(this, this::showLoyalty);
        binding.setOnShareClick(this::onWishListClicked);
        // The preferred store seeds the layout; the store LiveData observed last replaces it when
        // it emits. The directions and phone handlers read whichever store the binding holds at
        // click time.
        binding.setStore(userManager.getPreferredStore());
        binding.setOnFilterClick(this::onToggleFilter);
        binding.setOnSettingsClick(this::onToggleSort);
        viewModel.getWinsEvent().observe(this, this::refreshAdapter);
        viewModel.getWinsState().observe(this, this::updateEmptyState);
        // A product pushed here opens a size picker, an attributes dialog or an error, depending
        // on what the product offers; see showSizePicker.
        viewModel.getSelectedProduct().observe(this, this::showSizePicker);
        viewModel.getWishList().observe(this, this::showWishListItems);
        viewModel.getUnreadCount().observe(this, this::updateCartBadge);
        viewModel.getStore().observe(this, binding::setStore);
    }

    private void onLoginClicked(View view) {
        analytics.withContext(getActivity()).openUrl("my account login");
    }

    private void onSignUpClicked(View view) {
        analytics.withFragment(this).showToast("my account signup");
        // Clears the loyalty member in Analytics after the navigator call.
        Analytics.resetLoyaltyMember();
    }

    private void onSyncClicked(View view) {
        analytics.withContext(getActivity()).showMessage("my account sync");
    }

    private void onSignOutClicked(View view) {
        analytics.withFragment(this).finish();
    }

    private void onFindStoreClicked(View view) {
        // Opens the store page titled with the find-a-store string, then logs the same screen name
        // to both analytics sinks.
        analytics.withContext(getActivity()).updateTitle("http://www.retailer.example/stores", getResources().getString(R.string.find_a_store));
        Analytics.logScreenView("Find_A_Store");
        ContentsquareTracker.sendScreenView("Find_A_Store");
    }

    private void onLogoutClicked(View view) {
        analytics.withContext(getActivity()).showRetry();
        // After the navigator call every stored award flag is marked seen and saved; see
        // markAwardsSeen.
        markAwardsSeen();
    }

    private void onSettingsClicked(View view) {
        AccountSettingsBase.start(getActivity());
    }

    private void onAboutUsClicked(View view) {
        com.torvolio.android.navigation.account.aboutus.AboutUsView.show(getActivity());
    }

    private void onCustomerSupportClicked(View view) {
        CustomerSupportView.show(getActivity());
    }

    private void onRefreshClicked(View view) {
        // Notifications open on top of the current stack; see openNotifications.
        openNotifications();
    }

    private void onStoreFinderClicked(View view) {
        StoreFinderActivity.start(getActivity());
    }

    private void onOrderHistoryClicked(View view) {
        // Same pattern as the store page: open a titled web page, then log one screen name to both
        // sinks.
        analytics.withContext(getActivity()).updateTitle("https://www.retailer.example/orders?sourcepath=consumerapp", getResources().getString(R.string.order_history));
        Analytics.logScreenView("Order_History");
        ContentsquareTracker.sendScreenView("Order_History");
    }

    private void onJobPortalClicked(View view) {
        analytics.withContext(getActivity()).updateTitle("https://www.retailer.example/corporate/careers.html?sourcepath=consumerapp",
                getResources().getString(R.string.careers));
        AnalyticsEvents.logEvent("Job Portal", "My_Account", null, "Tapped");
    }

    /**
     * When attached, wins reload and the spinner is hidden after a fixed 2000 ms instead of
     * waiting for the load to finish. When detached, nothing is fetched and the spinner stops at
     * once.
     */
    private void onRefresh() {
        if (isAttached()) {
            viewModel.refreshWins();
            // new Handler() binds to the calling thread's looper; SwipeRefreshLayout calls its
            // listener on the main thread, so stopRefreshing runs there too.
            new Handler().postDelayed(this::stopRefreshing, 2000);
        } else {
            binding.progressBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void stopRefreshing() {
        binding.progressBinding.swipeRefreshLayout.setRefreshing(false);
    }

    private void updateLoadingState(Boolean isLoading) {
        binding.setSelected(isLoading);
    }

    /**
     * Runs for every wishlist event on the bus. Items go to the binder and the attribute flag is
     * tracked on every event, unlike showWishListItems, which tracks once.
     */
    private void onSessionUpdated(WishListEvent.WishListItemsEvent wishListItemsEvent) throws Exception {
        wishListAdapter.showItems(wishListItemsEvent.getItems());
        AnalyticsEventsKt.trackWishlist(ProductAttributeHelper.wishListItemsHaveAttributes(wishListItemsEvent.getItems()));
    }

    private void updateProgress(Boolean isLoading) {
        binding.setSelected(isLoading);
    }

    private void onWishListClicked(View view) {
        openWishList();
    }

    private void onToggleFilter(View view) {
        // Starts directions to the store the binding currently holds; see showStorePhone.
        showStorePhone(binding.getStore());
    }

    private void onToggleSort(View view) {
        // Dials the store the binding currently holds; see callStore.
        callStore(binding.getStore());
    }

    /**
     * Only true triggers a reload; false leaves the list as it is.
     */
    private void refreshAdapter(Boolean isWins) {
        if (isWins) {
            wishListAdapter.reload();
        }
    }

    private void updateEmptyState(Boolean isEmpty) {
        binding.setSelected(isEmpty);
    }

    /**
     * Writes the unread count to the layout and passes it, with the activity, to
     * NotificationUtilsKt.updateBadgeCount.
     */
    private void updateCartBadge(Integer count) {
        binding.setCount(count);
        NotificationUtilsKt.updateBadgeCount(getActivity(), count);
    }

    /**
     * The list itself is not displayed here; this only sends the attribute analytics for the first
     * list received.
     */
    private void showWishListItems(List<WishListItem> wishListItems) {
        if (!wishListLoaded) {
            AnalyticsEventsKt.trackWishlist(ProductAttributeHelper.wishListItemsHaveAttributes(wishListItems));
            wishListLoaded = true;
        }
    }

    /**
     * A null map from the view model ends the method without saving anything.
     */
    private void markAwardsSeen() {
        HashMap<String, Boolean> liveData = viewModel.getAuthStates();
        if (liveData == null) {
            return;
        }
        for (Map.Entry<String, Boolean> entry : liveData.entrySet()) {
            // Replacing the value of an existing key does not change the HashMap's structure, so
            // this write does not break the entry-set loop.
            liveData.put(entry.getKey(), true);
        }
        // Example: a map {a=false, b=true} becomes {a=true, b=true}, and its Gson JSON is stored
        // through saveAuthToken.
        String value = new Gson().toJson(liveData);
        viewModel.saveAuthToken(value);
    }

    /**
     * A null loyalty leaves the current binding and badge untouched.
     */
    private void showLoyalty(Loyalty loyalty) {
        if (loyalty != null) {
            binding.setLoyalty(loyalty);
            updateRewardsBadge(loyalty);
        }
    }

    /**
     * Shows the badge when at least one award is stored as unseen. With no stored map, the method
     * returns and the badge keeps its previous state.
     */
    private void updateRewardsBadge(Loyalty loyalty) {
        final List<Award> awards = loyalty.getAwards();
        final HashMap<String, Boolean> liveData = viewModel.getAuthStates();
        if (liveData == null) {
            return;
        }
        boolean hasNewAwards = false;
        for (Award award : awards) {
            // Award ids missing from the map never count; only a stored false does. Example:
            // awards A and B with {A=true, B=false} show the badge, while {A=true} alone hides it.
            if (liveData.containsKey(award.getId()) && !liveData.get(award.getId())) {
                hasNewAwards = true;
            }
        }
        binding.progressBinding.setShowBadge(hasNewAwards);
    }

    /**
     * Public hook: sets the layout's empty flag to the given value and reloads wins in either
     * case.
     */
    public void setRefreshing(boolean refreshing) {
        binding.setShowEmpty(refreshing);
        viewModel.refreshWins();
    }

    /**
     * Only RESULT_OK results are handled. Request code 5001 switches to the launches tab; request
     * code 6003 with the connection-status extra shows the login dialog. Any other result gets
     * only the superclass call.
     */
    @Override
    public void onActivityResult(final int requestCode,
            final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5001) {
                TabSwitcher.selectTab(this, NavTab.LAUNCHES);
            } else if (requestCode == 6003
                    && data != null
                    && data.hasExtra("nike_connection_status")) {
                // The handler uses the main looper, so the dialog is shown on the UI thread 1000
                // ms later, outside the result callback.
                new Handler(Looper.getMainLooper()).postDelayed(this::showLoginDialog, 1000L);
            }
        }
    }

    private void showLoginDialog() {
        // The dialog is built even when the activity is gone but shown only when it exists.
        // Keeping it in signInDialog lets onDestroyView dismiss it; setCancelable(false) stops
        // back presses and outside taps from closing it.
        signInDialog = UserDialogFragment.factory.newInstance(userManager.isGuest());
        signInDialog.setCancelable(false);
        if (getActivity() != null) {
            signInDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), UserDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * Chooses one of three outcomes: a size picker when the product has available sizes; otherwise
     * an attributes dialog when attributes exist and at least one SKU passes filterAvailableSkus;
     * otherwise a product-unavailable error.
     */
    private void showSizePicker(TorvolioProduct torvolioProduct) {
        final List sizes = new ArrayList<>(ProductSkusKt.getAvailableSizes(torvolioProduct));
        if (!sizes.isEmpty()) {
            sizePickerDialog = SizePickerFragment.newInstance();
            // Every available size serves as both an item and a preselection.
            sizePickerDialog.setItems(sizes);
            sizePickerDialog.setSelectedSizes(sizes);
            sizePickerDialog.setSelectable(true);
            // A pick goes through dismissSizePicker, which applies it and then closes the dialog
            // and drops the listener.
            sizePickerDialog.setListener(this::dismissSizePicker);
            sizePickerDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), SizePickerFragment.class.getSimpleName());
        } else if (torvolioProduct.getAttributes() != null
                && !ProductAttributeHelper
                .filterAvailableSkus(torvolioProduct.getSkus())
                .isEmpty()) {
            // Reached only with no sizes, non-null attributes and at least one SKU left after
            // filterAvailableSkus.
            productDetailDialog = ProductAttributesFragment.newInstance(torvolioProduct);
            productDetailDialog.setWishListAttributeListener(this::onDetailSelected);
            productDetailDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), ProductAttributesFragment.class.getSimpleName());
        } else {
            dialogHelper.showErrorWithAction(dialogHelper, getResources().getString(R.string.product_unavailable), getActivity());
        }
    }

    /**
     * Applies the pick before closing, so updateFilter has already received the SKU id when the
     * dialog goes away.
     */
    private void dismissSizePicker(final View view, final int position, final SizeItem sizeItem) {
        onSizeSelected(view, position, sizeItem);
        sizePickerDialog.dismiss();
        sizePickerDialog.clearListener();
    }

    /**
     * The SKU id chosen in the attributes dialog goes to the same updateFilter as a size pick.
     */
    private void onDetailSelected(String skuId) {
        viewModel.updateFilter(skuId);
        productDetailDialog.dismiss();
    }

    @Override
    public void onSizeSelected(View view, int position, final SizeItem sizeItem) {
        // Maps the size name back to an available SKU of the product currently held by
        // getSelectedProduct, so it relies on that LiveData still holding the product that opened
        // the picker.
        PCFSku sku = (PCFSku) ProductSkusKt.findAvailableSkuBySize((Product) viewModel.getSelectedProduct().getValue(), sizeItem.getName());
        viewModel.updateFilter(sku.getId());
    }

    @Override
    public void onItemClick3(View view, int position, final WishListItem wishListItem) {
        // A tap asks the view model to fetch wins for the item's master id.
        viewModel.fetchWins(wishListItem.getMasterId());
    }

    @Override
    public void onItemLongClick(View view, int position, final WishListItem wishListItem) {
        // A long press on an item opens that product by master id with the e-commerce fulfillment
        // type.
        analytics.withContext(getActivity()).loadUrl(wishListItem.getMasterId(), FulfillmentType.ECOMMERCE);
    }

    /**
     * Errors are logged. Once this handler runs the stream has ended, so no later wishlist event
     * reaches this view.
     */
    private static void logError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error in wishlist events");
    }

    @Override
    protected void onDestroyView(View view) {
        // Releases the bus subscription and dismisses any dialog still held before the base class
        // tears the view down.
        RxUtils.dispose(authDisposable);
        DialogUtils.dismissAlertDialogs(sizePickerDialog, productDetailDialog, signInDialog);
        super.onDestroyView(view);
    }

    private void openWishList() {
        WishListFragment wishListFragment = WishListFragment.newInstance();
        // RETAIN_DETACH keeps the controller's view when it is detached.
        wishListFragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        // Popping to the root first means the wishlist always ends up one level above the root,
        // whatever was open before. Horizontal change handlers animate both the push and the pop.
        getRouter().popToRoot();
        getRouter().pushController(
                com.bluelinelabs.conductor.RouterTransaction.with(wishListFragment).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()).popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
        );
    }

    private void openNotifications() {
        NotificationFragment notificationFragment = NotificationFragment.newInstance();
        notificationFragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        // Pushed without popping, so this screen stays beneath the notifications screen on the
        // stack.
        getRouter().pushController(
                com.bluelinelabs.conductor.RouterTransaction.with(notificationFragment).pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()).popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
        );
    }

    /**
     * Public entry point with the same behavior as the wishlist button.
     */
    public void openWishListFromMenu() {
        openWishList();
    }

    /**
     * Starts the directions intent that DirectionsIntents builds for the store; a null store is
     * ignored.
     */
    private void showStorePhone(TorvolioStore store) {
        if (store != null) {
            startActivity(DirectionsIntents.forStore(store));
        }
    }

    /**
     * Dials only when the store exists and its number is not blank; otherwise nothing happens.
     */
    private void callStore(TorvolioStore store) {
        if (store != null) {
            String storePhoneNumber = store.getStorePhoneNumber();
            if (StringUtils.isNotBlank(storePhoneNumber)) {
                startActivity(IntentUtils.dialIntent(storePhoneNumber));
            }
        }
    }

    /**
     * Reached from onItemSelected. It ignores its arguments and opens the wishlist screen.
     */
    public void onWishListItemLongClick(View view, int position, WishListItem wishListItem) {
        openWishList();
    }
}
