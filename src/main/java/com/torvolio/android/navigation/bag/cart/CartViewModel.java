/*
 * Backs the cart screen by exposing LiveData that is mostly read straight from the injected cart
 * repository object (cart, loading, loyalty, store, pickup flags), together with its own
 * single-shot events that repository and wish-list calls fill in. Each action method forwards to
 * cartRepository or wishListRepository, passing the event it should report into and the shared
 * errors event. The constructor subscribes to the user store's auth stream and to the session's
 * logged-in stream, and it reloads the cart on every auth emission and on each sign-out. onCleared
 * disposes those two subscriptions and the one started by syncAuth.
 */
package com.torvolio.android.navigation.bag.cart;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioCartItemIds;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.requests.UpdateBopisCartItem;
import com.torvolio.android.pcf.core.requests.UpdateBopisCartRequest;
import com.torvolio.android.pcf.core.requests.UpdateCartItem;
import com.torvolio.android.pcf.core.requests.UpdateCartRequest;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class CartViewModel extends ViewModel {

    /**
     * Feeds most getters and receives nearly every action. It is the same object the constructor
     * hands to both subscription callbacks.
     */
    private final com.torvolio.android.base.repository.CartViewModel cartRepository;
    private final SingleLiveEvent<Boolean> clearBagResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> wishListAdded = new SingleLiveEvent<>();
    /**
     * Filled by the repository through setCartItemQuantity with the item and the quantity it was
     * set to.
     */
    private final SingleLiveEvent<Pair<TorvolioCartItem, Integer>> quantityUpdate = new SingleLiveEvent<>();
    /**
     * Filled by removeItems and exposed as getRemovalResult. This is separate from getCart, which
     * returns the repository's own cart LiveData.
     */
    private final SingleLiveEvent<TorvolioCart> cart = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> updateSuccess = new SingleLiveEvent<>();
    /**
     * Passed to loadProduct so the repository can signal its own busy state while the product
     * loads.
     */
    private final SingleLiveEvent<Boolean> busy = new SingleLiveEvent<>();
    private final SingleLiveEvent<TorvolioProduct> product = new SingleLiveEvent<>();
    private final UserDataStore apiService;
    private final WishListViewModel wishListRepository;
    private final MutableLiveData<Boolean> authState = new MutableLiveData<>();
    /**
     * Shared by every repository call here and by both constructor reloads, so failures from any
     * of them reach the single getErrors observer.
     */
    private final SingleErrorLiveEvent errors = new SingleErrorLiveEvent();
    private Disposable authSubscription;
    private Disposable cartSubscription;
    private Disposable syncSubscription;
    /**
     * Written by addItemToWishList and read by removeWishListItem, so removeWishListItem always
     * acts on the most recently added cart item.
     */
    private String lastItemId = "";

    public CartViewModel(
            final UserDataStore apiService,
            final SessionTokenStore sessionTokenStore,
            final com.torvolio.android.base.repository.CartViewModel cartViewModel,
            final WishListViewModel wishListViewModel
    ) {

        cartRepository = cartViewModel;
        this.apiService = apiService;
        wishListRepository = wishListViewModel;

        if (!RxUtils.isNotDisposed(authSubscription)) {

            // The emitted value is ignored: any auth change, true or false, reloads the cart. An
            // error is only logged, and it also ends the subscription, so later auth changes stop
            // triggering reloads.
            authSubscription = apiService.authState
                    .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
                    .subscribe(value -> onUserAuthChanged(cartViewModel, value), CartViewModel::logAuthError);
        }

        if (!RxUtils.isNotDisposed(cartSubscription)) {

            // Only signed-out states pass through
            cartSubscription = sessionTokenStore.loggedInState
                    .filter(CartViewModel::isSignedOut)
                    .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
                    .subscribe(loginState -> onClearBagStateChanged(cartViewModel, loginState), CartViewModel::logClearBagError);
        }
    }

    private void onUserAuthChanged(final com.torvolio.android.base.repository.CartViewModel cartViewModel, final Boolean value) throws Exception {

        cartViewModel.loadCart(errors);
    }

    private static void logAuthError(final Throwable error) throws Exception {

        timber.log.Timber.e(error, "Error getting user auth state.");
    }

    private static boolean isSignedOut(final Boolean value) throws Exception {

        return !value;
    }

    private void onClearBagStateChanged(final com.torvolio.android.base.repository.CartViewModel cartViewModel, final Boolean value) throws Exception {

        cartViewModel.loadCart(errors);
    }

    private static void logClearBagError(final Throwable error) throws Exception {

        timber.log.Timber.e(error, "Error getting clear bag state.");
    }

    @Override
    protected void onCleared() {

        // All subscriptions are disposed before super so the store streams stop calling into a
        // cleared view model.
        RxUtils.disposeAll(this.authSubscription, this.cartSubscription, this.syncSubscription);

        super.onCleared();
    }

    void retryAuth() {

        // Unlike the constructor's reloads, which call loadCart, this path goes through
        // loadCartFromBasket with its flag set to true.
        cartRepository.loadCartFromBasket(errors, true);
    }

    LiveData<Boolean> getSignedIn() {

        return cartRepository.isSignedIn();
    }

    LiveData<Boolean> getWishListAdded() {

        return wishListAdded;
    }

    LiveData<Boolean> getClearBagResult() {

        return clearBagResult;
    }

    LiveData<Pair<TorvolioCartItem, Integer>> getQuantityUpdate() {

        return quantityUpdate;
    }

    LiveData<Throwable> getErrors() {

        return errors;
    }

    LiveData<TorvolioCart> getCart() {

        // Returns the repository's cart, not the local cart event that removeItems fills.
        return cartRepository.getCart();
    }

    LiveData<TorvolioProduct> getProduct() {

        return product;
    }

    LiveData<Boolean> getUpdateSuccess() {

        return updateSuccess;
    }

    LiveData<Boolean> getPickupEnabled() {

        return cartRepository.getPickupEnabled();
    }

    LiveData<Boolean> getLoading() {

        return cartRepository.getCartLoading();
    }

    LiveData<Boolean> getBusy() {

        return busy;
    }

    /**
     * Emits whatever the repository posts into the local cart event after removeCartItems.
     */
    LiveData<TorvolioCart> getRemovalResult() {

        return cart;
    }

    LiveData<Loyalty> getLoyalty() {

        return cartRepository.getLoyalty();
    }

    LiveData<com.torvolio.android.base.repository.CartViewModel.LoyaltyState> getCartState() {

        return cartRepository.getLoyaltyState();
    }

    LiveData<Boolean> getAuthenticated() {

        return cartRepository.isLoggedIn();
    }

    LiveData<TorvolioStore> getStore() {

        return cartRepository.getLocalStore();
    }

    LiveData<Boolean> getBopisAvailable() {

        return cartRepository.getPickupAvailable();
    }

    /**
     * Stays empty until syncAuth has subscribed.
     */
    LiveData<Boolean> getAuthState() {

        return authState;
    }

    String getUserId() {

        return cartRepository.getCartId();
    }

    String getSessionId() {

        return cartRepository.getSessionId();
    }

    /**
     * Wraps one SKU and its quantity string in a single-item UpdateCartRequest. The itemId goes to
     * the repository as a separate argument, not inside the request.
     */
    void updateCartItem(final int skuId, final String itemId, final String quantity){

        final List<UpdateCartItem> items = new ArrayList<>();
        items.add(new UpdateCartItem(skuId, quantity));
        final UpdateCartRequest cartRequest = new UpdateCartRequest(items);

        cartRepository.updateCart(cartRequest, itemId, errors);
    }

    /**
     * Same as updateCartItem, except the item is built with its third flag set to true and the
     * request carries storeId.
     */
    void updateBopisCartItem(final int skuId, final String itemId, final String quantity, final String storeId){

        final List<UpdateBopisCartItem> items = new ArrayList<>();
        items.add(new UpdateBopisCartItem(skuId, quantity, true));
        final UpdateBopisCartRequest cartRequest = new UpdateBopisCartRequest(items, storeId);

        cartRepository.updateBopisCart(cartRequest, itemId, errors);
    }

    void setCartItemQuantity(final TorvolioCartItem item, final int quantity) {

        cartRepository.updateCartItem(item, quantity, quantityUpdate, errors);
    }

    void applyAdjustment(final TorvolioAdjustment adjustment) {

        cartRepository.removeAdjustment(adjustment, errors);
    }

    /**
     * The repository reports the outcome into clearBagResult, or into errors on failure.
     */
    void clearBag() {

        cartRepository.removeAwardCodes(clearBagResult, errors);
    }

    void reloadCart() {

        cartRepository.reloadCart();
    }

    /**
     * Builds a new list of only the items whose isAvailableInStoreOnly is true, keeping their
     * order. For example, given A (true), B (false) and C (true), it returns [A, C]. An empty list
     * gives an empty list, and a null list throws on iteration.
     */
    List<TorvolioCartItem> findItemsToRemove(final List<TorvolioCartItem> items) {

        List<TorvolioCartItem> filtered = new ArrayList<>();

        for (TorvolioCartItem item : items) {
            if (item.isAvailableInStoreOnly()) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    /**
     * The token is passed through unchanged, and the result lands in the event that
     * getRemovalResult exposes.
     */
    void removeItems(final String token, final TorvolioCartItemIds itemIds) {

        cartRepository.removeCartItems(cart, token, itemIds);
    }

    /**
     * updateSuccess receives the outcome of adding the code; failures go to errors.
     */
    void applyPromo(final String promoCode) {

        cartRepository.addCoupon(updateSuccess, errors, promoCode);
    }

    void addItemToWishList(final int position, final TorvolioCartItem item) {

        // Remember the cart item being added to the wish list
        lastItemId = item.getId();

        // Always asks for quantity 1 of the item's product id, whatever quantity the cart item
        // holds.
        final AddToWishListRequest request = new AddToWishListRequest(item.getProduct().getId(), 1);

        wishListRepository.addToWishList(request, wishListAdded, errors);
    }

    void removeWishListItem() {

        // Depends on addItemToWishList having run first, because it sends the id that method
        // stored.
        cartRepository.applyCouponCode(this.lastItemId, errors);
    }

    void loadProduct(final String code) {

        // busy and product are both handed to the repository, which posts the loading state and
        // the loaded product into them.
        cartRepository.loadProduct(code, this.busy, product, errors);
    }

    void setCouponCode(final String coupon) {

        cartRepository.updateCustomer(coupon);
    }

    /**
     * Mirrors auth state into authState for getAuthState observers. Each call replaces the
     * previous subscription.
     */
    void syncAuth() {

        RxUtils.dispose(syncSubscription);
        // postValue is used so values can arrive from any thread. No error handler is given, so an
        // error ends this stream and goes to RxJava's global error handler.
        syncSubscription = apiService.authState
                .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
                .subscribe(authState::postValue);
    }
}
