/*
 * Holds the wish list screen state and runs each wish list request as an RxJava Single against
 * TorvolioApi, using the access token read from UserDataStore when the request is built. Each
 * public operation stores its subscription in its own handle and skips starting again while that
 * handle is live. Results go three ways: to holders the caller passes in, to the shared wishList,
 * latestWishList and updated-flag LiveData, and to EventBus. Fetch, refresh, load and product
 * calls pass their lists through publishFirstNonEmptyProducts, while add, save and SKU calls call
 * publishProductItems directly. selectCurrentWishList keeps wishList pointing at the same id when
 * a response arrives. Callbacks after the scheduler transformer use setValue, so they need to run
 * on the main thread, while loading flags are cleared with postValue.
 */
package com.torvolio.android.wishlist.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.entities.wishlist.CreateWishListRequest;
import com.torvolio.android.api.entities.wishlist.DuplicateWishListRequest;
import com.torvolio.android.api.entities.wishlist.MoveItemToWishListRequest;
import com.torvolio.android.api.entities.wishlist.UpdateWishListItemSkuRequest;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.EventBus;
import com.torvolio.android.base.utils.ProductEvents;
import com.torvolio.android.base.utils.WishListEvent;
import com.torvolio.android.base.utils.WishListItems;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the current, latest-created and updated-flag wish list state, and runs each API operation
 * under its own subscription. Results go to holders the caller passes in, to this object's own
 * state, and to EventBus for product lists.
 */
public class WishListViewModel {

    /**
     * Each public operation calls this once directly, except createAndUpdateToWishList, which
     * chains createWishList into moveItemToWishList.
     */
    private final TorvolioApi api;
    /**
     * The access token is read each time a request is built, so a token change affects only
     * requests started afterwards.
     */
    private final UserDataStore userManager;
    /**
     * One handle per operation. A method checks its own handle before starting and stores the new
     * subscription there, so different operations can run side by side. A repeat of the same
     * operation is ignored while RxUtils.isNotDisposed returns true for its handle. createWishList
     * and createAndUpdateToWishList share createSubscription, so each blocks the other.
     */
    private io.reactivex.disposables.Disposable wishListsSubscription, refreshSubscription, createSubscription,
            updateWishListSubscription, addItemSubscription, removeItemSubscription, savedCheckSubscription,
            removeProductSubscription, moveItemSubscription, duplicateSubscription, productsSubscription,
            privacySubscription, skuSubscription, deleteSubscription;

    /**
     * Error sink used only by refreshWishLists; every other operation reports to the
     * SingleErrorLiveEvent its caller passes in.
     */
    private final SingleErrorLiveEvent errorData = new SingleErrorLiveEvent();

    /**
     * The wish list currently shown. It is written by setWishList, updateWishList,
     * removeItemFromWishList (unless addToLatest), moveItemToOtherWishList, updateItemSku,
     * deleteWishList and selectCurrentWishList, all through setValue.
     */
    private final MutableLiveData<WishList> wishList = new MutableLiveData<>();

    /**
     * Set only after a successful createWishList or createAndUpdateToWishList. For the latter it
     * holds the list returned by the move call, not by the create call.
     */
    private final MutableLiveData<WishList> latestWishList = new MutableLiveData<>();

    /**
     * Set to true after a successful create, create-and-move, update, privacy or duplicate call,
     * and by selectCurrentWishList for any non-empty input. No code here sets it to false.
     */
    private final MutableLiveData<Boolean> wishListUpdated = new MutableLiveData<>();

    /**
     * Returns the updated flag, not a loading indicator; loading state lives in the holders each
     * operation receives.
     */
    public final LiveData<Boolean> getProgress() {
        return wishListUpdated;
    }

    public final LiveData<WishList> getWishList() {
        return wishList;
    }

    public final LiveData<WishList> getLatestWishList() {
        return latestWishList;
    }

    /**
     * Uses setValue, so it must run on the main thread. A later response can replace this with the
     * list that has the same id (see selectCurrentWishList).
     */
    public final void setWishList(WishList wishList) {
        this.wishList.setValue(wishList);
    }


    public WishListViewModel(TorvolioApi api, UserDataStore userManager) {
        this.api = api;
        this.userManager = userManager;
    }

