/*
 * Keeps the app's cart, basket, loyalty, store, ROPIS, wish list, home and shop data, and
 * publishes each through LiveData holders and single-shot events that screens observe. Most cart
 * actions follow the same path: resolve a basket through loadBasket, run one API call on that
 * basket's id, pass the result through refreshCartRetry, publish the returned cart on cartLive
 * and, on most success paths, clear the cached cart so the next read goes back to the network. The
 * login state comes from userStore.authState through the constructor's subscription, and
 * loadBasket reads it to choose between the signed-in cache and a guest basket from the API. Many
 * public methods take the caller's own loading, success and error holders and write to those
 * instead of the shared ones.
 */
package com.torvolio.android.base.repository;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bazaarvoice.bvandroidsdk.BazaarException;
import com.bazaarvoice.bvandroidsdk.BulkRatingOptions;
import com.bazaarvoice.bvandroidsdk.BulkRatingsRequest;
import com.bazaarvoice.bvandroidsdk.BulkRatingsResponse;
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback;
import com.bazaarvoice.bvandroidsdk.ProductStatistics;
import com.bazaarvoice.bvandroidsdk.Statistics;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.google.gson.Gson;
import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.CartAnalytics;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.entities.bropis.RopisCrudRequest;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioCartItemIds;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.AdjustmentType;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.exceptions.ApiException;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.requests.AddToBopisCartRequest;
import com.torvolio.android.api.entities.requests.AddToBuyNowCartRequest;
import com.torvolio.android.api.entities.requests.AddToCartItem;
import com.torvolio.android.api.entities.requests.AddToCartProduct;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.api.entities.requests.AddToCartSku;
import com.torvolio.android.api.entities.requests.PromocodeRequest;
import com.torvolio.android.api.entities.requests.RemoveAwardcodeRequest;
import com.torvolio.android.api.entities.requests.UpdateUserRequest;
import com.torvolio.android.api.entities.shop.CategoryResultViewState;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.api.entities.shop.TorvolioStyliticsOutfit;
import com.torvolio.android.api.entities.shop.RecentlyPurchasedProducts;
import com.torvolio.android.api.entities.shop.RecentlyViewedProduct;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.user.PhoneVerified;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.ProductCartUtilsKt;
import com.torvolio.android.base.utils.ApiErrors;
import com.torvolio.android.base.utils.CartFlashMessages;
import com.torvolio.android.base.utils.EventBus;
import com.torvolio.android.base.utils.WishListEvent;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;
import com.torvolio.android.pcf.core.requests.UpdateBopisCartRequest;
import com.torvolio.android.pcf.core.requests.UpdateCartRequest;
import com.torvolio.android.pcf.formatting.ProductSkusKt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds cart, basket, shop, home, wish list, loyalty, ROPIS and store state, each published
 * through its own holder. Each request family keeps one Disposable, and a new call is dropped
 * without any error or event while RxUtils.isActive reports the previous one active.
 * cartDisposable is shared by loadCart, loadCartFromBasket, addToCart, buyNow,
 * addToBopisCart, addCoupon, addToBag and the update and remove paths, so only one of
 * them runs at a time. userDisposable, ropisDisposable and storeDisposable are shared the same way
 * within their groups. loadLoyalty and refreshLoyalty differ: they dispose the running request
 * instead of skipping.
 */
public final class CartViewModel {

    /**
     * The values loyaltyState moves through: LOADING while a loyalty request runs, EMPTY or
     * CONTENT by whether the loaded loyalty has any awards, ERROR when the request fails, and
     * NOT_LOGGED_IN when userStore reports no authenticated user or clearUser runs.
     */
    public enum LoyaltyState {
        LOADING, EMPTY, ERROR, CONTENT, NOT_LOGGED_IN
    }

    /**
     * Remote calls that bypass the Store caches: guest baskets, cart edits, products, stores,
     * ROPIS items, wish lists and the user profile.
     */
    private final TorvolioApi api;

    /**
     * Persisted user state: access token, customer id, preferred and local store, pickup choice,
     * expiration date and the award feature flags. Its authState stream drives loggedIn.
     */
    private final UserDataStore userStore;

    /**
     * Cart cache. loadCart reads it with get, which serves a cached cart if one is held, and
     * loadCartFromBasket reads it with fetch, which goes to the network. Both read under the
     * basket id.
     */
    private final com.nytimes.android.external.store3.base.impl.Store<TorvolioCart, String> cartStore;

    /**
     * Basket cache keyed by the access token. Only loadBasket and refreshBasket read it, and only
     * for a signed-in user; guests go straight to api.getGuestBasket.
     */
    private final com.nytimes.android.external.store3.base.impl.Store<Basket, String> basketStore;

    /**
     * Loyalty cache keyed by the access token. loadLoyalty reads it with get; refreshLoyalty and
     * fetchLoyalty read with fetch and skip the cached value.
     */
    private final com.nytimes.android.external.store3.base.impl.Store<Loyalty, String> loyaltyStore;

    /**
     * Session token holder. clearGuestState empties it with clearToken, while the basket-reset
     * paths (resetSessionStores and the 13032 retry) call clear.
     */
    private final SessionTokenStore tokenStore;

    /**
     * Shop view cache, always read under the single key "shop".
     */
    private final com.nytimes.android.external.store3.base.impl.Store<TorvolioShopView, String> shopViewStore;

    /**
     * Source of social proof for a comma-joined list of product ids.
     */
    private final SchedulingSitevibesApi sitevibesApi;

    /**
     * Bazaarvoice client that loadRatings uses for one bulk average-rating request per product
     * list.
     */
    private final BVConversationsClient bazaarApi;

    /**
     * Subscription to userStore.authState, made in the constructor.
     */
    private Disposable authDisposable;
    private Disposable loyaltyDisposable;
    private Disposable cartDisposable;
    /**
     * Guards clearOnlineRaffleCart apart from cartDisposable, so a raffle clear can run beside a
     * cart request while both write cartLoading.
     */
    private Disposable clearCartDisposable;
    /**
     * Guards addProductWithOptions, which leaves cartLoading untouched.
     */
    private Disposable addToCartDisposable;
    /**
     * Guards applyCouponCode apart from the other cart requests.
     */
    private Disposable couponDisposable;
    private Disposable productDisposable;
    private Disposable storeDisposable;
    private Disposable userDisposable;
    /**
     * Guards loadCartItems.
     */
    private Disposable updateCartDisposable;
    /**
     * Shared by loadWishLists and loadWishList, so a call to either is dropped while the other
     * runs.
     */
    private Disposable wishListDisposable;
    private Disposable recentlyViewedDisposable;
    private Disposable searchDisposable;
    private Disposable recentlyPurchasedDisposable;
    private Disposable ropisDisposable;
    private Disposable myLaunchesDisposable;
    private Disposable shopViewDisposable;
    /**
     * Kept apart from searchSocialProofDisposable, so the recently viewed and search social proof
     * requests can run together.
     */
    private Disposable productSocialProofDisposable;
    private Disposable searchSocialProofDisposable;

    /**
     * Results of deleting an earlier share image and creating the new one in shareProduct.
     */
    private boolean shareDeleted, shareCreated;
    /**
     * Strong reference to the Picasso target. Picasso keeps targets weakly, so without this field
     * the callback could be collected before the image arrives.
     */
    private Target shareTarget;

    /**
     * Master id of the product most recently looked up by buildStyleRequest or
     * buildRequestWithOptions. loadMasterItems and onAddProductSuccess read it after the request
     * finishes, so it holds whichever lookup resolved last.
     */
    private String lastMasterId;

    /**
     * Null until authState first emits or setLoggedOut runs. loadBasket treats null the same as
     * false, so early cart calls take the guest path.
     */
    private final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();

    private final SingleLiveEvent<Boolean> signedIn = new SingleLiveEvent<>();

    /**
     * The cart the screens observe. Set by the cart success paths, by loadCartItems and by
     * clearBag.
     */
    private final MutableLiveData<TorvolioCart> cartLive = new MutableLiveData<>();

    private final MutableLiveData<TorvolioCart> cartChanges = new MutableLiveData<>();

    /**
     * True while a cart request runs. Each request sets it with setValue on the calling thread and
     * posts false when it ends; getCanAddToCart derives from it.
     */
    private final MutableLiveData<Boolean> cartLoading = new MutableLiveData<>();

    private final SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Boolean> dismissEvent = new SingleLiveEvent<>();

    /**
     * The preferred store. getPickupAvailable maps null to false.
     */
    private final MutableLiveData<TorvolioStore> preferredStoreLive = new MutableLiveData<>();

    private final MutableLiveData<TorvolioStore> localStoreLive = new MutableLiveData<>();

    /**
     * Shared error channel for calls that take no error holder of their own. getWishListsByMaster
     * also reports into it.
     */
    private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();

    /**
     * Fires once for each list that addSkuToCart returns. ropisItemsLive, below, keeps the latest
     * list from create, fetch and update alike.
     */
    private final SingleLiveEvent<List<RopisItem>> ropisItemsEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Boolean> ropisSuccessEvent = new SingleLiveEvent<>();

    private final MutableLiveData<List<RopisItem>> ropisItemsLive = new MutableLiveData<>();

    /**
     * Set together with secondRopisEvent by setRopisEvents, so two observers can each consume the
     * same value once.
     */
    private final SingleLiveEvent<Boolean> firstRopisEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Boolean> secondRopisEvent = new SingleLiveEvent<>();

    private final MutableLiveData<TorvolioCart> cartResult = new MutableLiveData<>();

    private  final MutableLiveData<Loyalty> loyaltyLive = new MutableLiveData<>();

    /**
     * Holds no value until the first loyalty call or clearUser sets it.
     */
    private  final MutableLiveData<LoyaltyState> loyaltyState = new MutableLiveData<>();
    private boolean storeSelected;

    /**
     * Starts with the persisted pickup choice, so getPickupEnabled has a value before
     * setStoreEnabled is ever called.
     */
    private final MutableLiveData<Boolean> pickupEnabled;

    /**
     * Parsed from userStore on each auth emission while the user is signed in, and null while
     * signed out. setExpirationDate writes both this holder and the store.
     */
    private final MutableLiveData<org.threeten.bp.ZonedDateTime> expirationDate = new MutableLiveData<>();

    /**
     * Result of loadStoreById; clearStoreById posts null to it.
     */
    private final MutableLiveData<TorvolioStore> storeById = new MutableLiveData<>();

    private final MutableLiveData<TorvolioStore> storeByNumber = new MutableLiveData<>();

    private final MutableLiveData<List<PCFNavigationItem>> navigationItems = new MutableLiveData<>();

    /**
     * Carries one of the shared CategoryResultViewState constants, with data or an error attached
     * to that constant before it is posted.
     */
    private final MutableLiveData<CategoryResultViewState> shopState = new MutableLiveData<>();

    private final MutableLiveData<List<TorvolioShortProduct>> recentlyViewedLive = new MutableLiveData<>();

    private final MutableLiveData<List<TorvolioShortProduct>> searchResultsLive = new MutableLiveData<>();

    /**
     * Pair of a list position and a map from product id to average overall rating, for the
     * recently viewed products.
     */
    private final MutableLiveData<Pair<Integer, Map<String, Float>>> productRatings = new MutableLiveData<>();

    private final MutableLiveData<SocialProof> productSocialProof = new MutableLiveData<>();

    /**
     * Same shape as productRatings, for the search products.
     */
    private final MutableLiveData<Pair<Integer, Map<String, Float>>> searchRatings = new MutableLiveData<>();

    private final MutableLiveData<SocialProof> searchSocialProof = new MutableLiveData<>();

    /**
     * Pair of the first unconfirmed launch and the number of unconfirmed launches, or null when
     * there are none or the request failed.
     */
    private final MutableLiveData<Pair<ShortMyLaunchProduct, Integer>> myLaunch = new MutableLiveData<>();

    private final MutableLiveData<Throwable> recentlyViewedError = new MutableLiveData<>();

