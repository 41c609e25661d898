/*
 * Runs the shopping bag screen. onViewBound sets up four RecyclerView bindings (loyalty awards,
 * bag items, a second store-filtered item list, adjustments) and a two-column recommendations
 * strip, then registers LiveData observers on cartViewModel. Every cart the view model emits goes
 * through bindCart, which splits the items by store id into bagItems and unavailableItems, feeds
 * the adapters and binding variables, and may open a flash-message dialog. User actions (quantity
 * pickers, swipes, popup menu, wish-list moves, store selection) call back into cartViewModel, and
 * its results come back through the same observers. Checkout takes two steps: a debounced tap asks
 * for clearBag, and the clear-bag result then either checks out or first removes flagged items.
 */
package com.torvolio.android.navigation.bag.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.CartAnalytics;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioCartItemIds;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.CartError;
import com.torvolio.android.base.utils.CartFlashMessages;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.EventBus;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.ItemSelectedListener;
import com.torvolio.android.base.utils.PopupMenuFactory;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.base.utils.WishListEvent;
import com.torvolio.android.base.utils.cart.CartItemFilter;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.bag.BagTabsFragment;
import com.torvolio.android.navigation.swipe.OnDeleteSwipeListener;
import com.torvolio.android.navigation.swipe.OnItemMovedListener;
import com.torvolio.android.navigation.swipe.OnRemoveSwipeListener;
import com.torvolio.android.navigation.swipe.SwipeToDeleteCallback;
import com.torvolio.android.navigation.swipe.SwipeToRemoveCallback;
import com.torvolio.android.navigation.binding.HomeListBinding;
import com.torvolio.android.navigation.tabs.TabSwitcher;
import com.torvolio.android.pcf.base.models.Product;
import com.torvolio.android.pcf.core.environment.DebounceSchedulers;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.torvolio.android.pcf.formatting.ProductSkusKt;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.cart.adapter2.CartItemClickListener;
import com.prolificinteractive.user.cart.adapter2.CartItemListAdapter;
import com.prolificinteractive.user.cart.adapter.sku.SkuCartItemAdapter;
import com.prolificinteractive.user.cart.adapter.sku.SkuCartItemListener;
import com.prolificinteractive.user.coupon.CouponCodeFragment;
import com.prolificinteractive.user.cart.adjustment.AdjustmentClickListener;
import com.prolificinteractive.user.cart.adjustment.AdjustmentListAdapter;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.prolificinteractive.user.product.attributes.ProductAttributesFragment;
import com.prolificinteractive.user.quantity.QuantityFragment;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;
import com.prolificinteractive.user.sizepicker.SizePickerFragment;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;
import com.prolificinteractive.user.sizepicker.adapter.SizeItem;
import com.prolificinteractive.user.wishlist.WishListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Implements the adapter, swipe, link and size-picker callback interfaces so each of those
 * components reports back to this one fragment. initViews fills the injected fields that
 * onViewBound then reads.
 */
public class CartFragment extends BaseLifecycleFragment<HomeListBinding> implements ItemSelectedListener, HtmlLinkUtils.LinkActionListener, OnDeleteSwipeListener, OnRemoveSwipeListener, SkuCartItemListener, CartItemClickListener, AdjustmentClickListener, OnItemClickListener, SizeSelectionListener, com.lorrovia.sdk.ubform.i {
    NavigationActivity_ activity;
    CartViewModel cartViewModel;
    /**
     * A second view model type, from the repository package. It is used here only for wish-list
     * reloads and for looking up and setting the local store.
     */
    com.torvolio.android.base.repository.CartViewModel storeManager;

    SyteSearchTracker cartTracker;


    StoreViewModel storeSelectorView;

    TorvolioCart cart;
    /**
     * Store-selection prompt, built on first use in showPromptDialog and reused after that.
     */
    private AlertDialog showDialog;
    private SizePickerFragment sizePicker;
    private ProductAttributesFragment sizeDialog;
    /**
     * One flash-message dialog reused across carts; showMessageDialog replaces its text and button
     * each time.
     */
    private AlertDialog messageDialog;
    private QuantityFragment quantityDialog;
    private CouponCodeFragment promoDialog;
    private Disposable cartSubscription;
    private Disposable clickSubscription;
    /**
     * Set only when this screen asks for items to be removed before checkout. Without it,
     * onItemsRemoved would react to removal results that this flow did not request.
     */
    private boolean awaitingRemoval;
    /**
     * Item count from the last cart that was tracked, so trackMyBag fires only when the count
     * changes.
     */
    private int cartItemCount;

    RecyclerViewModel bagItemsBinding;
    RecyclerViewModel unavailableItemsBinding;
    RecyclerViewModel adjustmentsBinding;
    RecyclerViewModel headerBinding;

    LoyaltyCardState loyaltyHeader;
    MessageViewModel alertHelper;
    LoyaltyAwardsAdapter loyaltyTracker;

    WishListAdapter accountStore;
    com.prolificinteractive.user.wishlist.list.WishListAdapter recommendationsAdapter;
    WishListBinding productAdapter;
    UserDataStore storeSession;

    ShopNavigator navigator;

    CartItemListAdapter bagItemsAdapter;
    SkuCartItemAdapter unavailableItemsAdapter;
    AdjustmentListAdapter adjustmentsAdapter;