    public SingleErrorLiveEvent getErrorData() {
        return this.errorData;
    }

    /**
     * Loads every wish list for the user, hands the list to wishListsData and publishes product
     * items for EventBus listeners.
     */
    public final void fetchWishLists(final MutableLiveData<Boolean> loadingData,
                                    final MutableLiveData<List<WishList>> wishListsData,
                                    final SingleErrorLiveEvent errorData) {

        // Starts only if RxUtils.isNotDisposed returns false for the previous handle; otherwise it
        // returns without touching loadingData, wishListsData or errorData.
        if (!RxUtils.isNotDisposed(wishListsSubscription)) {
            loadingData.setValue(true);
            // doOnEvent sits before the scheduler transformer and fires on success and on error
            // alike. It clears loading with postValue, which LiveData accepts from any thread,
            // while the subscribe callbacks use setValue.
            wishListsSubscription = api
                    .getWishLists(this.userManager.getAccessToken())
                    .doOnEvent((list, error) -> WishListViewModel.finishFetchLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<List<WishList>>) (list) ->
                                    WishListViewModel.deliverFetchedWishLists(wishListsData, this, list),
                            (error) -> WishListViewModel.reportFetchError(errorData, error));
        }
    }

    /**
     * The list and error arguments exist only to match doOnEvent's signature; the only effect is
     * clearing the caller's loading flag.
     */
    private static final void finishFetchLoading(MutableLiveData $loadingData, List list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * The caller receives the full list first; then the items of the first wish list that has any
     * are posted on EventBus.
     */
    private static final void deliverFetchedWishLists(MutableLiveData $wishListsData, WishListViewModel viewModel, List wishLists) {
        $wishListsData.setValue(wishLists);

        viewModel.publishFirstNonEmptyProducts(wishLists);
    }

    private static final void reportFetchError(SingleErrorLiveEvent $errorData, Throwable t) {
        $errorData.setValue(t);
    }

    /**
     * Silent re-fetch: no loading holder, and the list itself is not handed to anyone. Only
     * product items reach EventBus, and errors go to this object's errorData. Remove and move call
     * this after they succeed, and the guard on refreshSubscription drops overlapping refreshes.
     */
    public final void refreshWishLists() {
        if (!RxUtils.isNotDisposed(refreshSubscription)) {
            refreshSubscription = api.getWishLists(userManager.getAccessToken())
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((list) -> WishListViewModel.applyRefreshedWishLists(WishListViewModel.this, list),
                            (t) -> WishListViewModel.reportRefreshError(WishListViewModel.this, t));
        }
    }

    /**
     * The raw List from the callback is cast unchecked to List<WishList> before publishing.
     */
    private static final void applyRefreshedWishLists(WishListViewModel viewModel, List list) {
        viewModel.publishFirstNonEmptyProducts((List<WishList>) list);
    }

    private static final void reportRefreshError(WishListViewModel viewModel, Throwable t) {
        viewModel.errorData.setValue(t);
    }

    public final void createWishList(final MutableLiveData<Boolean> loadingData,
                                     final MutableLiveData<Boolean> success,
                                     final SingleErrorLiveEvent errorData,
                                     CreateWishListRequest request) {

        // Guarded by createSubscription, the same handle createAndUpdateToWishList uses.
        if (!RxUtils.isNotDisposed(this.createSubscription)) {
            loadingData.setValue(true);
            this.createSubscription = this.api
                    .createWishList(this.userManager.getAccessToken(), request)
                    .doOnEvent((list, error) -> finishCreateLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) -> deliverCreatedWishList(success, this, list),
                            (error) -> reportCreateError(errorData, error));
        }
    }

    private static final void finishCreateLoading(MutableLiveData $loadingData, WishList list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * Marks the caller's success flag, raises the updated flag and stores the new list as
     * latestWishList; the current wishList is left unchanged.
     */
    private static final void deliverCreatedWishList(MutableLiveData $success, WishListViewModel viewModel, WishList list) {
        $success.setValue(true);
        viewModel.wishListUpdated.setValue(true);
        viewModel.latestWishList.setValue(list);
    }

    private static final void reportCreateError(SingleErrorLiveEvent $errorData, Throwable e) {
        $errorData.setValue(e);
    }


    public final void createAndUpdateToWishList(final MutableLiveData<Boolean> loadingData,
                                                final MutableLiveData<WishList> createAndUpdateToWishListData,
                                                final SingleErrorLiveEvent errorData,
                                                CreateWishListRequest createRequest,
                                                final String oldWishListId,
                                                final String productId,
                                                final boolean moveAll) {

        // A running createWishList also blocks this, because both store their subscription in
        // createSubscription.
        if (!RxUtils.isNotDisposed(this.createSubscription)) {

            loadingData.setValue(true);

            // Create the new wish list, then move the product into it
            createSubscription = api.createWishList(userManager.getAccessToken(), createRequest)
                    .flatMap((Function<WishList, SingleSource<WishList>>) (list) -> moveItemToNewWishList(this, oldWishListId, productId, moveAll, list)
                    )
                    .doOnEvent((list, error) -> finishCreateAndUpdateLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    WishListViewModel.deliverCreateAndUpdatedWishList(createAndUpdateToWishListData, this, list),
                            (error) -> WishListViewModel.reportCreateAndUpdateError(errorData, error));
        }
    }

    /**
     * Runs inside flatMap only after the create call succeeds, so the new list's id is the move
     * target. The request's second argument is 1 here, while moveItemToOtherWishList passes null.
     * If the create fails this never runs, and the create error reaches errorData.
     */
    private static final SingleSource<WishList> moveItemToNewWishList(WishListViewModel viewModel, String $oldWishListId, String $productId, boolean moveAll, WishList newWishList) {
        return viewModel.api.moveItemToWishList(
                viewModel.userManager.getAccessToken(),
                $oldWishListId,
                $productId,
                moveAll,
                new MoveItemToWishListRequest(newWishList.getId(), 1)
        );
    }

    /**
     * Fires once for the whole chain: after either call fails, or after the move succeeds.
     */
    private static final void finishCreateAndUpdateLoading(MutableLiveData $loadingData, WishList list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * The WishList here is the move response. It goes both to the caller's holder and to
     * latestWishList.
     */
    private static final void deliverCreateAndUpdatedWishList(MutableLiveData $createAndUpdateToWishListData, WishListViewModel viewModel, WishList list) {
        $createAndUpdateToWishListData.setValue(list);
        viewModel.wishListUpdated.setValue(true);
        viewModel.latestWishList.setValue(list);
    }

    private static final void reportCreateAndUpdateError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    public final void updateWishList(final MutableLiveData<Boolean> loadingData,
                                     final MutableLiveData<Boolean> success,
                                     final SingleErrorLiveEvent errorData,
                                     String wishListId,
                                     CreateWishListRequest request) {

        if (!RxUtils.isNotDisposed(this.updateWishListSubscription)) {
            loadingData.setValue(true);
            // Sends createNamedWishList with an existing wishListId; updateWishListPrivacy sends
            // the same call under a separate handle, so the two don't block each other.
            updateWishListSubscription = api.createNamedWishList(userManager.getAccessToken(), wishListId, request)
                    .doOnEvent((list, error) -> finishUpdateLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    WishListViewModel.deliverUpdatedWishList(success, this, list),
                            (error) -> WishListViewModel.reportUpdateError(errorData, error));
        }
    }

    private static final void finishUpdateLoading(MutableLiveData $loadingData, WishList list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * Unlike the privacy path, this replaces the current wishList with the returned list.
     */
    private static final void deliverUpdatedWishList(MutableLiveData $success, WishListViewModel viewModel, WishList list) {
        $success.setValue(true);
        viewModel.wishListUpdated.setValue(true);
        viewModel.wishList.setValue(list);
    }

    private static final void reportUpdateError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    public final void updateWishListPrivacy(final MutableLiveData<Boolean> loadingData,
                                            final SingleErrorLiveEvent errorData,
                                            String wishListId,
                                            CreateWishListRequest request,
                                            final MutableLiveData<WishList> wishListPrivacyUpdated) {

        if (!RxUtils.isNotDisposed(this.privacySubscription)) {
            loadingData.setValue(true);
            this.privacySubscription = this.api
                    .createNamedWishList(this.userManager.getAccessToken(), wishListId, request)
                    .doOnEvent((list, error) -> finishPrivacyLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    WishListViewModel.deliverPrivacyUpdate(this, wishListPrivacyUpdated, list),
                            (error) -> WishListViewModel.reportPrivacyError(errorData, error));
        }
    }

    private static final void finishPrivacyLoading(MutableLiveData $loadingData, WishList list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * The returned list goes only to the caller's holder; the current wishList is not replaced
     * here.
     */
    private static final void deliverPrivacyUpdate(WishListViewModel viewModel, MutableLiveData $wishListPrivacyUpdated, WishList list) {
        viewModel.wishListUpdated.setValue(true);
        $wishListPrivacyUpdated.setValue(list);
    }

    private static final void reportPrivacyError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    public final void addToWishList(final AddToWishListRequest addToWishListRequest,
                                                    MutableLiveData<Boolean> loadingData,
                                                    final MutableLiveData<WishList> addItemToLastModifiedWishListData,
                                                    final SingleErrorLiveEvent errorData) {

        // There is no in-flight check here: every call starts a new request and overwrites
        // addItemSubscription with the newest handle. The caller's holder is filled only when the
        // response contains the requested product.
        addItemSubscription = api
                .addToWishList(userManager.getAccessToken(), addToWishListRequest)
                .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                .subscribe((Consumer<WishList>) (list) ->
                                deliverAddedItem(this, addToWishListRequest, addItemToLastModifiedWishListData, list),
                        (error) -> reportAddItemError(errorData, error));
    }

    public final void removeItemFromWishList(String wishListId,
                                             String itemId,
                                             final MutableLiveData<Boolean> loadingData,
                                             final SingleErrorLiveEvent errorData,
                                             final boolean addToLatest,
                                             final MutableLiveData<Boolean> success) {

        if (!RxUtils.isNotDisposed(this.removeItemSubscription)) {
            loadingData.setValue(true);
            // The returned WishList is the response to the removal; the full set of lists is then
            // reloaded through refreshWishLists.
            removeItemSubscription = api.removeItemFromWishList(userManager.getAccessToken(), wishListId, itemId)
                    .doOnEvent((list, error) -> finishRemoveItemLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    deliverRemovedItemWishList(this, addToLatest, success, list),
                            (error) -> reportRemoveItemError(errorData, error));
        }
    }

    private static final void finishRemoveItemLoading(MutableLiveData $loadingData, WishList list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * The background refresh starts first. When addToLatest is false, the returned list becomes
     * the current one; when true, the current list is left alone. The caller's success flag is set
     * in both cases.
     */
    private static final void deliverRemovedItemWishList(WishListViewModel viewModel, boolean addToLatest, MutableLiveData $success, WishList list) {
        viewModel.refreshWishLists();

        if (!addToLatest) {
            viewModel.wishList.setValue(list);
        }

        $success.setValue(true);
    }

    private static final void reportRemoveItemError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    /**
     * Looks up the request's product id in the returned list and delegates to
     * publishWishListProduct.
     */
    private static final void deliverAddedItem(WishListViewModel viewModel, AddToWishListRequest $addToWishListRequest, MutableLiveData $addItemToLastModifiedWishListData, WishList list) {
        viewModel.publishWishListProduct(list, $addToWishListRequest.getProductId(), $addItemToLastModifiedWishListData);
    }

    private static final void reportAddItemError(SingleErrorLiveEvent $errorData, Throwable e) {
        $errorData.setValue(e);
    }

    public final void addToWishList(final AddToWishListRequest addToWishListRequest,
                                     final SingleLiveEvent<Boolean> isSavedToWishList,
                                     final SingleErrorLiveEvent errorData) {

        // Guarded by savedCheckSubscription, which is separate from addItemSubscription, so both
        // addToWishList overloads can be in flight together.
        if (!RxUtils.isNotDisposed(this.savedCheckSubscription)) {
            savedCheckSubscription = this.api
                    .addToWishList(this.userManager.getAccessToken(), addToWishListRequest)
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    WishListViewModel.deliverSavedState(isSavedToWishList, this, list),
                            (error) -> WishListViewModel.reportSavedCheckError(errorData, error));
        }
    }

    /**
     * Marks the product as saved, publishes the returned list's items padded to at least two
     * entries, and re-selects the current list only if its id matches.
     */
    private static final void deliverSavedState(SingleLiveEvent $isSavedToWishList, WishListViewModel viewModel, WishList list) {
        $isSavedToWishList.setValue(true);
        viewModel.publishProductItems(list.getProducts());
        viewModel.selectCurrentWishList(CollectionsKt.listOf(list));
    }

    private static final void reportSavedCheckError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    public final void moveItemToOtherWishList(String wishListId,
                                              String newWishListId,
                                              String itemId,
                                              final MutableLiveData<Boolean> loadingData,
                                              MutableLiveData<Boolean> moveSuccess,
                                              final MutableLiveData<WishList> moveItemToWishListData,
                                              final SingleErrorLiveEvent errorData,
                                              boolean useAllQuantity) {

        if (!RxUtils.isNotDisposed(this.moveItemSubscription)) {

            loadingData.setValue(true);
            // newWishListId is the destination. useAllQuantity is passed in the same position that
            // createAndUpdateToWishList fills with moveAll, and the request's second argument is
            // null.
            moveItemSubscription = api.moveItemToWishList(userManager.getAccessToken(),
                    wishListId, itemId, useAllQuantity, new MoveItemToWishListRequest(newWishListId, null))
                    .doOnEvent((list, error) -> finishMoveLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    deliverMovedItem(this, moveSuccess, moveItemToWishListData, list),
                            (error) -> reportMoveError(errorData, error));
        }
    }

    private static final void finishMoveLoading(MutableLiveData $loadingData, WishList list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * Refreshes all lists in the background and shows the move response as the current list.
     * moveSuccess may be null and is skipped then; moveItemToWishListData is set without a null
     * check.
     */
    private static final void deliverMovedItem(WishListViewModel viewModel, MutableLiveData moveSuccess, MutableLiveData $moveItemToWishListData, WishList list) {
        viewModel.refreshWishLists();

        viewModel.wishList.setValue(list);

        if (moveSuccess != null) {
            moveSuccess.setValue(true);
        }

        $moveItemToWishListData.setValue(list);
    }

    private static final void reportMoveError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    public final void updateItemSku(String wishListId,
                                    String itemId,
                                    String sku,
                                    final MutableLiveData<Boolean> loadingData,
                                    final SingleErrorLiveEvent errorData,
                                    final MutableLiveData<Boolean> skuSetResultData) {

        if (!RxUtils.isNotDisposed(this.skuSubscription)) {
            loadingData.setValue(true);
            // The new sku travels in UpdateWishListItemSkuRequest, while list and item ids go in
            // the call itself.
            skuSubscription = api.updateWishListItemSku(
                    userManager.getAccessToken(),
                    wishListId, itemId,
                    new UpdateWishListItemSkuRequest(sku))
                    .doOnEvent((list, error) -> finishSkuLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    WishListViewModel.deliverSkuUpdate(this, skuSetResultData, list),
                            (error) -> WishListViewModel.reportSkuError(errorData, error));
        }
    }

    private static final void finishSkuLoading(MutableLiveData $loadingData, WishList list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * The response becomes the current list and its items are published at once, so EventBus
     * listeners see the new sku without a refresh.
     */
    private static final void deliverSkuUpdate(WishListViewModel viewModel, MutableLiveData $skuSetResultData, WishList list) {
        viewModel.wishList.setValue(list);
        $skuSetResultData.setValue(true);
        viewModel.publishProductItems(list.getProducts());
    }

    private static final void reportSkuError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    /**
     * Scans the returned list for items whose product id equals productId, using
     * Intrinsics.areEqual, so a null id matches a null productId. With at least one match it fills
     * the caller's holder, posts a saved=true item event for that product and publishes all items;
     * with no match nothing is posted. Either way the list is offered to selectCurrentWishList.
     * Example: items A and B with productId B give one match, so the holder is set and two items
     * are published.
     */
    private final void publishWishListProduct(WishList wishLists, String productId,
                                              MutableLiveData<WishList> wishListData) {
        if (!wishLists.getProducts().isEmpty()) {
            Iterable<WishListItem> list = wishLists.getProducts();
            Collection<WishListItem> col = new ArrayList<>();
            for (WishListItem element : list) {
                if (Intrinsics.areEqual(element.getProductId(), productId)) {
                    col.add(element);
                }
            }
            if (col.size() > 0) {
                wishListData.setValue(wishLists);
                EventBus.INSTANCE.post(new WishListItems.WishListItemData(productId, true));
                publishProductItems(wishLists.getProducts());
            }
        }
        selectCurrentWishList(CollectionsKt.listOf(wishLists));
    }

    /**
     * Example: lists X with 0 items, Y with 3 and Z with 1 publish Y's 3 items; X with 0 and Y
     * with a null list publish two placeholders through publishProductItems. A null or empty input
     * posts an empty event directly and skips the padding, so only then do listeners receive zero
     * entries.
     */
    private final void publishFirstNonEmptyProducts(List<WishList> wishLists) {
        if (wishLists != null && !wishLists.isEmpty()) {
            WishList wL = null;
            for (WishList candidate : wishLists) {
                List<WishListItem> products = candidate.getProducts();
                if (products != null && !products.isEmpty()) {
                    wL = candidate;
                    break;
                }
            }
            if (wL != null) {
                publishProductItems(wL.getProducts());
                return;
            } else {
                // All lists were empty, so the empty list still goes through the padding and
                // yields two placeholders.
                List<WishListItem> wI = CollectionsKt.emptyList();
                publishProductItems(wI);
                return;
            }

        } else {
            List<WishListItem> m = CollectionsKt.emptyList();
            EventBus.INSTANCE.post(new WishListEvent.WishListItemsEvent(m));
        }
    }

    /**
     * products must be non-null, since its size is read directly. Placeholders come from the
     * no-argument WishListItem constructor, and a new ArrayList is built for every event.
     */
    private final void publishProductItems(List<WishListItem> products) {
        ArrayList<WishListItem> res = new ArrayList<>();

        // Always publish at least two entries, padding with empty placeholder items
        switch (products.size()) {
            case 0:
                res.add(new WishListItem());
                res.add(new WishListItem());
                break;
            // One real item gives [item, placeholder]; three items are copied unchanged.
            case 1:
                res.addAll(products);
                res.add(new WishListItem());
                break;
            default:
                res.addAll(products);
                break;
        }

        EventBus.INSTANCE.post(new WishListEvent.WishListItemsEvent(res));
    }

    public final void loadWishLists(String productId,
                                                 MutableLiveData<Boolean> loadingData,
                                                 final MutableLiveData<List<WishList>> removeItemFromWishListData,
                                                 final SingleErrorLiveEvent errorData) {

        // No in-flight check: each call starts a new request and overwrites
        // removeProductSubscription. getWishListsForUser is called with the product id alongside
        // the token.
        this.removeProductSubscription = this.api
                .getWishListsForUser(userManager.getAccessToken(), productId)
                .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                .subscribe((Consumer<List<WishList>>) (list) ->
                                WishListViewModel.deliverProductRemoval(removeItemFromWishListData, productId, this, list),
                        (error) -> WishListViewModel.reportRemoveProductError(errorData, error));
    }

    /**
     * The holder is set only for a non-empty response. The saved=false event for productId, the
     * re-selection and the product publish always run, so an empty response still posts an empty
     * items event and leaves wishList as it was.
     */
    private static final void deliverProductRemoval(MutableLiveData $removeItemFromWishListData, String $productId, WishListViewModel viewModel, List list) {
        // The XOR with true negates isEmpty, so this reads as a non-null, non-empty check.
        if (list != null && (list.isEmpty() ^ true)) {
            $removeItemFromWishListData.setValue(list);
        }

        EventBus.INSTANCE.post(new WishListItems.WishListItemData($productId, false));
        viewModel.selectCurrentWishList(list);
        viewModel.publishFirstNonEmptyProducts(list);
    }

    private static final void reportRemoveProductError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    // Re-selects the currently shown wish list from the refreshed lists by id
    private final void selectCurrentWishList(List<WishList> wishLists) {
        // Only non-empty input has any effect. The first candidate whose id equals the current
        // list's id replaces it; with no current list the comparison is against null, so a
        // candidate with a null id would match. The updated flag is raised even when nothing
        // matched.
        if (wishLists != null && !wishLists.isEmpty()) {
            WishList prevWishList = wishList.getValue();
            WishList matchingWishList = null;
            for (WishList candidate : wishLists) {
                String prevId;
                String id = candidate.getId();
                if (prevWishList != null) {
                    prevId = prevWishList.getId();
                } else {
                    prevId = null;
                }
                if (Intrinsics.areEqual(id, prevId)) {
                    matchingWishList = candidate;
                    break;
                }
            }
            if (matchingWishList != null) {
                this.wishList.setValue(matchingWishList);
            }

            wishListUpdated.setValue(true);
        }
    }


    public final void duplicateWishList(WishList item,
                                        String wishListName,
                                        final MutableLiveData<Boolean> loadingData,
                                        final MutableLiveData<Boolean> success,
                                        final SingleErrorLiveEvent errorData) {

        if (!RxUtils.isNotDisposed(this.duplicateSubscription)) {
            loadingData.setValue(true);
            // Only the source id and the new name are sent; the source item's other fields are not
            // used.
            this.duplicateSubscription = this.api
                    .duplicateWishList(this.userManager.getAccessToken(),
                            item.getId(), new DuplicateWishListRequest(wishListName))
                    .doOnEvent((list, error) -> finishDuplicateLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    WishListViewModel.deliverDuplicatedWishList(success, this, list),
                            (error) -> WishListViewModel.reportDuplicateError(errorData, error));
        }
    }

    private static final void finishDuplicateLoading(MutableLiveData $loadingData, WishList list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * Neither wishList nor latestWishList changes, and the returned copy is not kept; only the
     * caller's flag and the updated flag are raised.
     */
    private static final void deliverDuplicatedWishList(MutableLiveData $success, WishListViewModel viewModel, WishList list) {
        $success.setValue(true);
        viewModel.wishListUpdated.setValue(true);
    }

    private static final void reportDuplicateError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    public final void fetchProductsForWishList(WishList item,
                                               final MutableLiveData<List<WishList>> wishListsData,
                                               final MutableLiveData<Boolean> loadingData,
                                               final SingleErrorLiveEvent errorData) {

        if (!RxUtils.isNotDisposed(this.productsSubscription)) {
            loadingData.setValue(true);
            // getWishListsByUser is called with the given wish list's id.
            this.productsSubscription = this.api
                    .getWishListsByUser(this.userManager.getAccessToken(), item.getId())
                    .doOnEvent((list, error) -> finishProductsLoading(loadingData, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<List<WishList>>) (list) ->
                                    WishListViewModel.deliverWishListProducts(wishListsData, item, this, list),
                            (error) -> WishListViewModel.reportProductsError(errorData, error));
        }
    }

    private static final void finishProductsLoading(MutableLiveData $loadingData, List list, Throwable error) {
        $loadingData.postValue(false);
    }

    /**
     * The ProductsLoadedEvent carries the products of the item passed in, not of the response. The
     * first non-empty list in the response is then published separately through the item event.
     */
    private static final void deliverWishListProducts(MutableLiveData $wishListsData, WishList $item, WishListViewModel viewModel, List list) {
        $wishListsData.setValue(list);
        EventBus.INSTANCE.post(new ProductEvents.ProductsLoadedEvent($item.getProducts()));
        viewModel.publishFirstNonEmptyProducts(list);
    }

    private static final void reportProductsError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }

    public final void deleteWishList(String wishListId,
                                     final MutableLiveData<Boolean> loading,
                                     final SingleErrorLiveEvent errorData) {

        if (!RxUtils.isNotDisposed(this.deleteSubscription)) {
            loading.setValue(true);
            // Sends getWishListById for the given id. On success the returned list becomes the
            // current wishList, and apart from the loading and error holders nothing else is
            // filled.
            this.deleteSubscription = this.api
                    .getWishListById(this.userManager.getAccessToken(), wishListId)
                    .doOnEvent((list, error) -> finishDeleteLoading(loading, list, error))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((Consumer<WishList>) (list) ->
                                    WishListViewModel.deliverDeletedWishList(this, list),
                            (error) -> WishListViewModel.reportDeleteError(errorData, error));
        }
    }

    private static final void finishDeleteLoading(MutableLiveData $loading, WishList list, Throwable error) {
        $loading.postValue(false);
    }

    private static final void deliverDeletedWishList(WishListViewModel viewModel, WishList list) {
        viewModel.wishList.setValue(list);
    }

    private static final void reportDeleteError(SingleErrorLiveEvent $errorData, Throwable error) {
        $errorData.setValue(error);
    }


}