    private final MutableLiveData<Throwable> searchError = new MutableLiveData<>();

    /**
     * Emptied by resetHomeLists and then replaced by the list onRecentlyPurchased receives.
     */
    private final MutableLiveData<List<RecentlyPurchasedProducts>> recentlyPurchasedLive = new MutableLiveData<>();

    private final MutableLiveData<Throwable> recentlyPurchasedError = new MutableLiveData<>();

    private final MutableLiveData<Throwable> shortProductsError = new MutableLiveData<>();

    /**
     * Receives the written share image from shareProduct.
     */
    private MutableLiveData<File> shareFile = new MutableLiveData<>();

    private final MutableLiveData<Boolean> shareLoading = new MutableLiveData<>();

    /**
     * Public and mutable, so screens can also write it directly. loadWishList sets it from the
     * API, and clearFavorites empties it.
     */
    public final MutableLiveData<List<WishListItem>> wishListItems = new MutableLiveData<>();

    private final MutableLiveData<Boolean> couponApplied = new MutableLiveData<>();

    private final MutableLiveData<Boolean> wishListLoading = new MutableLiveData<>();

    private final MutableLiveData<Boolean> listLoading = new MutableLiveData<>();

    /**
     * Plain lists, not LiveData. Pairs are appended as results arrive, and each index is a
     * position in the recently purchased list.
     */
    private final List<Pair<Integer, List<TorvolioStyliticsOutfit>>> outfitPairs = new ArrayList<>();

    /**
     * Filled by onShortProducts as each loadShortProducts answer comes in, in arrival order rather
     * than index order.
     */
    private final List<Pair<Integer, List<TorvolioShortProduct>>> shortProductPairs = new ArrayList<>();

    /**
     * Wires the caches and clients, then subscribes to the auth stream for the lifetime of this
     * object. For each emission, onLoggedInChanged runs in doOnNext before setLoggedIn receives
     * the value, so expirationDate already matches the new state when observers of loggedIn hear
     * of the change.
     */
    public CartViewModel(TorvolioApi api, UserDataStore userStore, SessionTokenStore tokenStore, com.nytimes.android.external.store3.base.impl.Store<TorvolioCart, String> cartStore, com.nytimes.android.external.store3.base.impl.Store<Basket, String> basketStore, com.nytimes.android.external.store3.base.impl.Store<Loyalty, String> loyaltyStore, com.nytimes.android.external.store3.base.impl.Store<TorvolioShopView, String> shopViewStore, SchedulingSitevibesApi sitevibesApi, BVConversationsClient bazaarApi) {
        this.api = api;
        this.userStore = userStore;
        this.cartStore = cartStore;
        this.basketStore = basketStore;
        this.loyaltyStore = loyaltyStore;
        this.tokenStore = tokenStore;
        this.shopViewStore = shopViewStore;
        this.sitevibesApi = sitevibesApi;
        this.bazaarApi = bazaarApi;
        // Seeds the pickup holder from the persisted choice.
        this.pickupEnabled = new MutableLiveData<>(userStore.isStorePickup());

        if (!RxUtils.isActive(this.authDisposable)) {
            // The AuthSchedulers transformer decides which threads the emissions and both handlers
            // run on.
            this.authDisposable = userStore.authState
                    .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                    .doOnNext((Boolean loggedIn) -> this.onLoggedInChanged(userStore, loggedIn))
                    .subscribe(this::setLoggedIn, CartViewModel::logAuthError);
        }
    }

    /**
     * A change from signed out to signed in raises signedIn once, after loggedIn holds it; the
     * state read at start is no such change.
     */
    private void setLoggedIn(Boolean value) {
        // Boolean.FALSE.equals is false for a null earlier value, so the first emission never
        // raises signedIn. For example, null then true gives no event, while false then true gives
        // one.
        boolean signingIn = value && Boolean.FALSE.equals(this.loggedIn.getValue());
        this.loggedIn.setValue(value);
        if (signingIn) {
            this.signedIn.setValue(true);
        }
    }

    /**
     * Mirrors the persisted expiration into expirationDate on each auth emission: parsed when the
     * user is signed in and a value is stored, and null otherwise. A stored string that
     * ZonedDateTime.parse rejects throws inside doOnNext, which ends the auth subscription through
     * logAuthError.
     */
    private void onLoggedInChanged(UserDataStore userStore, Boolean loggedIn) throws Exception {
        if(loggedIn) {
            String storedDate = userStore.getExpirationDate();
            org.threeten.bp.ZonedDateTime expiration = null;
            if(storedDate != null) {
                // ZonedDateTime.parse with no formatter expects ISO zoned text, such as an offset
                // and zone after the local date-time.
                expiration = org.threeten.bp.ZonedDateTime.parse(storedDate);
            }
            this.expirationDate.setValue(expiration);
        } else {
            this.expirationDate.setValue((org.threeten.bp.ZonedDateTime) null);
        }
    }
    /**
     * Called when the auth stream fails. RxJava ends a subscription after onError, so loggedIn
     * stops following authState from then on.
     */
    private static void logAuthError(Throwable e) throws Exception {
        timber.log.Timber.e(e, "Error getting user auth state.");
    }

    public final LiveData<Boolean> getListLoading() {
        return this.listLoading;
    }

    public final void setListLoading(Boolean newValue) {
        this.listLoading.setValue(newValue);
    }

    public final void clearFavorites() {
        // Observers get an empty list, not null.
        this.wishListItems.setValue(new ArrayList());
    }

    /**
     * The signed-in user's loyalty goes with the user.
     */
    public final void clearUser() {
        this.loyaltyLive.setValue((Loyalty) null);
        this.loyaltyState.setValue(LoyaltyState.NOT_LOGGED_IN);
    }

    /**
     * Publishes an empty cart (observers read its counts and items) and forgets the cached basket
     * and cart. Like a cart the backend sends, it has a list of adjustments (the awards list reads
     * it) and one shipment, with no address or option: after a raffle win is paid, the result
     * screen's cost summary binds this cart and reads the first shipment.
     */
    public final void clearBag() {
        this.cartLive.setValue(new TorvolioCart(new ArrayList<>(), null, new ArrayList<>(), null, null, 0, 0, new ArrayList<>(),
                new ArrayList<>(Collections.singletonList(new TorvolioShipment("", null, null))), 0.0, null, null, 0.0,
                null, "", null, null, null, null, null, null));
        // Both caches are emptied after the empty cart is published, so the next basket or cart
        // read goes back to the network.
        this.basketStore.clear();
        this.cartStore.clear();
    }

    public final void clearLaunches() {
        this.myLaunch.setValue((Pair<ShortMyLaunchProduct, Integer>) null);
    }

    public final void clearOrders() {
        // Empties the recently purchased list, the outfit pairs and the tagged-product pairs
        // together.
        this.resetHomeLists();
    }

    /**
     * Drops every cached store, so the next calls fetch again. The home screen calls this on each
     * start: a guest's basket token stays, and with it the basket, from one start to the next
     * (log-out drops the token itself).
     */
    public final void clearSession() {
        this.basketStore.clear();
        this.cartStore.clear();
        this.loyaltyStore.clear();
        this.shopViewStore.clear();
    }

    /**
     * Login drops the guest's basket token and the cached stores.
     */
    public final void clearGuestState() {
        this.tokenStore.clearToken();
        this.clearSession();
    }

    public final void clearCart() {
        this.clearBag();
    }

    /**
     * Rewards are the signed-in user's loyalty, which clearUser drops.
     */
    public final void clearRewards() {
        this.clearUser();
    }

    public final void setLoggedOut(Boolean loggedOut) {
        // Writes loggedIn directly and skips setLoggedIn, so no signedIn event is raised here. The
        // next authState emission overwrites it; for example, setLoggedOut(true) followed by an
        // auth emission of true does raise signedIn.
        this.loggedIn.setValue(!loggedOut);
    }

    public final LiveData<Boolean> isLoggedIn() {
        return this.loggedIn;
    }

    public final LiveData<Boolean> getLoadingEvent() {
        return (LiveData<Boolean>) this.loadingEvent;
    }

    public final LiveData<Boolean> getDismissEvent() {
        return (LiveData<Boolean>) this.dismissEvent;
    }

    public MutableLiveData<File> getShareFile() {
        return shareFile;
    }

    /**
     * Reloads the cart and the reservations with the shared error event. Both the cart chain and
     * the ROPIS fetch set cartLoading to true and reset it to false when they end.
     */
    public void refresh() {
        this.loadCart(this.errorEvent);
        this.fetchRopisItems(this.cartLoading, this.userStore.getAccessToken(), this.errorEvent);
    }

    public final void setLoading(boolean isLoading) {
        this.loadingEvent.setValue((isLoading));
    }

    public final void setDismiss(boolean dismiss) {
        this.dismissEvent.setValue((dismiss));
    }

    public void setNavigationItems(List<PCFNavigationItem> items) {
        this.navigationItems.setValue(items);
    }

    public final LiveData<Boolean> getRopisSuccessEvent() {
        return this.ropisSuccessEvent;
    }

    public final void setRopisSuccess(boolean success) {
        this.ropisSuccessEvent.setValue((success));
    }

    public final LiveData<List<TorvolioShortProduct>> getHistoryProducts() {
        return this.recentlyViewedLive;
    }

    public final LiveData<List<RecentlyPurchasedProducts>> getRecentPurchases() {
        return this.recentlyPurchasedLive;
    }

    /**
     * Returns the list itself, not a copy. resetHomeLists and onRecentlyPurchased clear and refill
     * it in place.
     */
    public final List<Pair<Integer, List<TorvolioStyliticsOutfit>>> getOutfits() {
        return this.outfitPairs;
    }

    /**
     * Returns the list itself, which onShortProducts appends to as answers arrive.
     */
    public final List<Pair<Integer, List<TorvolioShortProduct>>> getTaggedProducts() {
        return this.shortProductPairs;
    }

    public final LiveData<Throwable> getHistoryError() {
        return this.recentlyViewedError;
    }

    public final LiveData<Boolean> isSignedIn() {
        return this.signedIn;
    }

    public final LiveData<Loyalty> loyaltyLiveData() {
        return this.loyaltyLive;
    }

    public final LiveData<List<WishListItem>> wishListLiveData() {
        return this.wishListItems;
    }

    public final LiveData<TorvolioStore> storeLiveData() {
        return this.preferredStoreLive;
    }

    public final LiveData<Throwable> getSearchError() {
        return this.searchError;
    }

    public final LiveData<List<TorvolioShortProduct>> getShortProducts() {
        return this.searchResultsLive;
    }

    public final LiveData<Pair<Integer, Map<String, Float>>> getOutfitScores() {
        // Ratings of the recently viewed products, the ones loadRatings publishes with isProduct
        // true.
        return this.productRatings;
    }
    /**
     * Social proof for the recently viewed products.
     */
    public final LiveData<SocialProof> getSocialInfo() { return productSocialProof; }
    public final LiveData<Pair<Integer, Map<String, Float>>> getStyleScores() {
        // Ratings of the search products, published by loadRatings with isProduct false.
        return this.searchRatings;
    }

    /**
     * Social proof for the search products.
     */
    public final LiveData<SocialProof> getSocialProof() { return searchSocialProof; }

    public final LiveData<TorvolioCart> getCart() {
        return cartLive;
    }

    public final LiveData<TorvolioStore> getPreferredStore() {
        return (LiveData<TorvolioStore>) this.preferredStoreLive;
    }

    public final LiveData<TorvolioStore> getLocalStore() {
        return (LiveData<TorvolioStore>) this.localStoreLive;
    }

    public final LiveData<List<RopisItem>> getRopisItemsEvent() {
        // A single-shot holder, fired only by addSkuToCart.
        return ropisItemsEvent;
    }

    /**
     * The reserved items as last created, fetched or updated.
     */
    public final LiveData<List<RopisItem>> getRopisItems() {
        return ropisItemsLive;
    }

    public final LiveData<Pair<ShortMyLaunchProduct, Integer>> getLaunchPosition() { return this.myLaunch; }