    Provider<LinearLayoutManager> linearLayoutManagerProvider;
    Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    /**
     * Both lists are replaced on every bindCart with the output of
     * CartItemFilter.collectByStoreId, so a reference kept from an earlier cart goes stale.
     */
    List<TorvolioCartItem> bagItems = new ArrayList<>();
    List<TorvolioCartItem> unavailableItems = new ArrayList<>();
    /**
     * Stays null unless the two-argument constructor or create supplies it; bindCart checks for
     * null before using it.
     */
    OnItemMovedListener listener;

    /**
     * The entity is cast to WishListItem, so any other type throws ClassCastException. The tap
     * itself only navigates back.
     */
    @Override
    public void onItemSelected(View view, int position, Object entity) {
        onWishListTap(view, position, (WishListItem) entity);
    }

    @Override
    public void onItemClick(View view, int position, TorvolioCartItem item) {
        onItemTap(view, position, item);

    }

    /**
     * Leaves listener null, so bindCart never reports item totals for a fragment built this way.
     */
    public CartFragment(Bundle bundle) {
        super(bundle);
    }

    public CartFragment(Bundle bundle, OnItemMovedListener listener) {
        super(bundle);
        this.listener = listener;
    }

    /**
     * Starts with an empty argument Bundle; the only state passed in is the move listener.
     */
    public static CartFragment create(OnItemMovedListener listener) {
        Bundle args = new Bundle();
        return new CartFragment(args, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_bag_commerce;
    }

    @Override
    protected void initViews() {
        // Fills the injected fields (view models, adapters, providers, navigator, session) that
        // onViewBound dereferences straight away.
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();

        // The pull gesture is turned off. The listener stays attached, so refreshCart would still
        // run if the layout were re-enabled.
        binding.refreshLayout.setEnabled(false);
        binding.refreshLayout.setOnRefreshListener(() -> refreshCart());

        // Links in these three texts go to performAction, because this fragment is passed as the
        // link listener.
        HtmlLinkUtils.setHtmlWithLinks(this, binding.headerLayout.locationModel.clickableTitle, getActivity().getString(R.string.cart_notice_primary));
        HtmlLinkUtils.setHtmlWithLinks(this, binding.headerLayout.returnsModel.primaryText, getActivity().getString(R.string.cart_notice_secondary));
        // This text's links go to trackPromoView instead of performAction. The empty-view text
        // further down does the same with trackPromoClick.
        HtmlLinkUtils.setHtmlWithLinks((promoCode, promoName) -> trackPromoView(promoCode, promoName), binding.headerLayout.returnsModel.secondaryText, getActivity().getString(R.string.cart_notice_link));

        HtmlLinkUtils.setHtmlWithLinks(this, binding.progressView.primaryText, getActivity().getString(R.string.cart_notice_primary));
        HtmlLinkUtils.setHtmlWithLinks(this, binding.emptyView.clickableTitle, getActivity().getString(R.string.cart_notice_secondary));
        HtmlLinkUtils.setHtmlWithLinks((promoCode, promoName) -> trackPromoClick(promoCode, promoName), binding.emptyView.subtitle, getActivity().getString(R.string.cart_notice_link));


        // Each list gets its own LinearLayoutManager and decoration from the providers, because
        // RecyclerView cannot share one layout manager between two lists.
        headerBinding.createBuilder(loyaltyTracker, linearLayoutManagerProvider.get()).addItemDecoration(itemDecorationProvider.get()).build();
        bagItemsBinding.createBuilder(bagItemsAdapter, linearLayoutManagerProvider.get()).addItemDecoration(itemDecorationProvider.get()).build();
        unavailableItemsBinding.createBuilder(unavailableItemsAdapter, linearLayoutManagerProvider.get()).addItemDecoration(itemDecorationProvider.get()).build();
        adjustmentsBinding.createBuilder(adjustmentsAdapter, linearLayoutManagerProvider.get()).addItemDecoration(itemDecorationProvider.get()).build();

        loyaltyHeader.createBuilder().setClickListener(view -> openRewards(view)).apply();
        // A GridLayoutManager with span 2 and orientation 0, which is RecyclerView.HORIZONTAL, so
        // the recommendations scroll sideways in two rows.
        productAdapter.builder(recommendationsAdapter, new GridLayoutManager(getActivity(), 2, 0, false)).setLifecycleOwner(this).bind();

        binding.setViewModel(headerBinding);
        binding.setUser(loyaltyHeader);
        binding.setHeaderViewModel(bagItemsBinding);
        binding.setFooterViewModel(unavailableItemsBinding);
        binding.setItemViewModel(adjustmentsBinding);
        binding.setStoreListener(view -> clearCart(view));
        binding.setNavigateListener(view -> showPromoDialog(view));
        binding.setStore(alertHelper);
        binding.setViewType(360);
        binding.setColumnCount(25);

        // The checkout click stream is not subscribed until 500 ms later, through a runnable
        // posted on the button's view. Until then, clickSubscription is null.
        binding.bottomBar.includedButton.textView.postDelayed(() -> observeClicks(), 500);
        binding.setClickListener((view) -> onContinueShopping(view));

        binding.setUserModel(productAdapter);
        binding.setSwipeListener((view) -> onRewardsTap(view));

        // Subscribes only while RxUtils.isNotDisposed reports no live subscription, so running
        // onViewBound again does not stack a second wish-list subscriber.
        if (!RxUtils.isNotDisposed(cartSubscription)) {
            cartSubscription = EventBus.INSTANCE.eventsOfType(WishListEvent.WishListItemsEvent.class)
                    .subscribe(event -> onWishListItemsChanged(event), error -> ignoreError(error));
        }

        storeSelectorView.createBuilder().withClickListener(view -> onCheckoutTap(view)).build();
        binding.setLoyaltyModel(storeSelectorView);

        // Shows the session's local store, or clears the selector, before the store LiveData
        // delivers anything.
        updateStore(null);
        cartViewModel.getStore().observe(this, store -> updateStore(store));
        cartViewModel.getCart().observe(this, this::bindCart);
        cartViewModel.getQuantityUpdate().observe(this, quantity -> onBagItemPairSelected(quantity));
        // getBusy and getLoading both feed setRefreshing, so whichever emits last decides the busy
        // flag.
        cartViewModel.getBusy().observe(this, this::setRefreshing);
        cartViewModel.getErrors().observe(this, this::showError);
        cartViewModel.getLoyalty().observe(this, loyalty -> onLoyaltyChanged(loyalty));
        cartViewModel.getCartState().observe(this, state -> onHeaderUpdate(state));
        cartViewModel.getAuthenticated().observe(this, auth -> updateLoyaltyVisibility(auth));
        cartViewModel.getClearBagResult().observe(this, clear -> onCheckoutRequested(clear));
        cartViewModel.getUpdateSuccess().observe(this, valueB -> onUpdateSuccess(valueB));
        cartViewModel.getSignedIn().observe(this, shouldChange -> onUpdateNeeded(shouldChange));
        cartViewModel.getAuthState().observe(this, authState -> onAuthStateChanged(authState));
        cartViewModel.getLoading().observe(this, this::setRefreshing);
        cartViewModel.getProduct().observe(this, masterProduct -> showSizePicker(masterProduct));
        cartViewModel.getBopisAvailable().observe(this, storeEnabled -> onCartChangedFlag(storeEnabled));
        cartViewModel.getRemovalResult().observe(this, updatedCart -> onItemsRemoved(updatedCart));

        // Runs after every observer is registered, so the results it triggers reach the handlers
        // above.
        cartViewModel.syncAuth();

        // Swipes on primaryList come back through onSwipedToRemove, which reads bagItemsAdapter.
        // Swipes on secondaryList come back through onSwipedToDelete, which reads
        // unavailableItemsAdapter.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeToRemoveCallback(getActivity(), this));
        touchHelper.attachToRecyclerView(binding.primaryList);

        ItemTouchHelper touchHelper2 = new ItemTouchHelper(new SwipeToDeleteCallback(getActivity(), this));
        touchHelper2.attachToRecyclerView(binding.secondaryList);

        binding.setHomeListener((view) -> onBackTap(view));
        // Registered last. A true value completes a save-for-later through onSessionChanged.
        cartViewModel.getWishListAdded().observe(this, added -> onSessionChanged(added));
    }

    /**
     * Does the same reload as reloadCart, but also clears the spinner after a fixed 2000 ms,
     * whether or not the reload has finished. When detached, it only clears the spinner.
     */
    private void refreshCart() {
        if (isAttached()) {
            cartViewModel.retryAuth();
            productAdapter.reload();
            new Handler().postDelayed(() -> stopRefreshing(), 2000);
        } else {
            binding.refreshLayout.setRefreshing(false);
        }

    }

    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Both link arguments are ignored; the navigator is asked to show an error with a fixed code.
     */
    private void trackPromoView(String promoCode, String promoName) {
        navigator.withContext(getActivity()).showError("9012");
    }

    private void trackPromoClick(String promoCode, String promoName) {
        navigator.withContext(getActivity()).showError("9012");

    }

    private void openRewards(View view) {
        onRewardsBannerClick();
    }

    /**
     * Wired as the store listener. Despite its name, it only asks cartViewModel to reload the
     * cart.
     */
    private void clearCart(View view) {
        cartViewModel.reloadCart();
    }

    /**
     * The coupon dialog and the analytics call both get whatever the cart LiveData holds now,
     * which is null before the first cart arrives.
     */
    private void showPromoDialog(View view) {
        promoDialog = CouponCodeFragment.newInstance(cartViewModel.getUserId());
        promoDialog.setCart(cartViewModel.getCart().getValue());
        promoDialog.show(activity.getSupportFragmentManager(), CouponCodeFragment.class.getSimpleName());
        AnalyticsEventsKt.trackAddCouponCode("My_Bag", cartViewModel.getCart().getValue());
    }

    /**
     * The debounce transformer collapses rapid taps into one onCheckoutReady. An error ends the
     * stream, and swallowError discards it without any message.
     */
    private void observeClicks() {
        clickSubscription = com.jakewharton.rxbinding2.view.RxView.clicks(binding.bottomBar.includedButton.textView)
                .compose(DebounceSchedulers.debounceMainTransformer.getTransformer())
                .subscribe(event -> onCheckoutReady(event), error -> swallowError(error));
    }

    /**
     * Checkout starts here. The clearBag outcome comes back through getClearBagResult to
     * onCheckoutRequested.
     */
    private void onCheckoutReady(Object event) throws Exception {
        cartViewModel.clearBag();
    }

    private void onContinueShopping(View view) {
        navigateHome();

    }

    private void onRewardsTap(View view) {
        navigateBack();

    }

    /**
     * Besides refreshing the recommendations, sets flagB from whether the event has items.
     * bindCart sets the same flag from the adapter's item count.
     */
    private void onWishListItemsChanged(WishListEvent.WishListItemsEvent items) throws Exception {
        productAdapter.showItems(items.getItems());
        binding.setFlagB(!items.getItems().isEmpty());
    }

    private void onCheckoutTap(View view) {
        showPromptDialog();
    }

    /**
     * The pair holds the item first and its list position second.
     */
    private void onBagItemPairSelected(Pair<TorvolioCartItem, Integer> pair) {
        refreshItemAt(pair.first, pair.second);
    }

    private void onLoyaltyChanged(Loyalty loyalty) {
        loyaltyHeader.toBuilder().setLoyalty(loyalty).apply();
        loyaltyTracker.setAwards(loyalty);
    }

    /**
     * The loyalty state object is passed straight through to the binding's photo model.
     */
    private void onHeaderUpdate(com.torvolio.android.base.repository.CartViewModel.LoyaltyState state) {
        binding.setPhotoModel(state);
    }

    private void updateLoyaltyVisibility(Boolean auth) {
        // Pushes the signed-in state, with the session's customer id as the coupon code, into the
        // loyalty header.
        loyaltyHeader.toBuilder().setConnected(auth.booleanValue()).setCouponCode(storeSession.getCustomerId()).apply();
    }

    /**
     * A null or false result is ignored. Otherwise cartViewModel picks the bag items that must go.
     * Example: 3 bag items with none flagged checks out at once. With 1 flagged and a cart loaded,
     * awaitingRemoval is set and only that id is sent for removal. In that branch checkout is not
     * called, so the user has to tap again after onItemsRemoved reports the change. If cart is
     * null, nothing happens.
     */
    private void onCheckoutRequested(Boolean clear) {
        if (clear != null && clear) {
            List<TorvolioCartItem> itemsToRemove = cartViewModel.findItemsToRemove(bagItems);
            if (itemsToRemove.size() == 0) {
                checkout();
            } else if (cart != null && itemsToRemove.size() > 0) {
                TorvolioCartItemIds.create(itemsToRemove);
                awaitingRemoval = true;
                cartViewModel.removeItems(cart.getId(), TorvolioCartItemIds.create(itemsToRemove));
            }
        }
    }

    /**
     * The flag is cleared before binding, so exactly one removal result is consumed per request.
     * The new cart is bound and a removed-items message is shown.
     */
    private void onItemsRemoved(TorvolioCart updatedCart) {
        if (!awaitingRemoval) {
            return;
        }
        awaitingRemoval = false;
        bindCart(updatedCart);
        alertHelper.showErrorWithAction(alertHelper, getResources().getString(R.string.cart_items_removed), getActivity());
    }

    /**
     * The Boolean is not read; any update success reloads the cart and the recommendations.
     */
    private void onUpdateSuccess(Boolean success) {
        reloadCart();
    }

    private void onUpdateNeeded(Boolean shouldChange) {
        if (shouldChange) {
            reloadCart();
        }
    }

    /**
     * Every auth-state emission reloads the cart, whatever its value.
     */
    private void onAuthStateChanged(Boolean authState) {
        reloadCart();
    }

    /**
     * Each emission is unboxed into the binding's flagA.
     */
    private void onCartChangedFlag(Boolean flag) {
        binding.setFlagA(flag.booleanValue());
    }

    private void onBackTap(View view) {
        navigateBack();
    }

    /**
     * True finishes a save-for-later: cartViewModel.removeWishListItem runs, then storeManager
     * reloads the wish lists. False does nothing.
     */
    private void onSessionChanged(Boolean authenticated) {
        if (authenticated) {
            cartViewModel.removeWishListItem();
            storeManager.loadWishLists();
        }
    }

    /**
     * Acts only when the parent is a BagTabsFragment, where it opens the account tab. Under any
     * other parent it does nothing.
     */
    private void navigateBack() {
        if (getParentController() instanceof BagTabsFragment) {
            ((BagTabsFragment) getParentController()).openAccount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3001 is handled. Within it, any result code, including ones not
        // matched below, ends with reloadCart.
        if (requestCode == 3001) {
            if (resultCode == 2) {
                alertHelper.showErrorWithAction(alertHelper, activity.getString(R.string.cart_updated_message), getActivity());
            } else if (resultCode == 3) {
                com.lorrovia.sdk.ubform.e_2.a.a(getActivity(), "LORROVIA_FORM_ID", null, this);
            } else if (resultCode == 5) {
                // Result code 5 shows a message only when the Intent carries an error_message
                // extra. Without data, it only reloads.
                if (data != null && data.hasExtra("error_message")) {
                    alertHelper.showColoredErrorWithTitleAndAction(alertHelper, CartError.ERROR_ITEM_REMOVED_FROM_BAG.getMessage(), data.getStringExtra("error_message"), getActivity(), 6000);
                }
            }
            reloadCart();
        }

    }

    /**
     * Dismisses the dialogs and disposes both subscriptions before the base class tears down the
     * view, so none of their callbacks reach the destroyed binding.
     */
    @Override
    public void onDestroyView(View view) {
        DialogUtils.dismissAlertDialogs(quantityDialog, sizePicker, sizeDialog);
        RxUtils.disposeAll(cartSubscription, clickSubscription);
        DialogUtils.dismissDialogs(messageDialog);
        super.onDestroyView(view);
    }

    /**
     * Receives links from the notice texts that were set up with this fragment as the listener,
     * and forwards both URLs to the navigator.
     */
    @Override
    public void performAction(String webUrl, String aboutUrl) {
        navigator.withContext(getActivity()).updateTitle(webUrl, aboutUrl);
    }

    /**
     * The same item is inserted at the same position into both adapters, so the position must be
     * valid for each list.
     */
    public void refreshItemAt(TorvolioCartItem item, int position) {
        bagItemsAdapter.insertItem(item, position);
        unavailableItemsAdapter.insertItem(item, position);
    }

    /**
     * Example for the analytics check: a count going from 0 to 3 tracks once, and a refresh that
     * is still 3 does not. An empty cart leaves cartItemCount at 3 because of the size > 0 test,
     * so returning to 3 items is not tracked again.
     */
    public void bindCart(TorvolioCart cart) {
        setRefreshing(false);

        if (cart.getCartItems() != null && cart.getCartItems().size() > 0 && cart.getCartItems().size() != cartItemCount) {
            cartItemCount = cart.getCartItems().size();
            AnalyticsEventsKt.trackMyBag(ProductAttributeHelper.cartItemsHaveAttributes(cart.getCartItems()));
        }

        // Marks out-of-stock items before the adapters receive them, so the flags are in place
        // when the rows first render.
        showFlashMessages(cart);

        this.cart = cart;
        List<TorvolioCartItem> items = cart.getCartItems();
        // The lists are cleared and passed to the filter. The filter's return value then replaces
        // each field, with false and true selecting the two groups.
        bagItems.clear();
        unavailableItems.clear();
        bagItems = CartItemFilter.collectByStoreId(items, bagItems, false);
        unavailableItems = CartItemFilter.collectByStoreId(items, unavailableItems, true);

        bagItemsAdapter.setItems(bagItems);
        unavailableItemsAdapter.setItems(unavailableItems);
        adjustmentsAdapter.setAdjustments(cart.getAdjustments());

        // Binding variables carry: the cart total count, the second list's size, the bag list's
        // size and the subtotal, in that order.
        binding.setSelectedIndex(cart.getItemTotalCount());
        binding.setFlagB(productAdapter.getAdapter().getItemCount() > 0);
        binding.setItemCount(unavailableItems.size());
        binding.setPosition(bagItems.size());
        binding.setDistance(cart.getSubTotal());
        // The discount is the cart's adjustments (coupons, awards), shown unsigned: -5.00 shows 5.00.
        binding.setPrice(Math.abs(cart.getTotalAdjustment()));
        // This runs only when listener is non-null. Only create and the two-argument constructor
        // set it; a fragment built with the one-argument constructor skips this notification.
        if (listener != null) {
            listener.onItemMoved(0, cart.getItemTotalCount());
        }
        // Runs after the lists are rebuilt, so the store check sees this cart's second list.
        checkItemStores(unavailableItems);
        binding.setLoading(false);

        // Example: with both an SDD and an STS message, one dialog shows them joined by a blank
        // line, tagged "convertBoth". With only one, it is shown alone under its own tag. The tag
        // is what onMessageConfirm sends to setCouponCode.
        String messageSDD = CartFlashMessages.Companion.getSddMessage(cart);
        String messageSTS = CartFlashMessages.Companion.getStsMessage(cart);

        if (messageSDD != null && messageSTS != null) {
            showMessageDialog(messageSDD + "\n\n" + messageSTS, "convertBoth");
        } else if (messageSDD != null) {
            showMessageDialog(messageSDD, "convertSDD");
        } else if (messageSTS != null) {
            showMessageDialog(messageSTS, "convertSTS");
        }
    }

    /**
     * The busy state is carried by the binding's guest variable.
     */
    public void setRefreshing(boolean busy) {
        binding.setGuest(busy);
    }

    /**
     * Signed-in users get showRetry from the navigator; others get showError with a fixed label.
     */
    public void onRewardsBannerClick() {
        if (storeSession.isAuthenticated()) {
            navigator.withContext(getActivity()).showRetry();
        } else {
            navigator.withContext(getActivity()).showError("rewards banner");
        }
    }

    /**
     * The spinner is cleared even when detached. The title and message pair is shown only while
     * attached.
     */
    public void showError(Throwable throwable) {
        setRefreshing(false);
        if (!isAttached()) return;
        Pair<String, String> error = getErrorMessagePair(throwable);
        alertHelper.showErrorWithTitleAndAction(alertHelper, error.first, error.second, getActivity());
    }

    /**
     * Opens the item's master product, with the fulfillment type taken from its store id.
     */
    public void onItemTap(View view, int index, TorvolioCartItem item) {
        navigator.withContext(getActivity()).loadUrl(item.getMasterId(), getFulfillmentType(item));
    }

    @Override
    public void V_() {
        com.lorrovia.sdk.ubform.e_2.a.a(((AppCompatActivity) getActivity()).getSupportFragmentManager());
        com.lorrovia.sdk.ubform.e_2.a.a(getActivity(), "postCheckoutFeedback");
    }

    /**
     * Example: store id "s1" gives BOPIS; null or "" gives ECOMMERCE.
     */
    FulfillmentType getFulfillmentType(TorvolioCartItem item) {
        return (item.getStoreId() != null && !item.getStoreId().equalsIgnoreCase("")) ?
                FulfillmentType.BOPIS : FulfillmentType.ECOMMERCE;
    }

    /**
     * The picker is offered only for an available SKU. The cap is the SKU's available quantity;
     * when that is null or 0, the cap is 10. Example: 4 available caps the picker at 4.
     */
    @Override
    public void onIncrementClick(View view, int index, TorvolioCartItem item) {
        PCFSku sku = item.getSku();

        if (sku != null && sku.isAvailable()) {
            Integer skuQuantity = sku.getAvailableQuantity();
            int max = skuQuantity == null || skuQuantity == 0 ? 10 : skuQuantity;
            quantityDialog = QuantityFragment.newInstance(item.getQuantity(), max);
            quantityDialog.setClickListener(((view1, index1, quantity) -> onQuantityPicked(item, view1, index1, quantity)));
            quantityDialog.show(activity.getSupportFragmentManager(), QuantityFragment.class.getSimpleName());
        }
    }

    /**
     * Picking the current quantity sends no update, but the dialog is still dismissed.
     */
    private void onQuantityPicked(TorvolioCartItem item, View view, int index, Integer quantity) {
        if (item.getQuantity() != quantity.intValue()) {
            cartViewModel.updateCartItem(quantity, item.getId(), item.getProduct().getId());
        }
        quantityDialog.dismiss();
    }

    /**
     * Uses the same cap as onIncrementClick, but the chosen quantity is sent as a store-pickup
     * update that carries the item's store id.
     */
    @Override
    public void onDecrement(View view, int index, TorvolioCartItem item) {
        PCFSku sku = item.getSku();
        if (sku != null && sku.isAvailable()) {
            Integer skuQuantity = sku.getAvailableQuantity();
            int max = skuQuantity == null || skuQuantity == 0 ? 10 : skuQuantity;
            quantityDialog = QuantityFragment.newInstance(item.getQuantity(), max);
            quantityDialog.setClickListener(((view1, index1, quantity) -> onQuantityPickedWithStore(item, view1, index1, quantity)));
            quantityDialog.show(activity.getSupportFragmentManager(), QuantityFragment.class.getSimpleName());
        }
    }

    private void onQuantityPickedWithStore(TorvolioCartItem item, View view, int index, Integer quantity) {
        if (item.getQuantity() != quantity.intValue()) {
            cartViewModel.updateBopisCartItem(quantity, item.getId(), item.getProduct().getId(), item.getStoreId());
        }
        quantityDialog.dismiss();
    }

    @Override
    public void onAdjustmentClicked(TorvolioAdjustment adjustment) {
        cartViewModel.applyAdjustment(adjustment);
    }

    @Override
    public void onRemoveClick(View v, int position, TorvolioCartItem item) {
        // Every entry in this menu leads to removal, because onMenuQuantity ignores which MenuItem
        // was picked.
        PopupMenu popup = PopupMenuFactory.createPopupMenu(v.getContext(), v, R.menu.cart_item_menu);
        popup.setOnMenuItemClickListener(item1 -> onMenuQuantity(item, position, item1));
        popup.show();
    }

    /**
     * Returning true marks the menu click as handled.
     */
    private boolean onMenuQuantity(TorvolioCartItem item, int position, MenuItem item1) {
        removeBagItem(item, position);
        return true;
    }

    /**
     * Save for later: the item goes to the wish list, and once it is there, out of the bag.
     */
    @Override
    public void onDetailsClick(View view, int position, TorvolioCartItem item) {
        cartViewModel.addItemToWishList(position, item);
    }

    /**
     * Proceeds only if ensureStoreSelected finds or sets a local store. The item keeps its
     * quantity and is moved to that store by id. updateStore also calls this with a null view for
     * the first item in the second list.
     */
    @Override
    public void onImageClick(View view, int position, TorvolioCartItem item) {
        if (ensureStoreSelected()) {
            updateStoreAddress(storeSession.getLocalStore());
            cartViewModel.updateBopisCartItem(item.getQuantity(), item.getId(), item.getProduct().getId(), storeSession.getLocalStore().getId());
        }
    }

    /**
     * Does the same as onDetailsClick and onSave: adds the item to the wish list at its position.
     */
    @Override
    public void onIncrement(View view, int position, TorvolioCartItem item) {
        cartViewModel.addItemToWishList(position, item);
    }

    /**
     * Sends the item's current quantity back unchanged through updateCartItem.
     */
    @Override
    public void onRemove(View view, int position, TorvolioCartItem item) {
        cartViewModel.updateCartItem(item.getQuantity(), item.getId(), item.getProduct().getId());
    }

    @Override
    public void onSave(View view, int position, TorvolioCartItem item) {
        cartViewModel.addItemToWishList(position, item);
    }

    /**
     * pos indexes the bag adapter's displayed items, which must still match what was swiped.
     */
    @Override
    public void onSwipedToRemove(int pos) {
        TorvolioCartItem item = bagItemsAdapter.getDisplayedItems().get(pos);
        removeBagItem(item, pos);
    }

    /**
     * pos indexes unavailableItemsAdapter's items, not the bag list.
     */
    @Override
    public void onSwipedToDelete(int pos) {
        TorvolioCartItem item = unavailableItemsAdapter.getItems().get(pos);
        removeUnavailableItem(item, pos);
    }

    /**
     * The row is removed from the adapter first, so it disappears at once; then the view model is
     * told about the item and its former position.
     */
    private void removeBagItem(TorvolioCartItem item, int position) {
        bagItemsAdapter.removeItem(position);
        cartViewModel.setCartItemQuantity(item, position);
    }

    private void removeUnavailableItem(TorvolioCartItem item, int position) {
        unavailableItemsAdapter.removeItem(position);
        cartViewModel.setCartItemQuantity(item, position);
    }

    /**
     * Blocked while any displayed bag item is a raffle item or has an unavailable SKU. Otherwise
     * it needs both a user id and a session id; if either is null, nothing happens and no message
     * is shown.
     */
    private void checkout() {
        if (hasRaffleItems() || hasUnavailableItems()) {
            MessageViewModel.showErrorSilently(alertHelper, getResources().getString(R.string.cart_checkout_blocked));
        } else {
            String userId = cartViewModel.getUserId();
            String sessionId = cartViewModel.getSessionId();
            if (userId != null && sessionId != null) {
                navigator.withFragment(this).setTitle(userId, sessionId);
                // Passes the signed-in state as true only when the LiveData holds TRUE; null
                // counts as false.
                CartAnalytics.trackCheckout(cartViewModel.getCart().getValue(), Boolean.TRUE.equals(cartViewModel.getAuthenticated().getValue()), false);
                cartTracker.searchCart(cartViewModel.getCart().getValue(), CartFragment.class.getSimpleName());
            }
        }
    }

    /**
     * A null raffle flag counts as not a raffle.
     */
    private boolean hasRaffleItems() {
        for (TorvolioCartItem item : bagItemsAdapter.getDisplayedItems()) {
            if (item.isRaffle() != null && item.isRaffle()) return true;
        }
        return false;
    }

    /**
     * An item with no SKU counts as available here.
     */
    private boolean hasUnavailableItems() {
        for (TorvolioCartItem item : bagItemsAdapter.getDisplayedItems()) {
            if (item.getSku() != null && !item.getSku().isAvailable()) return true;
        }
        return false;
    }

    private void navigateHome() {
        TabSwitcher.selectTab(this, NavTab.HOME);
    }

    /**
     * A null argument falls back to the session's local store. The selector shows the store only
     * when its formatted address is non-null. If a store exists and the second list has items, the
     * first one is moved to it through onImageClick. With no store at all, the selector is
     * cleared.
     */
    private void updateStore(TorvolioStore store) {
        if (store == null) {
            store = storeSession.getLocalStore();
        }

        if ((store != null) && (store.prettyAddressFormatForStoreSelector() != null)) {
            storeSelectorView.update(true, false, store, store.prettyAddressFormatForStoreSelector());
        }

        if ((store != null) && (unavailableItemsAdapter.getItems() != null && unavailableItemsAdapter.getItems().size() > 0)) {
            onImageClick(null, 0, unavailableItemsAdapter.getItems().get(0));
        }

        if (store == null) {
            storeSelectorView.update(false, false, null, null);
        }
    }

    private void updateStoreAddress(TorvolioStore store) {
        if ((store != null) && (store.prettyAddressFormatForStoreSelector() != null)) {
            storeSelectorView.update(true, false, store, store.prettyAddressFormatForStoreSelector());
        }
    }

    /**
     * An unset local store is first filled from the preferred store, and that choice is saved in
     * the session. A store that is still missing, or has an empty id, fails the check: loading is
     * turned on and the refresh listener is set to open the store prompt. Loading stays on until
     * bindCart sets it to false.
     */
    public boolean ensureStoreSelected() {
        if ((storeSession.getLocalStore() == null) && (storeSession.getPreferredStore() != null)) {
            storeSession.setLocalStore(storeSession.getPreferredStore());
        }

        if ((storeSession.getLocalStore() == null) || (StringUtils.isNotEmpty(storeSession.getLocalStore().getId()) == false)) {
            MessageViewModel.showErrorSilently(alertHelper, "Please select store first");
            binding.setLoading(true);
            binding.setRefreshListener((view) -> onSelectStoreTap(view));
            return false;
        } else {
            return true;
        }
    }

    private void onSelectStoreTap(View view) {
        showPromptDialog();
    }

    /**
     * Only the first item's store id is compared. On a mismatch, that store is loaded, and
     * onStoreSelected makes it the local store.
     */
    public void checkItemStores(List<TorvolioCartItem> items) {
        if (isStoreMismatch(items)) {
            storeManager.getStoreByIdLive().observe(this, store -> onStoreSelected(store));
            storeManager.loadStoreById(items.get(0).getStoreId());
        }
    }

    /**
     * Changes the local store only when it is unset or its id differs, compared
     * case-insensitively.
     */
    private void onStoreSelected(TorvolioStore store) {
        if ((store != null) && (storeSession.getLocalStore() == null || ((storeSession.getLocalStore() != null) && !storeSession.getLocalStore().getId().equalsIgnoreCase(store.getId())))) {
            storeManager.setLocalStore(store);
            storeManager.setStoreSelected(true);
        }
    }

    /**
     * Example: a first item in store "S12" with local store "s12" is no mismatch. A non-empty list
     * with no local store always counts as a mismatch, and an empty or null list never does.
     */
    private boolean isStoreMismatch(List<TorvolioCartItem> items) {
        if (items != null && items.size() > 0) {
            if (storeSession.getLocalStore() != null) {
                if (!items.get(0).getStoreId().equalsIgnoreCase(storeSession.getLocalStore().getId())) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public boolean isReady() {
        return isAttached();
    }

    /**
     * Unlike refreshCart, does nothing to the spinner and works whether or not the fragment is
     * attached.
     */
    public void reloadCart() {
        cartViewModel.retryAuth();
        productAdapter.reload();
    }

    /**
     * The dialog is built once and reused on later calls.
     */
    private void showPromptDialog() {
        if (showDialog == null) {
            showDialog = createPromptDialog();
        }
        showDialog.show();
    }

    private AlertDialog createPromptDialog() {
        return new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                .setPositiveButton(R.string.select_store, (dialog, which) -> onPromptConfirm(dialog, which))
                .setNegativeButton(R.string.dialog_cancel, null)
                .setTitle(R.string.select_store_prompt_primary).setMessage(R.string.select_store_prompt_secondary)
                .create();
    }

    /**
     * Opens the store selector with request code 2001 and an empty store list; the button
     * arguments are not used.
     */
    private void onPromptConfirm(DialogInterface dialogInterface, int which) {
        navigator.openStoreSelector(getActivity(), 2001, null, null, new ArrayList<TorvolioStore>(), true);
    }

    /**
     * Three cases: if any sizes are available, the size picker opens with every size preselected;
     * failing that, if the product has attributes and at least one available SKU, the attributes
     * dialog opens; otherwise a no-sizes message is shown.
     */
    private void showSizePicker(TorvolioProduct product) {
        List<String> itemList = new ArrayList<>(ProductSkusKt.getAvailableSizes(product));
        if (!itemList.isEmpty()) {
            sizePicker = SizePickerFragment.newInstance();
            sizePicker.setItems(itemList);
            sizePicker.setSelectedSizes(itemList);
            sizePicker.setSelectable(true);
            sizePicker.setListener((view, index, size) -> onSizeChosen(view, index, size));
            sizePicker.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), SizePickerFragment.class.getSimpleName());
        } else if (product.getAttributes() != null && !ProductAttributeHelper.filterAvailableSkus(product.getSkus()).isEmpty()) {
            sizeDialog = ProductAttributesFragment.newInstance(product);
            sizeDialog.setWishListAttributeListener(selection -> applyPromoCode(selection));
            sizeDialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), ProductAttributesFragment.class.getSimpleName());
        } else {
            alertHelper.showErrorWithAction(alertHelper, getResources().getString(R.string.no_sizes_available), getActivity());
        }
    }

    /**
     * The listener is cleared after dismissal, so a late callback cannot reach this fragment
     * again.
     */
    private void onSizeChosen(View view, int index, SizeItem size) {
        onSizeSelected(view, index, size);
        sizePicker.dismiss();
        sizePicker.clearListener();
    }

    /**
     * The attribute selection string is handed to applyPromo, and then the dialog closes.
     */
    private void applyPromoCode(String selection) {
        cartViewModel.applyPromo(selection);
        sizeDialog.dismiss();
    }

    /**
     * Looks up the SKU matching the chosen size name on the product currently held in the product
     * LiveData, and sends that SKU's id to applyPromo.
     */
    @Override
    public void onSizeSelected(View view, int index, SizeItem size) {
        PCFSku productSKU = (PCFSku) ProductSkusKt.findAvailableSkuBySize((Product) cartViewModel.getProduct().getValue(), size.getName());
        cartViewModel.applyPromo(productSKU.getId());

    }

    /**
     * Loading the product makes the product LiveData emit, and its observer opens showSizePicker.
     */
    @Override
    public void onItemClick3(View view, int index, WishListItem item) {
        cartViewModel.loadProduct(item.getMasterId());
    }

    /**
     * Long press opens the product page, always as an e-commerce item.
     */
    @Override
    public void onItemLongClick(View view, int index, WishListItem item) {
        navigator.withContext(getActivity()).loadUrl(item.getMasterId(), FulfillmentType.ECOMMERCE);
    }

    /**
     * Runs only when the cart has flash messages. Every item whose product id matches the
     * out-of-stock id, ignoring case, is flagged; this changes the cart's own items.
     */
    private void showFlashMessages(TorvolioCart cart) {
        if ((cart.getFlashMessages() != null) && (!cart.getFlashMessages().isEmpty())) {
            String cartItemProductId = CartFlashMessages.Companion.getOutOfStockProductId(cart);
            for (TorvolioCartItem cartItem : cart.getCartItems()) {
                if (cartItem.getProduct().getId().equalsIgnoreCase(cartItemProductId)) {
                    cartItem.setOutOfStock(true);
                }
            }
        }
    }

    /**
     * The single dialog cannot be cancelled. Its message and button are replaced on each call, so
     * the tag sent on confirm is always the latest one. It is shown only while attached.
     */
    private void showMessageDialog(String message, String tag) {
        if (messageDialog == null) {
            messageDialog = new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                    .setCancelable(false).create();
        }
        messageDialog.setMessage(message);
        messageDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(R.string.message_dialog_confirm), (dialog, which) -> onMessageConfirm(tag, dialog, which));
        if (isAttached()) {
            messageDialog.show();
        }
    }

    /**
     * The tag that chose the message ("convertBoth", "convertSDD" or "convertSTS") goes to
     * setCouponCode before the dialog closes.
     */
    private void onMessageConfirm(String tag, DialogInterface dialogInterface, int which) {
        cartViewModel.setCouponCode(tag);
        messageDialog.dismiss();
    }

    /**
     * Ignores the tapped item and only navigates back.
     */
    public void onWishListTap(View view, int position, WishListItem wishListItem) {
        navigateBack();
    }

    /**
     * Used as the wish-list event error handler; it discards the error.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Used as the checkout-click error handler; it discards the error.
     */
    private static void swallowError(Throwable throwable) throws Exception {

    }
}
