/*
 * Shows the pickup bag. onViewBound binds the list, header, footer and toolbar, then observes
 * PickupViewModel LiveData for items, store, errors, placed orders and loading. User actions
 * (swipe or menu removal, the quantity picker, the debounced reserve button, the change-store
 * dialog) call the view model with the UserDataStore access token. Each loaded item list drives
 * analytics, a quantity total sent to the optional OnItemMovedListener, and a store check. That
 * check loads the first item's store through storeRepository and makes it the local store when it
 * differs. The injected fields are null until initViews runs the injector.
 */
package com.torvolio.android.navigation.viewmodel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.bropis.TorvolioReservationOrder;
import com.torvolio.android.api.entities.bropis.RopisCrudRequest;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.PopupMenuFactory;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.bag.BagTabsFragment;
import com.torvolio.android.navigation.swipe.OnItemMovedListener;
import com.torvolio.android.navigation.swipe.OnRemoveSwipeListener;
import com.torvolio.android.navigation.swipe.SwipeToRemoveCallback;
import com.torvolio.android.navigation.binding.ScreenBinding;
import com.torvolio.android.navigation.tabs.TabSwitcher;
import com.torvolio.android.pcf.core.environment.DebounceSchedulers;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.form.FormValidator;
import com.prolificinteractive.user.quantity.QuantityFragment;
import com.prolificinteractive.user.ropis.adapter.RopisItemClickListener;
import com.prolificinteractive.user.ropis.adapter.RopisListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public class PickupFragment extends BaseLifecycleFragment<ScreenBinding>
        implements HtmlLinkUtils.LinkActionListener,
        DialogListener,
        OnRemoveSwipeListener,
        RopisItemClickListener {

    MessageViewModel errorDialogs;
    RecyclerViewModel listBindings;
    RopisListAdapter itemAdapter;
    UserDataStore apiClient;
    ShopNavigator ropisTracker;
    Provider<LinearLayoutManager> layoutManagerProvider;
    Provider<RecyclerView.ItemDecoration> adapterProvider;
    Converter<ResponseBody, ApiError> errorConverter;
    NavigationActivity_ activity;
    PickupViewModel ropisViewModel;
    FormValidator userSession;
    com.torvolio.android.base.repository.CartViewModel storeRepository;
    /**
     * The last quantity picker opened. It is dismissed after a pick and when the view is
     * destroyed.
     */
    private QuantityFragment quantityDialog;
    private Disposable searchDisposable;
    /**
     * Holds the most recently shown dialog so that onPrimaryClick can dismiss it before retrying.
     */
    private ExperianDialogFragment experianDialog;
    /**
     * Item count of the last list that triggered an analytics event. It starts at 0.
     */
    private int lastItemCount;
    /**
     * Stays null when the single-argument constructor is used, and onItemsLoaded then skips the
     * count callback.
     */
    private OnItemMovedListener pickupCallbacks;
    /**
     * Built lazily by showConfirmDialog, reused while the view lives, and cleared in
     * onDestroyView.
     */
    private AlertDialog confirmDialog;

    public PickupFragment(
            final Bundle arguments) {

        super(arguments);
    }

    public PickupFragment(
            final Bundle arguments,
            final OnItemMovedListener callbacks) {

        super(arguments);

        pickupCallbacks = callbacks;
    }

    public static PickupFragment create(
            final OnItemMovedListener callback) {

        // Starts with an empty Bundle and the given listener.
        return new PickupFragment(new Bundle(), callback);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.controller_ropis_bag;
    }

    @Override
    protected void initViews() {

        // Sets every injected field that onViewBound and the callbacks read.
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {

        super.onViewBound();

        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshSwipe);

        HtmlLinkUtils.setHtmlWithLinks(this, binding.header.model.clickableTitle, getActivity().getString(R.string.pickup_header_text));
        HtmlLinkUtils.setHtmlWithLinks(this, binding.footer.labelText, getActivity().getString(R.string.pickup_footer_disclaimer));
        HtmlLinkUtils.setHtmlWithLinks(this, binding.footer.linkText, getActivity().getString(R.string.pickup_footer_policy));

        listBindings
                .createBuilder(itemAdapter, layoutManagerProvider.get())
                .addItemDecoration(adapterProvider.get())
                .build();

        // Called once with null so the title falls back to apiClient's local store before the
        // store LiveData emits.
        onStoreSelected(null);

        ropisViewModel.getStoreLiveData()
                .observe(this, this::onStoreSelected);

        binding.setBannerModel(listBindings);
        binding.setProductModel(errorDialogs);
        binding.setSearchClickListener(this::onHomeClicked);

        // Clicks on the reserve button are debounced. ignoreError swallows a stream error, but
        // that error still ends the stream, and later clicks are then no longer delivered.
        searchDisposable = com.jakewharton.rxbinding2.view.RxView.clicks(binding.navigation.fullButton.textView)
                .compose(DebounceSchedulers.debounceMainTransformer.getTransformer())
                .subscribe(this::onSearchEvent, PickupFragment::ignoreError);

        binding.setCartClickListener(this::onTermsClicked);
        binding.setUserModel(userSession);
        binding.setMenuClickListener(this::onHelpClicked);
        binding.setFilterClickListener(this::onToggleClicked);
        binding.setBackClickListener(this::onStoresClicked);

        ropisViewModel.getRopisItemsLiveData()
                .observe(this, this::onItemsLoaded);

        ropisViewModel.getAuthStateLiveData()
                .observe(this, this::setRefreshing);

        ropisViewModel.getErrorLiveData()
                .observe(this, this::onLoadError);

        ropisViewModel.fetchCart(apiClient.getAccessToken());

        ropisViewModel.getOrderLiveData()
                .observe(this, this::onOrderPlaced);

        new ItemTouchHelper(new SwipeToRemoveCallback(getActivity(), this))
                .attachToRecyclerView(binding.recyclerView);

        HtmlLinkUtils.setHtmlWithLinks(this, binding.toolbar.text, getActivity().getString(R.string.pickup_toolbar_text));

        // Every loading emission, whatever its value, calls reloadData.
        ropisViewModel.getLoadingLiveData()
                .observe(this, this::onAuthRefreshed);

        reloadData();
    }

    private void onRefreshSwipe() {

        if (isAttached()) {

            reloadData();

            // Handler() binds to the calling thread's looper. The spinner is cleared after 2000 ms
            // whether or not the reload has finished.
            new Handler().postDelayed(this::stopRefreshing, 2000);

        } else {

            // When detached, no reload is attempted and only the spinner is stopped.
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void stopRefreshing() {

        binding.swipeRefresh.setRefreshing(false);
    }

    private void onHomeClicked(View view) {

        openHome();
    }

    private void onSearchEvent(Object o) throws Exception {

        // Places the reservation with force false only after validateCheckout passes. A failed
        // check has already shown its own message.
        if (validateCheckout()) {

            fetchCartFor(false);
        }
    }

    private void onTermsClicked(View view) {

        userSession.input.showError.set(true);
    }

    private void onHelpClicked(View view) {

        showConfirmDialog();
    }

    private void onToggleClicked(View view) {

        // Flips the loggedIn binding flag, which validateCheckout and placeReservation both read.
        binding.setLoggedIn(!binding.getLoggedIn());
    }

    private void onStoresClicked(View view) {

        refreshParent();
    }

    private void onOrderPlaced(TorvolioReservationOrder order) {

        // Copies the current item list into a new ArrayList and serializes it to JSON with Gson
        // for openWebLink.
        String data = new Gson()
                .toJson(new ArrayList<>(ropisViewModel.getRopisItemsLiveData().getValue()));

        ropisTracker.withContext(getActivity())
                .openWebLink(data);

        // After the order, the cart is refetched, the loggedIn flag is reset, and the contact
        // input is cleared.
        ropisViewModel.fetchCart(apiClient.getAccessToken());

        binding.setLoggedIn(false);

        userSession.applyInput("");
    }

    private void onAuthRefreshed(Boolean finished) {

        reloadData();
    }

    private void fetchCartFor(boolean force) {

        // The contact value goes through stripNonDigits. The customer id is the refresh token, or
        // null (see getCustomerId). force is false from the button and true after a soft dialog
        // confirm.
        ropisViewModel.placeReservation(apiClient.getAccessToken(),
                StringUtils.stripNonDigits(userSession.getValue()),
                getCustomerId(),
                binding.getLoggedIn(),
                force);
    }

    private void onStoreSelected(TorvolioStore store) {

        // With no store given, the UserDataStore's local store is used instead.
        if (store == null) {

            store = apiClient.getLocalStore();
        }

        if (store != null && store.prettyAddressFormatForStoreSelector() != null) {

            binding.setTitle(store.prettyAddressFormatForStoreSelector());
        }

        // When a store is known and the adapter has items, only the first item is resent, with its
        // own quantity and SKU and the new store id.
        if (store != null &&
                itemAdapter.getItems() != null &&
                itemAdapter.getItems().size() > 0) {

            ropisViewModel.updateCartItem(apiClient.getAccessToken(),
                    itemAdapter.getItems().get(0).getId(),
                    buildRopisRequest(
                            itemAdapter.getItems().get(0).getQuantity(),
                            itemAdapter.getItems().get(0).getSku().getId(),
                            store.getId()));
        }
    }

    private void openHome() {

        TabSwitcher.selectTab(this, NavTab.HOME);
    }

    public boolean isReady() {

        return isAttached();
    }

    public void reloadData() {

        // Does nothing when detached or before injection has set apiClient.
        if (isAttached() && apiClient != null) {

            ropisViewModel.fetchCart(apiClient.getAccessToken());
        }
    }

    @Override
    public void onDestroyView(View view) {

        // The quantity dialog, the confirm dialog and the click stream end with the view.
        DialogUtils.dismissAlertDialogs(quantityDialog);
        RxUtils.dispose(searchDisposable);
        DialogUtils.dismissAlertDialogs(confirmDialog);
        // Cleared so the next showConfirmDialog builds a new dialog instead of reusing one tied to
        // the destroyed view.
        confirmDialog = null;

        super.onDestroyView(view);
    }

    @Override
    public void performAction(String action, String url) {

        ropisTracker.withContext(getActivity())
                .updateTitle(action, url);
    }

    public void onItemsLoaded(List<RopisItem> items) {

        setRefreshing(false);

        // Tracks only non-empty lists whose size differs from the last tracked one. For example, 3
        // after 3 sends nothing and 2 after 3 sends an event. Because an empty list never resets
        // lastItemCount, the sequence 2, then 0, then 2 sends only the first event.
        if (items != null && items.size() > 0 && items.size() != lastItemCount) {

            lastItemCount = items.size();

            AnalyticsEventsKt.trackMyBag(
                    ProductAttributeHelper
                            .ropisItemsHaveAttributes(items));
        }

        this.itemAdapter.setItems(items);
        // Both bindings receive the item count, which is 0 for a null list.
        binding.setPageIndex(items != null ? items.size() : 0);
        binding.setTabCount(items != null ? items.size() : 0);

        // Sums quantities rather than rows. Items with quantities 2 and 3 report onItemMoved(1,
        // 5).
        int count = 0;
        if (items != null) {
            for (RopisItem item : items) {

                count += item.getQuantity();
            }
        }

        if (pickupCallbacks != null) {

            pickupCallbacks.onItemMoved(1, count);
        }

        loadStoreFor(items);
    }

    public void setRefreshing(boolean loading) {

        binding.setRefreshing(loading);
    }

    public void onLoadError(Throwable error) {

        setRefreshing(false);

        if (isAttached()) {

            // An HttpException is mapped to a DialogType. A non-null type shows the dialog, and
            // any other outcome falls back to the generic error message.
            if (error instanceof HttpException) {

                DialogType dialog = ApiErrorMapper
                        .fromHttpException((HttpException) error, errorConverter);

                if (dialog != null) {

                    showExperianDialog(dialog);

                } else {

                    errorDialogs.showErrorWithAction(errorDialogs, getErrorMessage(error), getActivity());
                }

            } else {

                errorDialogs.showErrorWithAction(errorDialogs, getErrorMessage(error), getActivity());
            }
        }
    }

    public void onItemDetails(View view, int position, RopisItem item) {

        ropisTracker.withContext(getActivity())
                .loadUrl(item.getMasterId(), FulfillmentType.ROPIS);
    }

    @Override
    public void onItemClick(View view, int position, RopisItem item) {

        onItemDetails(view, position, item);
    }

    @Override
    public void onRemoveClick(View view, int position, RopisItem item) {
    }

    @Override
    public void onSwipedToRemove(int position) {

        // No removal happens unless a store with a non-empty id is available.
        if (ensureStoreSelected()) {

            // The item is read before removeItem so the request uses the swiped row's id. The
            // adapter drops the row before the server call.
            RopisItem item = itemAdapter.getItems().get(position);

            itemAdapter.removeItem(position);

            ropisViewModel.fetchCartItem(apiClient.getAccessToken(), item.getId());
        }
    }

    @Override
    public void onDetailsClick(View view, int position, RopisItem item) {

        PCFSku sku = item.getSku();

        // No picker opens for a null or unavailable SKU.
        if (sku != null && sku.isAvailable()) {

            Integer available = sku.getAvailableQuantity();
            // Fall back to 10 when the SKU reports no available quantity
            int max = available != null && available != 0 ? available : 10;

            // The picker opens at the item's current quantity, bounded by max. For example, 4
            // available gives max 4, and null or 0 gives 10.
            quantityDialog = QuantityFragment.newInstance(item.getQuantity(), max);
            quantityDialog.setClickListener((dialog, which, quantity) -> onQuantityPicked(item, sku, dialog, which, quantity));
            quantityDialog.show(activity.getSupportFragmentManager(), QuantityFragment.class.getSimpleName());
        }
    }

    private void onQuantityPicked(RopisItem item, PCFSku sku, View dialog, int which, Integer quantity) {

        // A request is sent only when the quantity changed, and it keeps the item's own store id.
        // The dialog is dismissed in both cases.
        if (item.getQuantity() != quantity) {

            ropisViewModel.updateCartItem(apiClient.getAccessToken(), item.getId(),
                    buildRopisRequest(quantity, sku.getId(), item.getStoreId()));
        }

        quantityDialog.dismiss();
    }

    private RopisCrudRequest buildRopisRequest(int quantity, String skuId, String storeId) {

        // Every request built here uses the fixed type "product".
        return new RopisCrudRequest("product", skuId, quantity, storeId);
    }

    @Override
    public void onAddToBagClick(View view, int position, RopisItem item) {

        PopupMenu menu = PopupMenuFactory.createPopupMenu(view.getContext(), view, R.menu.pickup_item_menu);
        menu.setOnMenuItemClickListener(actionItem -> onMenuAction(item, actionItem));
        menu.show();
    }

    private boolean onMenuAction(RopisItem item, MenuItem actionId) {

        // Every menu entry leads to the same fetchCartItem call used by swipe. Returning true
        // marks the click as handled.
        if (ensureStoreSelected()) {

            ropisViewModel.fetchCartItem(apiClient.getAccessToken(), item.getId());
        }

        return true;
    }

    private void refreshParent() {

        // Acts only when the parent is a BagTabsFragment; otherwise the click does nothing.
        if (getParentController() instanceof BagTabsFragment) {

            ((BagTabsFragment) getParentController()).openAccount();
        }
    }

    private String getCustomerId() {

        // Returns the refresh token only for an authenticated user whose token is non-empty;
        // otherwise it returns null.
        if (apiClient.isAuthenticated() && StringUtils.isNotEmpty(apiClient.getRefreshToken())) {

            return apiClient.getRefreshToken();
        }

        return null;
    }

    private boolean validateCheckout() {

        // First rule: if the user typed any contact value, it must validate. An empty value with
        // the loggedIn flag off passes.
        if (userSession.getValue() != null && StringUtils.isNotEmpty(userSession.getValue()) && !userSession.validate()) {

            MessageViewModel.showErrorSilently(errorDialogs, activity.getString(R.string.pickup_invalid_contact));
            return false;
        }

        // Second rule: with the loggedIn flag on, the input must validate even when empty.
        if (binding.getLoggedIn() && !userSession.validate()) {

            MessageViewModel.showErrorSilently(errorDialogs, activity.getString(R.string.pickup_invalid_contact));
            return false;
        }

        return true;
    }

    public boolean ensureStoreSelected() {

        // Promotes the preferred store to the local store when no local store is set yet.
        if (apiClient.getLocalStore() == null && apiClient.getPreferredStore() != null) {

            apiClient.setLocalStore(apiClient.getPreferredStore());
        }

        // A store counts as selected only when its id is non-empty. Otherwise the error message is
        // shown and false is returned.
        if (apiClient.getLocalStore() != null &&
                StringUtils.isNotEmpty(apiClient.getLocalStore().getId())) {

            return true;
        }

        MessageViewModel.showErrorSilently(errorDialogs, "Please select store first");

        return false;
    }

    public void loadStoreFor(List<RopisItem> items) {

        if (hasStoreMismatch(items)) {

            // Existing observers are removed first so that repeated item loads do not stack
            // onStoreChanged observers.
            storeRepository.getStoreByIdLive()
                    .removeObservers(this);
            storeRepository.getStoreByIdLive()
                    .observe(this, this::onStoreChanged);

            // Looks up the store of the first item only.
            storeRepository.loadStoreById(items.get(0).getStoreId());
        }
    }

    private void onStoreChanged(TorvolioStore store) {

        if (store != null) {

            // True when there is no local store, or when its id differs from the loaded store's id
            // ignoring case. Matching ids leave the local store untouched.
            boolean isDifferent = this.apiClient.getLocalStore() == null ||
                    this.apiClient.getLocalStore() != null &&
                            !this.apiClient.getLocalStore().getId().equalsIgnoreCase(store.getId());

            if (isDifferent) {

                storeRepository.setLocalStore(store);
                storeRepository.setStoreSelected(true);
            }
        }
    }

    private boolean hasStoreMismatch(List<RopisItem> items) {

        // A null or empty list never counts as a mismatch. Otherwise the result is true when there
        // is no local store, or when the first item's store id differs from it ignoring case.
        if (items != null && items.size() > 0) {

            if (apiClient.getLocalStore() != null &&
                    !items.get(0).getStoreId().equalsIgnoreCase(apiClient.getLocalStore().getId())) {

                return true;
            }

            if (apiClient.getLocalStore() == null) {

                return true;
            }
        }

        return false;
    }

    private void showConfirmDialog() {

        if (confirmDialog == null) {

            confirmDialog = createConfirmDialog();
        }

        confirmDialog.show();
    }

    private AlertDialog createConfirmDialog() {

        return new AlertDialog.Builder(getActivity(), R.style.PickupDialogTheme)
                .setPositiveButton(R.string.pickup_change_store_positive, this::onConfirmClick)
                .setNegativeButton(R.string.pickup_change_store_negative, null)
                .setTitle(R.string.pickup_change_store_title)
                .setMessage(R.string.pickup_change_store_message)
                .create();
    }

    private void onConfirmClick(DialogInterface dialog, int which) {

        // Opens the store picker with fixed arguments; the selection arrives through the view
        // model's store LiveData.
        ropisTracker.showStorePickerWithFlag(getActivity(), 2001, null, null, new ArrayList<>(), true);
    }

    private void showExperianDialog(DialogType type) {

        experianDialog = ExperianDialogFragment.newInstance(type, userSession.getValue());
        experianDialog.setCancelable(false);
        experianDialog.setListener(this);
        experianDialog.show(activity.getSupportFragmentManager(), ExperianDialogFragment.class.getCanonicalName());
    }

    @Override
    public void onPrimaryClick(DialogType type) {

        // Only the two soft types retry, using force true. Other types do nothing here.
        if (type == DialogType.EMAIL_SOFT || type == DialogType.NUMBER_SOFT) {

            if (experianDialog != null) {

                experianDialog.dismiss();
            }

            fetchCartFor(true);
        }
    }

    @Override
    public void onDismissClick(DialogType type) {
    }

    /**
     * Used as the error handler of the reserve click stream.
     */
    private static void ignoreError(Throwable error) throws Exception {
    }
}