    public final LiveData<Boolean> getFirstRopisEvent() {
        return this.firstRopisEvent;
    }

    public final LiveData<Boolean> getSecondRopisEvent() {
        return this.secondRopisEvent;
    }

    public final LiveData<List<RopisItem>> getRopisItemsLive() {
        // The same holder getRopisItems returns.
        return ropisItemsLive;
    }

    public final void clearRopisItems() {
        // Publishes an empty list rather than null.
        ropisItemsLive.setValue(new ArrayList());
    }

    public void reloadCart() {
        // The same as loadCart with the shared error event, and dropped while another cart request
        // runs.
        this.loadCart(this.errorEvent);
    }

    public void refreshCart() {
        this.reloadCart();
    }

    public final MutableLiveData<TorvolioStore> getStoreByIdLive() {
        return this.storeById;
    }

    public final MutableLiveData<TorvolioStore> getStoreByNumberLive() {
        return this.storeByNumber;
    }

    public final void clearStoreById() {
        // postValue applies the null later on the main thread, so a setValue made before that runs
        // is overwritten by it.
        this.storeById.postValue((TorvolioStore) null);
    }

    public final LiveData<List<WishListItem>> getWishList() {
        return wishListItems;
    }

    public final LiveData<Boolean> getCouponApplied() { return couponApplied; }

    public final LiveData<Boolean> getCartLoading() { return cartLoading; }

    public final LiveData<Loyalty> getLoyalty() {
        return this.loyaltyLive;
    }

    public final MutableLiveData<org.threeten.bp.ZonedDateTime> getExpirationDate() { return this.expirationDate; }

    public final MutableLiveData<CategoryResultViewState> getCategoryResult() { return this.shopState; }

    public final SingleErrorLiveEvent getErrorEvent() { return errorEvent; }

    /**
     * The product page reads the shared error event under this name.
     */
    public final SingleErrorLiveEvent getProgress() { return errorEvent; }

    /**
     * The store the product page offers pickup from is the preferred store.
     */
    public final LiveData<TorvolioStore> getSelectedStore() { return this.preferredStoreLive; }

    /**
     * Pickup can be offered once a preferred store is set.
     */
    public final LiveData<Boolean> getPickupAvailable() {
        // Each call builds a new mapped LiveData, which follows the preferred store only while it
        // is observed.
        return Transformations.map(this.preferredStoreLive, store -> store != null);
    }

    /**
     * The store-pickup choice, as setStoreEnabled last wrote it.
     */
    public final LiveData<Boolean> getPickupEnabled() { return this.pickupEnabled; }

    /**
     * Adding is allowed while no cart request is running.
     */
    public final LiveData<Boolean> getCanAddToCart() {
        // A null cartLoading, before any cart request has run, counts as not loading, so adding is
        // allowed.
        return Transformations.map(this.cartLoading, loading -> !Boolean.TRUE.equals(loading));
    }

    /**
     * Wish lists belong to a signed-in user.
     */
    public final LiveData<Boolean> getWishListEnabled() { return this.loggedIn; }

    public final LiveData<LoyaltyState> getLoyaltyState() {
        return this.loyaltyState;
    }

    public void setExpirationDate(org.threeten.bp.ZonedDateTime dateTime) {
        // Persists, then publishes. onLoggedInChanged re-reads the persisted form on each later
        // auth emission.
        this.userStore.setExpirationDate(dateTime);
        this.expirationDate.setValue(dateTime);
    }

    public final String getCartId() {
        TorvolioCart cart = this.cartLive.getValue();
        // Null until a cart has been published.
        return cart != null ? cart.getId() : null;
    }

    public final String getSessionId() {
        TorvolioCart cart = this.cartLive.getValue();
        // The id of the first shipment, or null with no cart or no shipments. clearBag's
        // placeholder cart has one shipment, so after clearBag this returns that shipment's id,
        // not null.
        if (cart != null && !cart.getShipments().isEmpty()) {
            return cart.getShipments().get(0).getId();
        }
        return null;
    }

    private io.reactivex.Single<Basket> loadBasket() {
        // loggedIn is read when this method is called, not when the returned Single is subscribed.
        // A chain built before auth emits keeps the guest path.
        Boolean isAuthenticated = this.loggedIn.getValue();
        if(isAuthenticated != null && isAuthenticated) {
            // A signed-in user's basket comes from the cache under the access token (the empty
            // form when there is none), and is fetched only when nothing is cached.
            return this.basketStore.get(this.userStore.getAccessTokenOrEmpty());
        } else {
            // Guests, including the case where loggedIn is still null, get a basket from the API
            // on every call.
            return this.api.getGuestBasket();
        }
    }

    /**
     * Like loadBasket, but fetch skips the cached basket for a signed-in user; a guest takes the
     * same API call either way.
     */
    private io.reactivex.Single<Basket> refreshBasket() {
        Boolean isAuthenticated = this.loggedIn.getValue();
        if(isAuthenticated != null && isAuthenticated) {
            return this.basketStore.fetch(this.userStore.getAccessTokenOrEmpty());
        } else {
            return this.api.getGuestBasket();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // SHOP
    // ---------------------------------------------------------------------------------------------

    public void reloadNavigation() {
        if(!RxUtils.isActive(this.shopViewDisposable)) {
            // Reads the shop view through the cache. When the request ends, SUCCESS_STATE carrying
            // the view or ERROR_STATE carrying the error is posted.
            this.shopViewDisposable = this.shopViewStore.get("shop")
                    .doOnEvent(this::onShopLoadStart)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onShopLoaded, this::onShopLoadError);
        }
    }

    public void refreshShop() {
        if(!RxUtils.isActive(this.shopViewDisposable)) {
            // Same flow as reloadNavigation, but fetch goes to the network instead of returning
            // the cached view.
            this.shopViewDisposable = this.shopViewStore.fetch("shop")
                    .doOnEvent(this::onShopRefreshStart)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onShopRefreshed, this::onShopRefreshError);
        }
    }

    private void onShopLoadStart(TorvolioShopView _1, Throwable _2) throws Exception {
        this.shopState.postValue(CategoryResultViewState.LOADING_STATE);
    }

    private void onShopRefreshStart(TorvolioShopView _1, Throwable _2) throws Exception {
        this.shopState.postValue(CategoryResultViewState.LOADING_STATE);
    }

    private void onShopLoaded(TorvolioShopView shopView) throws Exception {
        // SUCCESS_STATE is a shared constant: setData changes it in place, so anything holding
        // that constant sees the newest data.
        CategoryResultViewState.SUCCESS_STATE.setData(shopView);
        this.shopState.postValue(CategoryResultViewState.SUCCESS_STATE);
    }

    private void onShopRefreshed(TorvolioShopView shopView) throws Exception {
        CategoryResultViewState.SUCCESS_STATE.setData(shopView);
        this.shopState.postValue(CategoryResultViewState.SUCCESS_STATE);
    }

    private void onShopLoadError(Throwable error) throws Exception {
        // ERROR_STATE is shared the same way, and setError replaces the error it carries.
        CategoryResultViewState.ERROR_STATE.setError(error);
        this.shopState.postValue(CategoryResultViewState.ERROR_STATE);
    }

    private void onShopRefreshError(Throwable error) throws Exception {
        CategoryResultViewState.ERROR_STATE.setError(error);
        this.shopState.postValue(CategoryResultViewState.ERROR_STATE);
    }

    // ---------------------------------------------------------------------------------------------
    // CART
    // ---------------------------------------------------------------------------------------------

    public void clearOnlineRaffleCart() {
        // Deletes the current basket and loads a fresh one through loadBasketWithRecovery. The
        // result is only logged: cartLive keeps its old value.
        if(!RxUtils.isActive(this.clearCartDisposable)) {
            this.cartLoading.setValue((true));
            this.clearCartDisposable = loadBasketWithRecovery()
                    .doOnEvent(this::onClearCartFinally)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(CartViewModel::logClearCartSuccess, CartViewModel::logClearCartError);
        }
    }

    private void onClearCartFinally(Basket _1, Throwable _2) throws Exception {
        // doOnEvent sits upstream of the scheduler transform and may run off the main thread.
        // postValue can be called from any thread, and it runs on success and failure alike.
        this.cartLoading.postValue((false));
    }

    private static void logClearCartSuccess(Basket clearedCart) throws Exception {
        timber.log.Timber.d("Cart cleared");
    }

    private static void logClearCartError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error clearing online raffle cart");
    }

    // ---------------------------------------------------------------------------------------------
    // USER
    // ---------------------------------------------------------------------------------------------
    public void updateUser(UpdateUserRequest request, MutableLiveData<Boolean> userLoading, MutableLiveData<Boolean> dismissLoading, SingleLiveEvent<Boolean> userUpdatedEvent, SingleErrorLiveEvent updateError, boolean requiresRefresh) {
        // Shares userDisposable with loadUserInfo and fetchUserWithOptions, so it is dropped while
        // either runs. Both loading flags are reset on either outcome. Success raises
        // userUpdatedEvent, and failure goes to updateError.
        if(!RxUtils.isActive(this.userDisposable)) {
            userLoading.setValue((true));
            // requiresRefresh is passed to the API unchanged.
            this.userDisposable = api.updateUser(userStore.getAccessToken(), request, requiresRefresh)
                    .doOnEvent((UserInfo info, Throwable t) -> resetUpdateLoading(dismissLoading, userLoading, info, t))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe((info) -> onUserUpdated(userUpdatedEvent, info), (error) -> onUserUpdateError(updateError, error));
        }
    }

    private static void resetUpdateLoading(MutableLiveData userLoading, MutableLiveData dismissLoading, UserInfo info, Throwable t) throws Exception {
        // Both flags go false, whichever order they arrive in.
        userLoading.postValue((false));
        dismissLoading.postValue((false));
    }

    private static void onUserUpdated(SingleLiveEvent userUpdatedEvent, UserInfo info) throws Exception {
        userUpdatedEvent.setValue((true));
    }

    private static void onUserUpdateError(SingleErrorLiveEvent updateError, Throwable error) throws Exception {
        // A null updateError is accepted; the failure is then neither shown nor logged.
        if(updateError != null) {
            updateError.setValue(error);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // HOME
    // ---------------------------------------------------------------------------------------------

    public void refreshHome() {
        // Clears the home lists, then starts three independent requests. Each one is skipped on
        // its own if it is already running, and their results can arrive in any order.
        this.resetHomeLists();
        this.loadRecentlyViewed();
        this.loadSearch();
        this.reloadPurchases();
    }

    public void refreshMyLaunches() {
        // The earlier launch is cleared even when the request below is skipped because one is
        // already running.
        myLaunch.setValue((Pair<ShortMyLaunchProduct, Integer>) null);

        if(!RxUtils.isActive(myLaunchesDisposable)) {
            myLaunchesDisposable = api
                    .getMyLaunchProducts(userStore.getAccessTokenOrEmpty())
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onMyLaunches, this::onMyLaunchesError);
        }
    }

    private void onMyLaunches(List<ShortMyLaunchProduct> myLaunches) throws Exception {
        // blockingFirst returns at once because the Observable is built from an in-memory list and
        // emits synchronously. For example, three launches where the first and third are
        // UNCONFIRMED publish (first, 2).
        List<ShortMyLaunchProduct> unconfirmedLaunches = filterUnconfirmed(myLaunches).blockingFirst();
        myLaunch.setValue(!unconfirmedLaunches.isEmpty() ?
                Pair.create(unconfirmedLaunches.get(0), unconfirmedLaunches.size()) : null);
    }

    private void onMyLaunchesError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "error getting my launches for user");
        // A failure publishes null, the same as having no unconfirmed launches.
        myLaunch.setValue((Pair<ShortMyLaunchProduct, Integer>) null);
    }

    private io.reactivex.Observable<List<ShortMyLaunchProduct>> filterUnconfirmed(List<ShortMyLaunchProduct> launches) {
        // Keeps the launches whose win state is UNCONFIRMED, in input order, and emits them as one
        // list, which is empty if none match.
        return io.reactivex.Observable.fromIterable(launches)
                .filter((io.reactivex.functions.Predicate<ShortMyLaunchProduct>) CartViewModel::isUnconfirmed)
                .toList()
                .toObservable();
    }

    private static boolean isUnconfirmed(ShortMyLaunchProduct launch) throws Exception {
        return launch.getWinState() == RaffleTimelineUserStatus.UNCONFIRMED;
    }

    public void loadRecentlyViewed() {
        if(!RxUtils.isActive(recentlyViewedDisposable)) {
            // Errors go to recentlyViewedError. A response with null products publishes nothing
            // and starts no rating or social proof request.
            this.recentlyViewedDisposable = this.api.getRecentlyViewed(this.userStore.getAccessToken())
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onRecentlyViewed, recentlyViewedError::setValue);
        }
    }

    private void onRecentlyViewed(RecentlyViewedProduct recentlyViewedProducts) throws Exception {
        if(recentlyViewedProducts.getProducts() != null) {
            recentlyViewedLive.setValue(recentlyViewedProducts.getProducts());
            // Ratings for this list use position 0 and land in productRatings, and social proof
            // goes to productSocialProof.
            loadRatings(recentlyViewedProducts.getProducts(), 0, true);
            loadSocialProof(recentlyViewedProducts.getProducts());
        }
    }

    public void reloadPurchases() {
        if(RxUtils.isActive(this.recentlyPurchasedDisposable)) {
            return;
        }
        // The second argument, true, is passed to the API unchanged.
        this.recentlyPurchasedDisposable = this.api.getRecentlyPurchased(this.userStore.getAccessToken(), true)
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .subscribe(this::onRecentlyPurchased, recentlyPurchasedError::setValue);
    }

    /**
     * Resets the home lists, publishes the purchases, then handles each purchase by its index. A
     * purchase with outfits adds (index, outfits) at once; otherwise, when its product has an id
     * and a non-empty master id, short products are requested for that index. For example,
     * [purchase with 2 outfits, purchase without] adds (0, outfits) now and (1, products) when
     * that answer arrives.
     */
    private void onRecentlyPurchased(List<RecentlyPurchasedProducts> recentlyPurchasedProducts) throws Exception {
        if(recentlyPurchasedProducts != null) {
            this.resetHomeLists();
            this.recentlyPurchasedLive.setValue(recentlyPurchasedProducts);

            for(int i = 0; i < recentlyPurchasedProducts.size(); i++) {
                if(recentlyPurchasedProducts.get(i).getOutfits() != null && !recentlyPurchasedProducts.get(i).getOutfits().isEmpty())
                    this.outfitPairs.add(new Pair(i, recentlyPurchasedProducts.get(i).getOutfits()));
                else if (null != recentlyPurchasedProducts.get(i).getProduct().getId() && !recentlyPurchasedProducts.get(i).getProduct().getMasterId().isEmpty()) {
                    // Every qualifying purchase starts its own request, and they all run at once.
                    loadShortProducts(recentlyPurchasedProducts.get(i).getProduct().getMasterId(), i);
                }
            }
        }
    }

    private void resetHomeLists() {
        // An immutable empty list, which later code replaces rather than adds to.
        this.recentlyPurchasedLive.setValue(Collections.emptyList());
        this.outfitPairs.clear();
        this.shortProductPairs.clear();
    }

    public void loadShortProducts(String masterId, int position) {
        // No Disposable is kept, so there is no isActive guard and repeated calls all run.
        this.api.getShortProducts(masterId)
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .subscribe(products -> onShortProducts(position, products), shortProductsError::setValue);
    }

    private void onShortProducts(int position, List<TorvolioShortProduct> shortProductList) throws Exception {
        // Null or empty answers add nothing, so that position simply has no pair.
        if(shortProductList != null && !shortProductList.isEmpty()) {
            this.shortProductPairs.add(new Pair(position, shortProductList));
        }
    }

    public void loadSearch() {
        if(!RxUtils.isActive(searchDisposable)) {
            // Errors go to searchError, and the answer to onSearchResults.
            this.searchDisposable = this.api.getSearchProducts(this.userStore.getAccessToken())
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onSearchResults, searchError::setValue);
        }
    }

    private void onSearchResults(TorvolioProductSearch productSearch) throws Exception {
        if(productSearch.getProducts() != null) {
            searchResultsLive.setValue(productSearch.getProducts());
            // Position 0 with isProduct false sends these ratings to searchRatings.
            loadRatings(productSearch.getProducts(), 0, false);
            loadSearchSocialProof(productSearch.getProducts());
        }
    }

    /**
     * Sends one bulk request for every product id in the list and publishes a map from product id
     * to average overall rating, paired with the given position, to productRatings when isProduct
     * is true and to searchRatings otherwise. Failures are only logged. The callback is not tied
     * to a Disposable, so a result can still arrive after the caller has moved on.
     */
    public void loadRatings(List<TorvolioShortProduct> products, int position, boolean isProduct) {
        List<String> productIds = new ArrayList<String>();
        for( TorvolioShortProduct product : products) { productIds.add(product.getId());}

        BulkRatingsRequest ratingsRequest = new BulkRatingsRequest.Builder(productIds, BulkRatingOptions.StatsType.Reviews).build();

        bazaarApi.prepareCall(ratingsRequest).loadAsync(new ConversationsDisplayCallback<BulkRatingsResponse>() {
            @Override
            public void onSuccess(BulkRatingsResponse bulkRatingsResponse) {
                try {
                    Map<String, Float> productRatingMap = new HashMap<>();
                    // Any exception while reading the response is caught below, and then neither
                    // holder changes.
                    int size = bulkRatingsResponse.getTotalResults();
                    for(int i = 0; i < size; i++) {
                        Statistics result = bulkRatingsResponse.getResults().get(i);
                        ProductStatistics reviewStatistics = result.getProductStatistics();
                        // When a product id appears twice, the later rating replaces the earlier
                        // one.
                        productRatingMap.put(reviewStatistics.getProductId(), reviewStatistics.getReviewStatistics().getAverageOverallRating());
                    }

                    if(isProduct) {
                        productRatings.setValue(new Pair(position, productRatingMap));
                    } else {
                        searchRatings.setValue(new Pair(position, productRatingMap));
                    }
                } catch(Exception e) { timber.log.Timber.e(e, "Error on success of ratings"); }
            }

            @Override
            public void onFailure(BazaarException e) {
                timber.log.Timber.e(e,"Error loading ratings");
            }
        });

    }
    private void loadSocialProof(List<TorvolioShortProduct> products) {
        String idString;

        // Skipped while an earlier request runs, so a second list that arrives meanwhile gets no
        // social proof. The platform is always "Android" and the type "products".
        if(!RxUtils.isActive(this.productSocialProofDisposable)) {
            idString = joinIds(products);
            productSocialProofDisposable = sitevibesApi
                    .getSocialProof("Android", "products", idString)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(productSocialProof::setValue, CartViewModel::logSocialProofError);
        }
    }

    private static void logSocialProofError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "Error loading Social Proof");
    }

    private void loadSearchSocialProof(List<TorvolioShortProduct> products) {
        String idString;

        // Kept apart from loadSocialProof so search and recently viewed lists do not block each
        // other; results go to searchSocialProof.
        if(!RxUtils.isActive(this.searchSocialProofDisposable)) {
            idString = joinIds(products);
            searchSocialProofDisposable = sitevibesApi
                    .getSocialProof("Android", "products", idString)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(searchSocialProof::setValue, CartViewModel::logSearchSocialProofError);
        }
    }

    private static void logSearchSocialProofError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "Error loading Social Proof");
    }

    /**
     * Joins the product ids with commas: ids a, b and c give "a,b,c", one id gives just that id,
     * and an empty list gives an empty string.
     */
    private String joinIds(List<TorvolioShortProduct> products) {
        StringBuilder builder = new StringBuilder();
        for(TorvolioShortProduct product : products) {
            if(builder.toString().isEmpty()) { builder.append(product.getId()); }
            else {
                builder.append(",");
                builder.append(product.getId());
            }
        }
        return builder.toString();
    }

    // ---------------------------------------------------------------------------------------------

    public void loadUserInfo(MutableLiveData<UserInfo> userLive,
                          MutableLiveData<Boolean> listLoading,
                          MutableLiveData<Boolean> userLoading) {
        // Runs only when no user request is active and userLive holds no user yet, so a screen
        // that already has one does not refetch.
        if(!RxUtils.isActive(this.userDisposable) && userLive.getValue() == null) {
            userLoading.setValue((true));
            listLoading.setValue((true));

            // doOnSuccess comes before doOnEvent, so the user is remembered for the getters below
            // before the loading flags are reset. Failures go to the shared errorEvent.
            this.userDisposable = this.api.getUser(this.userStore.getAccessToken())
                    .doOnSuccess(this::rememberUser)
                    .doOnEvent((UserInfo info, Throwable throwable) -> resetFetchLoading(userLoading, listLoading, info, throwable))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(userLive::setValue, this.errorEvent::setValue);
        }
    }

    private static void resetFetchLoading(MutableLiveData userLoading, MutableLiveData listLoading, UserInfo info, Throwable throwable) throws Exception {
        userLoading.postValue((false));
        listLoading.postValue((false));
    }

    /**
     * Fetches the user from the API. If {@code showError} is true, errors are posted to the error
     * event; otherwise they are only logged.
     */
    public void fetchUserWithOptions(MutableLiveData<UserInfo> userLive, MutableLiveData<Boolean> listLoading, MutableLiveData<Boolean> userLoading,
                                       boolean useStubServer, boolean showError) {
        if(!RxUtils.isActive(this.userDisposable)) {
            userLoading.setValue((true));
            listLoading.setValue((true));

            // Unlike loadUserInfo, this refetches even when userLive has a value, and it does not
            // remember the user, so getFirstName and the related getters keep the earlier one.
            // useStubServer is passed on unchanged.
            this.userDisposable = this.api.getUserDetails(this.userStore.getAccessToken(), useStubServer)
                    .doOnEvent((UserInfo info, Throwable error) -> resetFetchLoadingWithOptions(userLoading, listLoading, info, error))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(userLive::setValue,
                            (error) -> onFetchUserError(showError, error));
        }
    }

    private static void resetFetchLoadingWithOptions(MutableLiveData userLoading, MutableLiveData listLoading, UserInfo info, Throwable error) throws Exception {
        userLoading.postValue((false));
        listLoading.postValue((false));
    }

    private void onFetchUserError(boolean showError, Throwable error) throws Exception {
        if(showError) {
            this.errorEvent.setValue(error);
        } else {
            timber.log.Timber.e(error, "Error fetch user details");
        }
    }

    /**
     * Adds one unit of the named size of a style. The basket is deleted and loaded again
     * (loadBasketWithRecovery), the product is looked up by style, and zipWith waits for both. The
     * sku matching the size becomes a one-item request, and the cart the API returns is published
     * and addSuccess raised.
     */
    public void addToBag(SingleLiveEvent<Boolean> addSuccess,
                                  SingleErrorLiveEvent error,
                                  String masterId,
                                  String size) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = loadBasketWithRecovery()
                    .zipWith(this.api.getProductByStyle(masterId, this.userStore.getAccessToken())
                            .map((TorvolioProduct product) -> this.buildRequestForSize(size, masterId, product)), Pair::create)
                    .flatMap((io.reactivex.functions.Function<Pair<Basket, AddToCartRequest>, SingleSource<TorvolioCart>>) pair -> this.api.addToCart(pair.first.getBasketId(), pair.second))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(refreshCartRetry())
                    .doOnEvent(this::onAddByStyleFinished)
                    .subscribe((cart) -> this.onAddByStyleSuccess(addSuccess, cart), error::setValue);
        }
    }

    private AddToCartRequest buildRequestForSize(String size, String masterId, TorvolioProduct product) throws Exception {
        // The request's product id is the master id the caller passed, and its quantity is always
        // 1.
        return buildCartRequest(masterId, ProductCartUtilsKt.findSkuBySize(product,size).getId(), 1);
    }

    private void onAddByStyleFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onAddByStyleSuccess(SingleLiveEvent<Boolean> addSuccess, TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);
        // Drops the cached cart under the new cart's id, so a later cache read with that key
        // refetches.
        this.cartStore.clear(cart.getId());
        addSuccess.setValue((true));
    }

    /**
     * Loads the basket, deletes it on the server, clears the session token and the cached basket
     * and cart, then loads a basket again. The second load cannot be served from the cleared
     * cache. resetSessionStores runs on a failed delete too, so local state is cleared even then,
     * but the chain ends with the delete's error.
     */
    private io.reactivex.Single<Basket> loadBasketWithRecovery() {
        return this.loadBasket()
                .flatMap((io.reactivex.functions.Function<Basket, SingleSource<? extends retrofit2.Response>>) basket -> this.api.deleteBasket(basket.getBasketId()))
                .doOnEvent(this::resetSessionStores)
                .flatMap((io.reactivex.functions.Function<retrofit2.Response, SingleSource<? extends Basket>>) response -> this.loadBasket());
    }

    private void resetSessionStores(retrofit2.Response response, Throwable throwable) throws Exception {
        // Uses clear rather than the clearToken that clearGuestState calls, then drops the basket
        // and cart entries under the access token.
        this.tokenStore.clear();
        this.basketStore.clear(this.userStore.getAccessTokenOrEmpty());
        this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
    }

    /**
     * Resolves the basket, then reads its cart from the cart cache under the basket id. The retry
     * wraps both steps, so a retried call also resolves the basket again. Success publishes to
     * cartLive, failure goes to the caller's holder, and cartLoading is posted false on either
     * outcome.
     */
    public void loadCart(SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = loadBasket()
                    .flatMap((io.reactivex.functions.Function<Basket, SingleSource<TorvolioCart>>) basket -> this.cartStore.get(basket.getBasketId()))
                    .compose(this.refreshCartRetry())
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .doOnEvent(this::onLoadCartFinished)
                    .subscribe(this.cartLive::setValue, error::setValue);
        }
    }

    private void onLoadCartFinished(TorvolioCart cart, Throwable error) throws Exception {
        this.cartLoading.postValue((false));
    }

    /**
     * Variant that goes to the network: refreshBasket and cartStore.fetch both skip the cache. On
     * success the cart is published, the cache entry under the access token is dropped, and a
     * view-cart analytics event is logged when logCart is set.
     */
    public void loadCartFromBasket(SingleErrorLiveEvent error, boolean logCart) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = refreshBasket()
                    .flatMap((io.reactivex.functions.Function<Basket, SingleSource<TorvolioCart>>) basket -> this.cartStore.fetch(basket.getBasketId()))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(refreshCartRetry())
                    .doOnEvent(this::onRefreshCartFinished)
                    .subscribe(cart -> this.onCartRefreshed(logCart, cart), error::setValue);
        }
    }

    private void onRefreshCartFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onCartRefreshed(boolean logCart, TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);
        this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
        if(logCart) {
            Analytics.logViewCart(cart);
        }
    }

    /**
     * Adds one unit of a sku known only by its id (a wish list's add to bag); the sku id stands
     * for the product id too, since the item's product is looked up from its sku.
     */
    public void addToCart(SingleLiveEvent<Boolean> addSuccess, SingleErrorLiveEvent error, String skuId) {
        addToCart(buildCartRequestWithOptions(skuId, skuId, 1, null, false, false), addSuccess, error);
    }

    /**
     * Sends the caller's request to the resolved basket. The API can answer with a cart that
     * carries an error message, which is checked before anything is published.
     */
    public void addToCart(AddToCartRequest request, SingleLiveEvent<Boolean> addSuccess, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = this.loadBasket()
                    .flatMap((io.reactivex.functions.Function<Basket, SingleSource<TorvolioCart>>) basket -> this.api.addToCart(basket.getBasketId(), request))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .doOnEvent(this::onAddToCartFinished)
                    .subscribe(cart -> this.onAddToCartSuccess(error, addSuccess, request, cart), error::setValue);
        }
    }

    private void onAddToCartFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onAddToCartSuccess(SingleErrorLiveEvent error, SingleLiveEvent<Boolean> addSuccess, AddToCartRequest request, TorvolioCart cart) throws Exception {
        String cartError = CartFlashMessages.Companion.getCartError(cart);
        if(cartError != null) {
            // A flash error in the returned cart is reported to the caller as an exception built
            // with code 13066, and that cart is not published; addToBopisCart uses 13067 in the
            // same place.
            error.setValue(ApiErrors.createHttpException(cartError, 13066));
        } else {
            this.cartLive.setValue(cart);
            // Only an accepted add clears the cache, raises addSuccess and tracks the add with the
            // request that was sent.
            this.cartStore.clear(cart.getId());
            addSuccess.setValue((true));
            CartAnalytics.trackAddToCart(cart, request);

        }
    }

    public void buyNow(AddToBuyNowCartRequest request, SingleLiveEvent<TorvolioCart> addSuccess, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            // The basket is resolved but its id is not used, because addToBuyNowCart takes only
            // the request. The returned cart is published and handed to the caller, with no
            // flash-message check and no cache clear.
            this.cartDisposable = this.loadBasket()
                    .flatMap((io.reactivex.functions.Function<Basket, SingleSource<TorvolioCart>>) basket -> this.api.addToBuyNowCart(request))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .doOnEvent(this::onBuyNowFinished)
                    .subscribe(cart -> this.onBuyNowSuccess(addSuccess, cart), error::setValue);
        }
    }

    private void onBuyNowFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onBuyNowSuccess(SingleLiveEvent<TorvolioCart> addSuccess, TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);
        addSuccess.setValue(cart);
    }

    public void addCoupon(SingleLiveEvent<Boolean> addSuccess, SingleErrorLiveEvent error, String coupon) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = this.getWishListsByMaster(coupon)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .doOnEvent(this::onCouponAddFinished)
                    .subscribe((list) -> onCouponAdded(addSuccess, list), error::setValue);
        }
    }

    private void onCouponAddFinished(List _1, Throwable _2) throws Exception {
        this.cartLoading.setValue((false));
    }

    private void onCouponAdded(SingleLiveEvent<Boolean> addSuccess, List list) throws Exception {
        this.cartStore.clear(this.getCartId());
        addSuccess.setValue((true));
    }

    /**
     * Adds one unit of the style to the basket, publishes the cart, then returns the user's wish
     * list items for that product's master id. The looked-up product's master id becomes the
     * request's product id and the caller's id its sku id. Nothing runs until the Single is
     * subscribed; errors reach both errorEvent and the subscriber.
     */
    public io.reactivex.Single<List<WishListItem>> getWishListsByMaster(String masterId) {
        return this.loadBasket()
                .zipWith(this.api.getProductByStyle(masterId, this.userStore.getAccessTokenOrEmpty())
                        .map((TorvolioProduct product) -> this.buildStyleRequest(masterId, product)), Pair::create)
                .flatMap((io.reactivex.functions.Function<Pair<Basket, AddToCartRequest>, SingleSource<TorvolioCart>>) pair -> this.addPairForSku(pair))
                .doOnSuccess(this.cartLive::setValue)
                .flatMap((io.reactivex.functions.Function<TorvolioCart, SingleSource<List<WishListItem>>>) cart -> this.loadMasterItems(cart))
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .compose(refreshCartRetry())
                .doOnError(this.errorEvent::setValue);
    }

    private AddToCartRequest buildStyleRequest(String masterId, TorvolioProduct product) throws Exception {
        // Remembered so that loadMasterItems, later in the same chain, can read it.
        this.lastMasterId = product.getMasterId();
        return buildCartRequestWithOptions(this.lastMasterId, masterId, 1, null, false, false);
    }
    private SingleSource addPairForSku(Pair<Basket, AddToCartRequest> pair) throws Exception {
        return this.api.addToCart(pair.first.getBasketId(), pair.second);
    }

    private SingleSource loadMasterItems(TorvolioCart _1) throws Exception {
        // Ignores the cart and reads lastMasterId, which buildStyleRequest set earlier in the same
        // chain.
        return api.getWishListItemsByMaster(this.userStore.getAccessTokenOrEmpty(), this.lastMasterId).compose(SingleSchedulers.AppSchedulers.getTransformer());
    }

    public void applyCouponCode(String couponCode, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.couponDisposable)) {
            this.cartLoading.setValue((true));
            this.couponDisposable = this.loadBasket()
                    .map(Basket::getBasketId)
                    .flatMap((io.reactivex.functions.Function<String, SingleSource<TorvolioCart>>) basketId -> applyCouponToCart(couponCode, basketId))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .doOnError(this::onCouponError)
                    .subscribe(this::onCouponApplied, error::setValue);
        }
    }

    private SingleSource applyCouponToCart(String couponCode, String cartId) throws Exception {
        return this.api.removeCartItem(cartId, couponCode).compose(SingleSchedulers.AppSchedulers.getTransformer());
    }

    private void onCouponError(Throwable _1) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onCouponApplied(TorvolioCart cart) throws Exception {
        this.couponApplied.setValue((true));
        this.cartLive.setValue(cart);
        this.cartLoading.setValue((false));
    }

    public void loadProduct(String masterId, SingleLiveEvent<Boolean> loading, SingleLiveEvent<TorvolioProduct> product, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.productDisposable)) {
            // Writes only to the caller's holders. loading is posted false whether the request
            // succeeds or fails.
            loading.setValue((true));
            this.productDisposable = this.api.getProductByStyle(masterId, this.userStore.getAccessToken())
                    .doOnEvent((TorvolioProduct product_, Throwable e) -> onProductError(loading, product_, e))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(product::setValue, error::setValue);
        }
    }

    private static void onProductError(SingleLiveEvent loading, TorvolioProduct product, Throwable e) throws Exception {
        loading.postValue((false));
    }

    /**
     * Same flow as addToCart with the BOPIS endpoint. A flash error is reported with code 13067,
     * and an accepted add drops the cached cart under the access token rather than under the cart
     * id.
     */
    public void addToBopisCart(AddToBopisCartRequest request, SingleLiveEvent<Boolean> addSuccess, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = this.loadBasket()
                    .flatMap((io.reactivex.functions.Function<Basket, SingleSource<TorvolioCart>>) basket -> this.api.addToBopisCart(basket.getBasketId(), request))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .doOnEvent(this::onBopisFinished)
                    .subscribe(cart -> this.onBopisSuccess(error, addSuccess, request, cart), error::setValue);
        }
    }

    private void onBopisFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onBopisSuccess(SingleErrorLiveEvent error, SingleLiveEvent<Boolean> addSuccess, AddToBopisCartRequest request, TorvolioCart cart) throws Exception {
        String cartError = CartFlashMessages.Companion.getCartError(cart);
        if (cartError != null) {
            error.setValue(ApiErrors.createHttpException(cartError, 13067));
        } else {
            this.cartLive.setValue(cart);
            this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
            addSuccess.setValue((true));
            CartAnalytics.trackAddToBopisCart(cart, request);
        }
    }

    /**
     * Applies the update to one shipment of the basket, publishes the result, then reloads the
     * cart from the network through loadCartFromBasket with analytics off. This chain has no
     * doOnEvent; on failure, onAdjustmentError resets cartLoading.
     */
    public void updateCart(UpdateCartRequest request, String shipmentId, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = loadBasket()
                    .map(Basket::getBasketId)
                    .flatMap((io.reactivex.functions.Function<String, SingleSource<TorvolioCart>>) s -> updateCartRequest(shipmentId, request, s))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .subscribe(cart -> this.onUpdateCartSuccess(error, cart), e -> this.onAdjustmentError(error, e));
        }
    }

    private SingleSource updateCartRequest(String shipmentId, UpdateCartRequest request, String s) throws Exception {
        return this.api.updateCart(s, shipmentId, request);
    }

    private void onUpdateCartSuccess(SingleErrorLiveEvent error, TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);
        this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
        loadCartFromBasket(error, false);
    }

    /**
     * Same flow as updateCart with the BOPIS update request and endpoint.
     */
    public void updateBopisCart(UpdateBopisCartRequest request, String shipmentId, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = loadBasket()
                    .map(Basket::getBasketId)
                    .flatMap((io.reactivex.functions.Function<String, SingleSource<TorvolioCart>>) s -> updateBopisRequest(shipmentId, request, s))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .subscribe(cart -> this.onUpdateBopisSuccess(error, cart), e -> this.onAdjustmentError(error, e));
        }
    }

    private SingleSource updateBopisRequest(String shipmentId, UpdateBopisCartRequest request, String s) throws Exception {
        return this.api.updateBopisCart(s, shipmentId, request);
    }

    private void onUpdateBopisSuccess(SingleErrorLiveEvent error, TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);
        this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
        loadCartFromBasket(error, false);
    }

    /**
     * Removes the item from the basket with its id, publishes the cart and tracks a
     * remove-from-cart event. On failure the item and its position are sent to notify, the error
     * goes to the caller, and the cart is reloaded from the network.
     */
    public void updateCartItem(TorvolioCartItem item, int position, SingleLiveEvent<Pair<TorvolioCartItem, Integer>> notify, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = loadBasket()
                    .map(Basket::getBasketId)
                    .flatMap((io.reactivex.functions.Function<String, SingleSource<TorvolioCart>>) basketId -> fetchCartItem(item, basketId))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(refreshCartRetry())
                    .doOnEvent(this::onRemoveItemFinished)
                    .subscribe((cart) -> this.onCartItemUpdated(item, cart), e -> this.onUpdateItemError(notify, item, position, error, e));
        }
    }

    private SingleSource fetchCartItem(TorvolioCartItem item, String basketId) throws Exception {
        return this.api.removeCartItem(basketId, item.getId());
    }

    private void onRemoveItemFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onCartItemUpdated(TorvolioCartItem item, TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);
        this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
        CartAnalytics.trackRemoveFromCart(item, cart);
    }

    private void onUpdateItemError(SingleLiveEvent<Pair<TorvolioCartItem, Integer>> notify, TorvolioCartItem item, int position, SingleErrorLiveEvent error, Throwable error2) throws Exception {
        // notify is set before the error, so an observer of notify runs before one of error.
        notify.setValue(Pair.create(item, position));
        error.setValue(error2);
        loadCartFromBasket(error, false);
    }

    /**
     * Returns a Single that the caller must subscribe; cartLoading is set true as soon as this
     * method is called. The code is applied and the cart published, then each award adjustment is
     * removed in turn and the cart published again.
     */
    public io.reactivex.Single<TorvolioCart> applyCoupon(String promoCode, SingleErrorLiveEvent error) {
        this.cartLoading.setValue((true));
        PromocodeRequest request = new PromocodeRequest.Builder().setCode(promoCode).create();
        return this.loadBasket()
                .map(Basket::getBasketId)
                .flatMap((io.reactivex.functions.Function<String, SingleSource<TorvolioCart>>) basketId -> applyPromo(request, basketId))
                .doOnSuccess(this.cartLive::setValue)
                .flatMap((io.reactivex.functions.Function<TorvolioCart, SingleSource<TorvolioCart>>) cart -> removeAwardsForCurrentCart(cart))
                .doOnSuccess(this.cartLive::setValue)
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .compose(refreshCartRetry())
                .doOnEvent(this::onPromoFinished);
    }

    private SingleSource applyPromo(PromocodeRequest request, String basketId) throws Exception {
        return this.api.applyPromoCode(basketId, request);
    }

    private SingleSource removeAwardsForCurrentCart(TorvolioCart cart) throws Exception {
        // getCartId reads cartLive, which the doOnSuccess just before this set to the promo
        // result, so the removals target that cart's id.
        return removeAllAwards(this.getCartId(), cart);
    }

    private void onPromoFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    /**
     * Moves the basket's same-day-delivery and/or ship-to-store items to regular shipping, as the
     * tag says ("convertSDD", "convertSTS" or "convertBoth"), then publishes the converted cart.
     */
    public void updateCustomer(String conversion) {
        // Has no retry transform, and failures go to the shared errorEvent.
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = loadBasket()
                    .map(Basket::getBasketId)
                    .flatMap((io.reactivex.functions.Function<String, SingleSource<TorvolioCart>>) basketId -> this.api.getCartItems(basketId, conversion))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .doOnEvent(this::onAdjustmentFinished)
                    .subscribe((cart) -> this.saveCart(cart), this.errorEvent::setValue);
        }
    }

    /**
     * Removes one adjustment by its id and publishes the cart. On failure cartLoading is reset
     * both by doOnEvent and by onAdjustmentError.
     */
    public void removeAdjustment(TorvolioAdjustment adjustment, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = loadBasket()
                    .map(Basket::getBasketId)
                    .flatMap((io.reactivex.functions.Function<String, SingleSource<TorvolioCart>>) basketId -> removeAdjustmentFromCart(adjustment, basketId))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .doOnEvent(this::onAdjustmentFinished)
                    .subscribe((cart) -> this.saveCart(cart), e -> this.onAdjustmentError(error, e));
        }
    }

    private SingleSource removeAdjustmentFromCart(TorvolioAdjustment adjustment, String basketId) throws Exception {
        return this.api.removeAdjustment(basketId, adjustment.getId());
    }

    private void onAdjustmentFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    /**
     * Publishes the cart, then drops the cached cart under the access token.
     */
    private void saveCart(TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);
        this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
    }

    private void onAdjustmentError(SingleErrorLiveEvent error, Throwable e) throws Exception {
        error.setValue(e);
        this.cartLoading.setValue((false));
    }

    /**
     * The award codes come from the cart in cartLive at call time, and the basket id is used as
     * the cart id for the removals. With no award adjustments the same cart comes back and is
     * published again.
     */
    public void removeAwardCodes(SingleLiveEvent<Boolean> removeSuccess, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            TorvolioCart cart = this.cartLive.getValue();
            this.cartDisposable = loadBasket()
                    .map(Basket::getBasketId)
                    .flatMap((io.reactivex.functions.Function<String, SingleSource<TorvolioCart>>) basketId -> removeAwards(cart, basketId))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .doOnEvent(this::onCouponFinished)
                    .subscribe((cart_) -> this.onRemoveAwardsSuccess(removeSuccess, cart_), e -> this.onRemoveAwardsError(error, e));
        }
    }

    private SingleSource removeAwards(TorvolioCart cart, String basketId) throws Exception {
        return removeAllAwards(basketId, cart);
    }

    private void onCouponFinished(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onRemoveAwardsSuccess(SingleLiveEvent<Boolean> removeSuccess, TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);
        this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
        removeSuccess.setValue((true));
    }

    private void onRemoveAwardsError(SingleErrorLiveEvent error, Throwable e) throws Exception {
        error.setValue(e);
        this.cartLoading.setValue((false));
    }

    // ---------------------------------------------------------------------------------------------

    public void removeCartItems(SingleLiveEvent<TorvolioCart> removeSuccess, String cartId, TorvolioCartItemIds itemIds) {
        // Calls the API directly with the caller's cart id: no basket lookup and no retry. The
        // cart reaches removeSuccess before it is published.
        if(!RxUtils.isActive(this.cartDisposable)) {
            this.cartLoading.setValue((true));
            this.cartDisposable = this.api.removeCartItems(cartId, itemIds)
                    .doOnEvent(this::onRemoveCartItemsFinally)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(cart -> onRemoveCartItemsSuccess(removeSuccess, cart), this.errorEvent::setValue);
        }
    }

    private void onRemoveCartItemsFinally(TorvolioCart _1, Throwable _2) throws Exception {
        this.cartLoading.postValue((false));
    }

    private void onRemoveCartItemsSuccess(SingleLiveEvent<TorvolioCart> removeSuccess, TorvolioCart cart) throws Exception {
        removeSuccess.setValue(cart);
        this.cartLive.setValue(cart);
    }

    /**
     * Persists, then publishes; loadPreferredStore uses it as its success handler.
     */
    public void setPreferredStore(TorvolioStore store) {
        userStore.setPreferredStore(store);
        preferredStoreLive.setValue(store);
    }

    /**
     * Keeps the store the sign-in flow picked as the user's preferred one, without publishing it
     * again to the screens that observe it (the log-in screen reacts to that store by saving it).
     */
    public void savePreferredStore(TorvolioStore store) {
        userStore.setPreferredStore(store);
    }

    /**
     * Looks up the store with this id and makes it the preferred store (the sign-in flow, from the
     * user's saved preferred store id).
     */
    public void loadPreferredStore(String storeId) {
        if(!RxUtils.isActive(storeDisposable)) {
            // Shares storeDisposable with loadStoreById and loadStoreByNumber, so it is dropped
            // while either runs.
            this.storeDisposable = this.api.getStoreById(storeId)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::setPreferredStore, errorEvent::setValue);
        }
    }

    /**
     * Records that the user has chosen a store.
     */
    public void setStoreSelected(boolean selected) {
        this.storeSelected = selected;
    }

    /**
     * Turns the store-pickup choice on or off.
     */
    public void setStoreEnabled(boolean enabled) {
        userStore.setStorePickup(enabled);
        pickupEnabled.setValue(enabled);
    }

    public void clearPreferredStore() {
        // Null is published before it is persisted, so observers see pickup as unavailable even if
        // persisting throws; the exception is only logged.
        try {
            preferredStoreLive.setValue((TorvolioStore) null);
            userStore.setPreferredStore((TorvolioStore) null);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Error on setting null to TorvolioStore. ");
        }
    }

    public void setLocalStore(TorvolioStore store) {
        userStore.setLocalStore(store);
        localStoreLive.setValue(store);
    }

    /**
     * Clears both the preferred and the local store on screen, but persists neither, so userStore
     * keeps its values.
     */
    public void clearLocalStore() {
        try {
            preferredStoreLive.setValue((TorvolioStore) null);
            localStoreLive.setValue((TorvolioStore) null);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Error on setting null to TorvolioStore. ");
        }
    }

    public void addSkuToCart(MutableLiveData<Boolean> loading, SingleErrorLiveEvent error, String masterId, String skuId, Integer qty) {
        // Needs a persisted preferred store: its id is read before the check for an active
        // request.
        RopisCrudRequest request = new RopisCrudRequest(masterId, skuId, qty, this.userStore.getPreferredStore().getId());
        if(!RxUtils.isActive(this.ropisDisposable)) {
            loading.setValue((true));
            // Creates the reservation; the returned list fires ropisItemsEvent once and replaces
            // ropisItemsLive.
            this.ropisDisposable = api
                    .manageRopisItems(userStore.getAccessToken(), request)
                    .doOnEvent((List items, Throwable e) -> onCreateRopisError(loading, items, e))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onRopisItems, error::setValue);
        }
    }

    /**
     * Runs on success and failure alike.
     */
    private static void onCreateRopisError(MutableLiveData loading, List _1, Throwable _2) throws Exception {
        loading.postValue((false));
    }

    private void onRopisItems(List<RopisItem> items) throws Exception {
        this.ropisItemsEvent.setValue(items);
        this.ropisItemsLive.setValue(items);
    }

    public void setRopisEvents(Boolean event) {
        this.firstRopisEvent.setValue(event);
        secondRopisEvent.setValue(event);
    }

    /**
     * userId is passed to the API as given; refresh passes the access token here.
     */
    public void fetchRopisItems(MutableLiveData<Boolean> loading, String userId, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.ropisDisposable)) {
            loading.setValue(true);
            this.ropisDisposable = this.api
                    .getRopisItems(userId)
                    .doOnEvent((List items, Throwable e) -> resetRopisLoading(loading, items, e))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this.ropisItemsLive::setValue, error::setValue);
        }
    }

    private static void resetRopisLoading(MutableLiveData loading, List _1, Throwable _2) throws Exception {
        loading.postValue((false));
    }

    /**
     * Same flow as fetchRopisItems, narrowed to one store.
     */
    public void fetchRopisItemsByStore(MutableLiveData<Boolean> loading, String userId, String storeId, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.ropisDisposable)) {
            loading.setValue((true));
            this.ropisDisposable = this.api
                    .getRopisItemsByStore(userId, storeId)
                    .doOnEvent((List items, Throwable e) -> resetRopisStoreLoading(loading, items, e))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this.ropisItemsLive::setValue, error::setValue);

        }
    }

    private static void resetRopisStoreLoading(MutableLiveData loading, List _1, Throwable _2) throws Exception {
        loading.postValue((false));
    }

    /**
     * Changes one reservation by its id, and the returned list replaces ropisItemsLive.
     */
    public void updateRopisItemsForUser(MutableLiveData<Boolean> loading, String userId, String ropisId, RopisCrudRequest request, SingleErrorLiveEvent error) {
        if(!RxUtils.isActive(this.ropisDisposable)) {
            loading.setValue((true));
            this.ropisDisposable = this.api
                    .manageRopisItemsForUser(userId, ropisId, request)
                    .doOnEvent((List items, Throwable e) -> resetRopisUserLoading(loading, items, e))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this.ropisItemsLive::setValue, error::setValue);

        }
    }

    private static void resetRopisUserLoading(MutableLiveData loading, List _1, Throwable _2) throws Exception {
        loading.postValue((false));
    }

    // ---------------------------------------------------------------------------------------------
    // LOYALTY
    // ---------------------------------------------------------------------------------------------

    public void loadLoyalty(SingleErrorLiveEvent error) {
        RxUtils.dispose(loyaltyDisposable);
        if(userStore.isAuthenticated()) {
            this.loyaltyState.setValue(LoyaltyState.LOADING);
            // Signed-in users read the loyalty cache, with the retry transform; a failure sets
            // ERROR and goes to the caller's holder.
            this.loyaltyDisposable = this.loyaltyStore.get(this.userStore.getAccessTokenOrEmpty())
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .subscribe(this::onLoyaltyLoaded, e -> this.onLoyaltyError(error, e));
        } else {
            // A guest gets NOT_LOGGED_IN and null loyalty with no request.
            this.loyaltyState.setValue(LoyaltyState.NOT_LOGGED_IN);
            this.loyaltyLive.setValue((Loyalty) null);
        }
    }

    /**
     * Records new award ids as flags before publishing. The state is EMPTY for an empty award list
     * and CONTENT otherwise; for example, two awards give CONTENT.
     */
    private void onLoyaltyLoaded(Loyalty loyalty) throws Exception {
        saveAwardFlags(loyalty.getAwards());
        this.loyaltyLive.setValue(loyalty);
        this.loyaltyState.setValue((loyalty.getAwards().isEmpty()) ? LoyaltyState.EMPTY : LoyaltyState.CONTENT);
    }

    private void onLoyaltyError(SingleErrorLiveEvent error, Throwable e) throws Exception {
        this.loyaltyState.setValue(LoyaltyState.ERROR);
        error.setValue(e);
    }

    /**
     * Goes to the network. A failure sets ERROR but reaches no error event.
     */
    public void refreshLoyalty() {
        RxUtils.dispose(loyaltyDisposable);
        if(userStore.isAuthenticated()) {
            loyaltyState.setValue(LoyaltyState.LOADING);
            this.loyaltyDisposable = this.loyaltyStore.fetch(this.userStore.getAccessTokenOrEmpty())
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .subscribe(this::onLoyaltyRefreshed, this::onLoyaltyRefreshError);
        } else {
            loyaltyState.setValue(LoyaltyState.NOT_LOGGED_IN);
            loyaltyLive.setValue((Loyalty) null);
        }
    }

    private void onLoyaltyRefreshed(Loyalty refreshedLoyalty) throws Exception {
        saveAwardFlags(refreshedLoyalty.getAwards());
        this.loyaltyLive.setValue(refreshedLoyalty);
        this.loyaltyState.setValue(refreshedLoyalty.getAwards().isEmpty() ? LoyaltyState.EMPTY : LoyaltyState.CONTENT);
    }

    private void onLoyaltyRefreshError(Throwable _1) throws Exception {
        this.loyaltyState.setValue(LoyaltyState.ERROR);
    }

    /**
     * Unlike loadLoyalty and refreshLoyalty, this skips, rather than cancels, when a loyalty
     * request is already running. The guest branch runs even then.
     */
    public void fetchLoyalty(SingleErrorLiveEvent error) {
        if(userStore.isAuthenticated()) {
            if (!RxUtils.isActive(this.loyaltyDisposable)) {
                loyaltyState.setValue(LoyaltyState.LOADING);
                this.loyaltyDisposable = this.loyaltyStore.fetch(userStore.getAccessTokenOrEmpty())
                        .compose(SingleSchedulers.AppSchedulers.getTransformer())
                        .compose(this.refreshCartRetry())
                        .subscribe(this::onLoyaltyFetched, e -> this.onLoyaltyFetchError(error, e));
            }
        } else {
            loyaltyState.setValue(LoyaltyState.NOT_LOGGED_IN);
            loyaltyLive.setValue((Loyalty) null);
        }
    }

    /**
     * Same outcome as onLoyaltyLoaded.
     */
    private void onLoyaltyFetched(Loyalty loyalty) throws Exception {
        saveAwardFlags(loyalty.getAwards());
        this.loyaltyLive.setValue(loyalty);
        this.loyaltyState.setValue((loyalty.getAwards().isEmpty()) ? LoyaltyState.EMPTY : LoyaltyState.CONTENT);
    }

    private void onLoyaltyFetchError(SingleErrorLiveEvent error, Throwable e) throws Exception {
        this.loyaltyState.setValue(LoyaltyState.ERROR);
        error.setValue(e);
    }

    // Every award id not seen before is stored with a false flag.
    private void saveAwardFlags(List<Award> awards) {
        // Existing flags keep their values, and the map is written back as JSON even when no award
        // is new. For example, stored {a: true} with awards a and b gives {a: true, b: false}.
        HashMap<String, Boolean> featureFlags = userStore.getFeatureFlags();
        featureFlags = (featureFlags == null) ? new HashMap<>() : featureFlags;
        if(awards != null) {
            for (Award award : awards) {
                if (!featureFlags.containsKey(award.getId())) {
                    featureFlags.put(award.getId(), false);
                }
            }
        }

        Gson gson = new Gson();
        String flags = gson.toJson(featureFlags);
        userStore.setFeatureFlags(flags);
    }

    // ---------------------------------------------------------------------------------------------
    // UTILS
    // ---------------------------------------------------------------------------------------------

    // On error 13032 the session stores are cleared and the basket is deleted before the source is
    // retried; other errors are retried as decided by shouldRetry.
    private <E> SingleSource applyRefreshCartRetry(io.reactivex.Single<E> source) {
        // Inside retryWhen, each error is mapped to a Publisher: an emission resubscribes the
        // source, and an error ends it. Code 13032 clears the local session state and emits once
        // the server basket is deleted; any other error passes out to the outer retry, which asks
        // shouldRetry.
        return source.retryWhen((io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<?>>) retry -> retry.flatMap((io.reactivex.functions.Function<Throwable, org.reactivestreams.Publisher<?>>) (e) ->{
            if(e instanceof ApiException && ((ApiException)e).getError().getCode() == 13032) {
                this.tokenStore.clear();
                this.basketStore.clear(this.userStore.getAccessTokenOrEmpty());
                this.cartStore.clear(this.userStore.getAccessTokenOrEmpty());
                // The delete's response is the signal to resubscribe. A failed delete passes the
                // delete's error on instead.
                return loadBasket().flatMap((io.reactivex.functions.Function<Basket, SingleSource<? extends retrofit2.Response>>) basket -> this.api.deleteBasket(basket.getBasketId())).toFlowable();
            }

            return io.reactivex.Flowable.error(e);
        })).retry(this::shouldRetry);
    }

    private <E> io.reactivex.SingleTransformer<E, E> refreshCartRetry() {
        // Lets chains use compose with applyRefreshCartRetry.
        return this::applyRefreshCartRetry;
    }

    // Retries at most twice for the basket error codes, resetting the stores of a logged-in user.
    private boolean shouldRetry(Integer numRetries, Throwable e) throws Exception {
        // RxJava's retry with a BiPredicate counts from 1, so the first failure with a listed code
        // is tested with 1 and retried, and a second is tested with 2 and ends the chain. Each
        // resubscription also restarts the inner retryWhen.
        if(numRetries < 2 && e instanceof ApiException) {
            int code = ((ApiException)e).getError().getCode();
            if(code == 12000 || code == 13002 || code == 13025) {
                // For a signed-in user the whole basket and cart caches are emptied, so the
                // retried loadBasket refetches. A guest's basket comes from the API anyway.
                if(this.userStore.isAuthenticated()) {
                    this.basketStore.clear();
                    this.cartStore.clear();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Chains one award-code removal per AWARD adjustment, in list order, each waiting for the one
     * before, and the cart from the last removal is the result. For example, adjustments [AWARD x,
     * coupon, AWARD y] send x then y. With none, the given cart is returned as is. Every code
     * comes from the starting cart.
     */
    private io.reactivex.Single<TorvolioCart> removeAllAwards(String cartId, TorvolioCart cart) {
        io.reactivex.Single<TorvolioCart> remove = null;
        List<TorvolioAdjustment> adjustments = cart.getAdjustments();
        if(adjustments != null) {
            for(TorvolioAdjustment adjustment : adjustments) {
                if(AdjustmentType.AWARD.getType().equals(adjustment.getType())) {
                    RemoveAwardcodeRequest awardRemoveRequest = new RemoveAwardcodeRequest(adjustment.getCode());
                    if(remove == null) {
                        remove = api.removeAwardCode(cartId, awardRemoveRequest);
                    } else {
                        remove = remove.flatMap((io.reactivex.functions.Function<TorvolioCart, SingleSource<TorvolioCart>>) previousCart -> removeAward(cartId, awardRemoveRequest, previousCart));
                    }
                }
            }
        }
        return remove == null ? io.reactivex.Single.just(cart) : remove;
    }


    private SingleSource removeAward(String cartId, RemoveAwardcodeRequest awardRemoveRequest, TorvolioCart previousCart) throws Exception {
        // previousCart is not read; it only orders this call after the one before.
        return this.api.removeAwardCode(cartId, awardRemoveRequest);
    }

    /**
     * A one-item request whose product carries true as its second argument; buildItemWithOptions
     * passes false there.
     */
    private AddToCartRequest buildCartRequest(String masterId, String skuId, int quantity) {
        AddToCartItem item = buildItem(masterId, skuId, quantity);
        List<AddToCartItem> itemList = new ArrayList<>();
        itemList.add(item);
        return new AddToCartRequest(itemList, null);
    }

    /**
     * addressId, isRopis and useFallback are placed into the item unchanged.
     */
    private AddToCartRequest buildCartRequestWithOptions(String masterId, String skuId, int quantity, String addressId, boolean isRopis, boolean useFallback) {
        AddToCartItem item = buildItemWithOptions(masterId, skuId, quantity, addressId, isRopis, useFallback);
        List<AddToCartItem> itemList = new ArrayList<>();
        itemList.add(item);
        return new AddToCartRequest(itemList, null);
    }
     private AddToCartItem buildItemWithOptions(String masterId, String skuId, int quantity,  String addressId, boolean isRopis, boolean useFallback) {
        AddToCartProduct product = new AddToCartProduct(masterId, false);
        AddToCartSku sku = new AddToCartSku(skuId);
        // The access token, null for a guest, is placed in the item itself.
        return new AddToCartItem(product, new ArrayList<>(), quantity, sku, this.userStore.getAccessToken(), addressId, isRopis, useFallback);
    }

    private AddToCartItem buildItem(String masterId, String skuId, int quantity) {
        AddToCartProduct product = new AddToCartProduct(masterId, true);
        AddToCartSku sku = new AddToCartSku(skuId);
        return new AddToCartItem(product, new ArrayList<>(), quantity, sku, this.userStore.getAccessToken(), null, false, false);
    }

    // ---------------------------------------------------------------------------------------------

    public void loadStoreById(String id) {
        if(!RxUtils.isActive(storeDisposable)) {
            // The result goes to storeById, not to the preferred store; errors go to errorEvent.
            this.storeDisposable = this.api.getStoreById(id)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(storeById::setValue, errorEvent::setValue);
        }
    }

    public void loadStoreByNumber(String number) {
        if(!RxUtils.isActive(storeDisposable)) {
            // The result goes to storeByNumber and shares the store guard with the other lookups.
            this.storeDisposable = this.api.getStoreByNumber(number)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(storeByNumber::setValue, errorEvent::setValue);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // WISHLIST
    // ---------------------------------------------------------------------------------------------

    public String getPreferredStoreId() {
        // Needs a persisted preferred store.
        return (this.userStore.getPreferredStore()).getId();
    }

    public void loadWishLists() {
        // Skipped for a guest, who has no access token. Results go through onWishListsLoaded to
        // EventBus rather than to wishListItems.
        if(!RxUtils.isActive(this.wishListDisposable) && this.userStore.getAccessToken() != null) {
            this.wishListLoading.setValue((true));
            this.wishListDisposable = this.api.getWishLists(this.userStore.getAccessToken())
                    .doOnEvent(this::onWishListsError)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onWishListsLoaded, this.errorEvent::setValue);
        }
    }

    private void onWishListsError(List lists, Throwable e) throws Exception {
        // Runs on success and failure alike.
        this.wishListLoading.postValue((false));
    }

    /**
     * Null or empty lists post zero items with no padding. Otherwise the first list that has
     * products is used, and if none has any, two blank items are posted. Example: lists with 0, 3
     * and 5 products post the 3 items of the second list. Results go through EventBus, not
     * wishListItems.
     */
    private void onWishListsLoaded(List<WishList> lists) {
        if(lists == null || lists.isEmpty()) {
            EventBus.INSTANCE.post(new WishListEvent.WishListItemsEvent(new ArrayList<>()));
            return;
        } else {
            WishList default_ = null;
            for(WishList list : lists) {
                // Expects getProducts to be non-null for each list.
                if(!list.getProducts().isEmpty()) {
                    default_ = list;
                    break;
                }
            }

            if(default_ != null) {
                this.publishWishListItems(default_.getProducts());
            } else {
                this.publishWishListItems(new ArrayList<>());
            }
        }
    }

    // Pads the list with empty items so that at least two are posted.
    private void publishWishListItems(List<WishListItem> productList) {
        // For example, one product posts [product, blank] and three products post those three.
        List<WishListItem> items = new ArrayList<>();
        switch(productList.size()) {
            case 0:
                items.add(new WishListItem());
                items.add(new WishListItem());
                break;
            case 1:
                items.addAll(productList);
                items.add(new WishListItem());
                break;
            default:
                items.addAll(productList);
                break;
        }
        EventBus.INSTANCE.post(new WishListEvent.WishListItemsEvent(items));
    }

    public io.reactivex.Single<List<WishListItem>> loadWishListItems() {
        // For a guest it returns an already-completed empty list; only the API path gets the
        // scheduler transform.
        if(userStore.getAccessToken() != null) {
            return this.api.getWishListItems(this.userStore.getAccessToken()).compose(SingleSchedulers.AppSchedulers.getTransformer());
        }
        return io.reactivex.Single.just(new ArrayList<>());
    }

    /**
     * Loads the signed-in user's wish list items into wishListItems; without an access token the
     * list is empty.
     */
    public void loadWishList() {
        if(!RxUtils.isActive(this.wishListDisposable)) {
            // A guest's empty list is set on the subscribing thread, since Single.just emits at
            // once.
            this.wishListDisposable = this.loadWishListItems()
                    .subscribe(this.wishListItems::setValue, this.errorEvent::setValue);
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void loadCartItems(String productId) {
        if(!RxUtils.isActive(this.updateCartDisposable)) {
            // Sends the cart id from cartLive together with the given value, and the answer
            // replaces cartLive. updateCustomer calls the same endpoint with a basket id and a
            // conversion tag.
            this.updateCartDisposable = api.getCartItems(this.getCartId(), productId).compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(cartLive::setValue, this.errorEvent::setValue);
        }
    }

    public void addProduct(SingleLiveEvent<Boolean> addSuccess, SingleErrorLiveEvent error, String masterId) {
        addProductWithOptions(addSuccess, error, masterId, null, false, false);
    }

    /**
     * Adds one unit of a style the way getWishListsByMaster does, with address, ROPIS and fallback
     * options added. It has its own guard, leaves cartLoading as it is, and publishes the cart
     * without dropping the cache.
     */
    public void addProductWithOptions(SingleLiveEvent<Boolean> addSuccess, SingleErrorLiveEvent error, String masterId, String addressId, boolean isRopis, boolean useFallback) {
        if(!RxUtils.isActive(this.addToCartDisposable)) {
            this.addToCartDisposable = this.loadBasket()
                    .zipWith(this.api.getProductByStyle(masterId, this.userStore.getAccessTokenOrEmpty())
                            .map((TorvolioProduct product) -> this.buildRequestWithOptions(masterId, addressId, isRopis, useFallback, product)), Pair::create)
                    .flatMap((io.reactivex.functions.Function<Pair<Basket, AddToCartRequest>, SingleSource<TorvolioCart>>) pair -> this.addPairWithOptions(pair))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .compose(this.refreshCartRetry())
                    .subscribe((cart) -> this.onAddProductSuccess(addSuccess, masterId, addressId, isRopis, useFallback, cart),
                            (error2) -> onAddProductError(error, error2));
        }
    }

    private AddToCartRequest buildRequestWithOptions(String masterId, String addressId, boolean isRopis, boolean useFallback, TorvolioProduct product) throws Exception {
        // Remembered for onAddProductSuccess, which rebuilds the request for analytics.
        this.lastMasterId = product.getMasterId();
        return buildCartRequestWithOptions(this.lastMasterId, masterId, 1, addressId, isRopis, useFallback);
    }

    private SingleSource addPairWithOptions(Pair<Basket, AddToCartRequest> pair) throws Exception {
        return this.api.addToCart(pair.first.getBasketId(), pair.second);
    }

    private void onAddProductSuccess(SingleLiveEvent<Boolean> addSuccess, String masterId, String addressId, boolean isRopis, boolean useFallback, TorvolioCart cart) throws Exception {
        this.cartLive.setValue(cart);

        addSuccess.setValue((true));
        // Analytics gets a request rebuilt from lastMasterId and the same options, not the object
        // that was sent.
        CartAnalytics.trackAddToCart(cart, buildCartRequestWithOptions(this.lastMasterId, masterId, 1, addressId, isRopis, useFallback));
    }

    private static void onAddProductError(SingleErrorLiveEvent error, Throwable error2) throws Exception {
        error.setValue(error2);
    }

    /**
     * Downloads the product's first image in large size, writes it as JPEG to share/share.jpg
     * under root and publishes the file. shareLoading stays true until the image is written or
     * loading fails.
     */
    public void shareProduct(LaunchProduct product, File root) {
        shareLoading.setValue(true);

        // Needs at least one image id.
        String imageId = product.getImageIds().get(0);
        String url = ProductSkusKt.getImageUrl(product, imageId, "large");

        File parent = new File(root, "share");
        // mkdirs returns false when the folder already exists; its result is not checked.
        parent.mkdirs();

        final File shareImage = new File(parent, "share.jpg");
        // An old image is deleted first because createNewFile returns false for a file that
        // exists, and then nothing would be written.
        if(shareImage.exists()) {
            shareDeleted = shareImage.delete();
        }

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    if(shareDeleted) {
                        shareDeleted = true;
                    }
                    // Creating or writing the file only runs once the bitmap has arrived.
                    shareCreated = shareImage.createNewFile();
                    if(shareCreated) {
                        // try-with-resources closes the stream even when compress or flush throws.
                        try (FileOutputStream ostream = new FileOutputStream(shareImage)) {
                            // 100 is the highest quality Bitmap.compress accepts, on a 0 to 100
                            // scale.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                            ostream.flush();
                        }
                    }
                } catch (IOException e) {
                    timber.log.Timber.e(e, "Error sharing product.");
                    shareLoading.setValue(false);
                    return;
                }

                // shareFile receives the file only when creating or writing it threw no error.
                // When loading fails, only the loading flag changes.
                shareFile.setValue(shareImage);
                shareLoading.setValue(false);
            }

            @Override
            public void onBitmapFailed(Exception error, Drawable errorDrawable) {
                // On failure only the loading flag changes, and shareFile keeps its earlier value.
                shareLoading.setValue(false);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        shareTarget = target;
        // Picasso calls the Target methods on the main thread, which is why they use setValue.
        Picasso.get().load(url).into(target);
    }

    public io.reactivex.Single<PhoneVerified> verifyPhone(String phone) {
        // Returns the API Single unchanged, with no scheduler transform, so the caller chooses the
        // threads.
        return api.checkPhoneVerified(this.userStore.getAccessToken(), phone);
    }

    // ---------------------------------------------------------------------------------------------
    // LAUNCHES
    // ---------------------------------------------------------------------------------------------

    /**
     * The user last loaded by loadUserInfo; the raffle entry screens read its names and phone.
     */
    private UserInfo user;

    /**
     * Set by both setRegistrationTime and setDate.
     */
    private org.threeten.bp.ZonedDateTime registrationTime;

    /**
     * Runs in loadUserInfo's doOnSuccess, before userLive is set.
     */
    private void rememberUser(UserInfo info) throws Exception {
        this.user = info;
    }

    /**
     * After a profile update the remembered user is out of date; it is dropped until the next
     * fetch remembers the new one.
     */
    public void clearUserUpdate() {
        this.user = null;
    }

    /**
     * As refresh(), reporting failures to the given event. A guest has no customer id, so no
     * reservations to fetch: a guest opening an upcoming launch from Releases would be refused
     * them (GET ecommerce/reserve//items) and shown the refusal.
     */
    public void refresh(SingleErrorLiveEvent error) {
        this.loadCart(error);
        if (this.userStore.isAuthenticated()) {
            this.fetchRopisItems(this.cartLoading, this.userStore.getAccessToken(), error);
        }
    }

    public String getFirstName() {
        // Null until loadUserInfo has succeeded, and null again after clearUserUpdate.
        return this.user == null ? null : this.user.getFirstName();
    }

    public String getLastName() {
        return this.user == null ? null : this.user.getLastName();
    }

    public String getUserName() {
        return this.user == null ? null : this.user.getFirstName();
    }

    public String getUserEmail() {
        // Read from the remembered user, so it is null under the same conditions as the first
        // name.
        return this.user == null ? null : this.user.getEmail();
    }

    public String getUserId() {
        // Read from userStore rather than the remembered user, so it is available without
        // loadUserInfo.
        return this.userStore.getCustomerId();
    }

    public String getUserPhone() {
        return this.user == null ? null : this.user.getPhone();
    }

    /**
     * The pair that opens the checkout component for a won launch once it is in the bag: the cart's
     * id and its shipment's id (the bag's pair).
     */
    public String getShareTitle() {
        return getCartId();
    }

    public String getShareMessage() {
        return getSessionId();
    }

    /**
     * When the user last entered a launch; null once the entry is cancelled.
     */
    public void setRegistrationTime(org.threeten.bp.ZonedDateTime time) {
        this.registrationTime = time;
    }

    public void setDate(org.threeten.bp.ZonedDateTime time) {
        // Has the same effect as setRegistrationTime.
        this.registrationTime = time;
    }
}
