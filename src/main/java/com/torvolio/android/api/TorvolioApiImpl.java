/*
 * Exposes the app's remote calls as RxJava Singles by forwarding each call to a TorvolioService,
 * or for the shop view to a ShopViewSource, and for most of them composing the result with the
 * transformer from the injected SingleSchedulers. A few calls also write to local storage when the
 * request succeeds: registration and login store session ids and credentials, profile and token
 * calls refresh stored customer data, and getBasket reads or saves a basket token. Several cart,
 * shipping and trending calls read the current access token from the credential store and pass it
 * to the service. Some methods build query maps from boolean flags or fixed keys before
 * delegating.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.Success;
import com.torvolio.android.api.entities.bropis.TorvolioReservationOrder;
import com.torvolio.android.api.entities.bropis.RopisCrudRequest;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItemIds;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.KlarnaOrderRequest;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.commerce.RaffleRecommendation;
import com.torvolio.android.api.entities.commerce.SearchSuggestions;
import com.torvolio.android.api.entities.contentlist.ContentDetail;
import com.torvolio.android.api.entities.olapic.OlapicTag;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ReRaffleResponse;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.requests.AddAwardcodeRequest;
import com.torvolio.android.api.entities.requests.AddToBopisCartRequest;
import com.torvolio.android.api.entities.requests.AddToBuyNowCartRequest;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.api.entities.requests.ChangePasswordRequest;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.requests.KlarnaPaymentRequest;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.api.entities.requests.PromocodeRequest;
import com.torvolio.android.api.entities.requests.RaffleAlertsRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.requests.ReRaffleRequest;
import com.torvolio.android.api.entities.requests.RemoveAwardcodeRequest;
import com.torvolio.android.api.entities.requests.TokenizedPaymentRequest;
import com.torvolio.android.api.entities.requests.UpdateUserNikeTokensRequest;
import com.torvolio.android.api.entities.requests.UpdateUserRequest;
import com.torvolio.android.api.entities.requests.UserRequest;
import com.torvolio.android.api.entities.requests.VerifyPhoneRequest;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.entities.shop.TorvolioCategory;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.api.entities.shop.TorvolioTrendingProduct;
import com.torvolio.android.api.entities.shop.RecentlyPurchasedProducts;
import com.torvolio.android.api.entities.shop.RecentlyViewedProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.stores.TorvolioStores;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.user.PhoneVerified;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.entities.user.UserNonce;
import com.torvolio.android.api.entities.wishlist.CreateWishListRequest;
import com.torvolio.android.api.entities.wishlist.DuplicateWishListRequest;
import com.torvolio.android.api.entities.wishlist.MoveItemToWishListRequest;
import com.torvolio.android.api.entities.wishlist.UpdateWishListItemSkuRequest;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.shopsimilar.ShopSimilarById;
import com.torvolio.android.api.shopsimilar.ShopSimilarByImage;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.ProductCartUtilsKt;
import com.torvolio.android.core.requests.CustomerInformationRequest;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.pcf.core.requests.AddressRequest;
import com.torvolio.android.pcf.core.requests.ShippingOptionRequest;
import com.torvolio.android.pcf.core.requests.UpdateBopisCartRequest;
import com.torvolio.android.pcf.core.requests.UpdateCartRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import okhttp3.ResponseBody;

/**
 * Also implements SingleSchedulers itself by handing out the injected context's transformer, so it
 * can be passed wherever a SingleSchedulers is expected.
 */
public class TorvolioApiImpl implements TorvolioApi, SingleSchedulers {
    /**
     * Source of the transformer composed onto most returned Singles; getTransformer returns
     * whatever this object supplies.
     */
    private final SingleSchedulers context;
    /**
     * Backing request interface; nearly every method here is one call on it, with arguments passed
     * through unchanged.
     */
    private final TorvolioService service;
    /**
     * Read only by getShopView.
     */
    private final ShopViewSource shopViewSource;
    /**
     * Receives session id, expiry date and customer id after registration and login.
     */
    private final SessionManager sessionStorage;
    /**
     * Holds login credentials, customer tokens and the access token; written by the user methods'
     * success hooks and read by the cart, shipping and trending calls.
     */
    private final UserDataStore credentialStore;
    /**
     * Used only by getBasket, which calls isLoggedIn, getToken and saveToken on it.
     */
    private final SessionTokenStore basketStorage;

    /**
     * Stores the collaborators as given; nothing is checked or called here, so a null argument
     * fails only when a method that uses it runs.
     */
    public TorvolioApiImpl(SingleSchedulers context, TorvolioService service, ShopViewSource shopViewSource,
                          SessionManager sessionStorage, UserDataStore credentialStore, SessionTokenStore basketStorage) {
        this.context = context;
        this.service = service;
        this.shopViewSource = shopViewSource;
        this.sessionStorage = sessionStorage;
        this.credentialStore = credentialStore;
        this.basketStorage = basketStorage;
    }

    /**
     * Asks the injected context for a transformer on every call, so every method that composes it
     * gets the same scheduling rules as the context.
     */
    @Override
    public <T> SingleTransformer<T, T> getTransformer() {
        return context.getTransformer();
    }

    @Override
    public Single<TorvolioShopView> getShopView() {
        // The data comes from shopViewSource rather than the service, but the same transformer is
        // applied.
        return shopViewSource.getShopView().compose(getTransformer());
    }

    @Override
    public Single<List<TorvolioCategory>> getBrowseCategories(String mvpCode) {
        // Returned without the transformer, so threading is left to the service Single and the
        // subscriber.
        return service.getCategories(mvpCode);
    }

    @Override
    public Single<TorvolioProductSearch> searchProducts(String mvpId, String brandId, Map<String, String> filters, String searchRefinements, String gender, String term, String offset, String limit, String sortBy) {
        // The service takes the arguments in a different order from this method's parameters, with
        // the fixed string "c_isHideOCAPI=false" between mvpId and filters; gender is accepted but
        // not sent.
        return service.searchProducts(term, brandId, offset, mvpId, "c_isHideOCAPI=false", filters, searchRefinements, limit, sortBy).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioProductSearch> getSearchProducts(String searchTerm) {
        // The search term is forwarded to the service's getRecommendedForYou call.
        return service.getRecommendedForYou(searchTerm).compose(this.getTransformer());
    }

    @Override
    public Single<List<OlapicTag>> getOlapicTags(String productId) {
        return service.getOlapicMedia(productId).compose(this.getTransformer());
    }

    @Override
    public Single<SearchSuggestions> getSearchSuggestions(String searchTerm) {
        return service.getSearchSuggestions(searchTerm).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioProduct> getProductByStyle(String mvpId, String styleNumber) {
        return service.getProduct(mvpId, styleNumber).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioProduct> getProduct(String mvpId, String brandId, String productNumber) {
        // brandId sits between mvpId and productNumber in the call to getStoreProduct.
        return service.getStoreProduct(mvpId, brandId, productNumber).compose(this.getTransformer());
    }

    @Override
    public Single<User> createUser(final UserRequest registration, final boolean overrideValidation) {
        // The map stays empty unless overrideValidation is true; here the value is the Boolean
        // true, whereas updateUser and the address methods put the string "true".
        Map<String, Object> urlQueries = new HashMap<String, Object>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", true);
        }
        // A single success hook stores the session ids, then the email and password from the
        // request with the new user's ids and names, then the customer tokens with false as the
        // last flag; if any of these store calls throws, the Single errors and the writes after it
        // are skipped.
        return service.registerUser(registration, urlQueries).doOnSuccess(user -> {
            sessionStorage.saveSessionIds(user.getSessionId(), user.getExpDate(), user.getCustomerId());
            credentialStore.saveAuthTokens(registration.email, registration.password, user.getCustomerId(), user.getFirstName(), user.getLastName());
            credentialStore.saveCustomerInfo(user.getCpIdToken(), user.getCpRefreshToken(), user.getCpLinked(), false);
        }).compose(this.getTransformer());
    }

    @Override
    public Single<UserInfo> updateUser(String mvpCode, UpdateUserRequest userData, boolean overrideValidation) {
        Map<String, Object> query = new HashMap<String, Object>();
        if (overrideValidation) {
            query.put("overrideValidation", String.valueOf(true));
        }
        // On success only the email, customer id and names from the response are saved; this
        // method makes no other store call.
        return service.updateUser(mvpCode, userData, query).doOnSuccess(user -> {
            credentialStore.saveSessionData(user.getEmail(), user.getCustomerId(), user.getFirstName(), user.getLastName());
        }).compose(this.getTransformer());
    }

    @Override
    public Single<UserInfo> updateUserNikeTokens(String mvpId, UpdateUserNikeTokensRequest data) {
        // Refreshes the stored customer tokens and link flag from the response, passing false as
        // the last argument as createUser and loginUser do.
        return service.updateUserNikeTokens(mvpId, data).doOnSuccess(user -> {
            credentialStore.saveCustomerInfo(user.getCpIdToken(), user.getCpRefreshToken(), user.getCpLinked(), false);
        }).compose(this.getTransformer());
    }

    @Override
    public Single<User> loginUser(final LoginUserRequest auth) {
        // The three doOnSuccess hooks run in this order on each success: session ids, then the
        // login and password from the request with ids and names, then the customer tokens; an
        // exception in one hook turns the result into an error and the hooks after it do not run.
        return service.loginUser(auth).doOnSuccess(user -> {
            sessionStorage.saveSessionIds(user.getSessionId(), user.getExpDate(), user.getCustomerId());
        }).doOnSuccess(user -> {
            credentialStore.saveAuthTokens(auth.login, auth.password, user.getCustomerId(), user.getFirstName(), user.getLastName());
        }).doOnSuccess(user -> {
            credentialStore.saveCustomerInfo(user.getCpIdToken(), user.getCpRefreshToken(), user.getCpLinked(), false);
        }).compose(this.getTransformer());
    }

    @Override
    public Single<Success> logout() {
        // Only calls the service; no session, credential or basket data is cleared here.
        return service.logoutUser().compose(this.getTransformer());
    }

    @Override
    public Single<UserInfo> getUserInfoFor(String mvpId, String nikePlusToken) {
        // The token goes as the second argument of getUserByMvpAndPhone.
        return service.getUserByMvpAndPhone(mvpId, nikePlusToken).compose(this.getTransformer());
    }

    @Override
    public Single<UserInfo> getUserDetails(String mvpIdentity, boolean retrieveOrderData) {
        // Same customer-info write as after login, but with true as the last argument;
        // retrieveOrderData is forwarded unchanged.
        return service.getUserPreferences(mvpIdentity, retrieveOrderData).doOnSuccess(user -> {
            credentialStore.saveCustomerInfo(user.getCpIdToken(), user.getCpRefreshToken(), user.getCpLinked(), true);
        }).compose(this.getTransformer());
    }

    @Override
    public Single<UserInfo> getUserInfo(String mvpId) {
        return service.getUser(mvpId).compose(this.getTransformer());
    }

    @Override
    public Single<Follow> getFollow(String mvpId) {
        return service.getFollowers(mvpId).compose(this.getTransformer());
    }

    @Override
    public Single<Loyalty> getLoyalty(String mvpId) {
        return service.getLoyalty(mvpId).compose(this.getTransformer());
    }

    @Override
    public Single<Basket> getBasketById(String mvpId) {
        // Forwards mvpId to getBasketId; unlike getBasket, the stored basket token is neither read
        // nor written.
        return service.getBasketId(mvpId).compose(this.getTransformer());
    }


    @Override
    public Single<Basket> getBasket() {
        // Single.create defers the isLoggedIn check to subscription time, so a Single obtained
        // before login reports the state at the moment it is subscribed; an exception from
        // isLoggedIn is delivered as an error. The raw Function casts let the lambda hand an
        // untyped SingleSource to flatMap.
        return Single.create((SingleOnSubscribe<Boolean>) e -> {
            e.onSuccess(basketStorage.isLoggedIn());
        }).flatMap((Function) (Function<Boolean, SingleSource>) isLoggedIn -> {
            Single<Basket> cartPipeline;
            // When isLoggedIn is true, a Basket wrapping the stored token is emitted with no
            // network call; when false, the service creates a new cart.
            if (isLoggedIn) {
                cartPipeline = Single.just(new Basket(basketStorage.getToken()));
            } else {
                // The new basket id is saved inside doOnSuccess, so it is stored before the Basket
                // reaches downstream.
                cartPipeline = service.createCart().doOnSuccess(basket -> {
                    basketStorage.saveToken(basket.getBasketId());
                });
            }
            return cartPipeline;
        }).compose(this.getTransformer());
    }


    @Override
    public Single<List<TorvolioPaymentMethod>> listPaymentMethods(String mvpId) {
        return service.getUserPaymentMethods(mvpId).compose(this.getTransformer());
    }

    @Override
    public Single<List<TorvolioPaymentMethod>> getPaymentMethods(String mvpId, String paymentId, PaymentRequest card) {
        // Forwards mvpId, paymentId and the card request to addUserPaymentMethod and returns the
        // resulting list.
        return service.addUserPaymentMethod(mvpId, paymentId, card).compose(this.getTransformer());
    }

    @Override
    public Single<ResponseBody> deleteCartItem(String mvpId, String paymentId) {
        // Both ids go to the service's deleteUserPaymentMethod call, with the second one passed as
        // the payment id.
        return service.deleteUserPaymentMethod(mvpId, paymentId).compose(this.getTransformer());
    }

    @Override
    public Single<ResponseBody> changePassword(String mvpId, final ChangePasswordRequest change) {
        // On success the new password from the request is passed to
        // credentialStore.saveGuestSessionId; a failed request stores nothing.
        return service.changePassword(mvpId, change).doOnSuccess(responseBody -> {
            credentialStore.saveGuestSessionId(change.getNewPassword());
        }).compose(this.getTransformer());
    }

    @Override
    public Single<PhoneVerified> verifyPhone(String customerId, VerifyPhoneRequest verifyPhone) {
        return service.verifyPhone(customerId, verifyPhone).compose(this.getTransformer());
    }

    @Override
    public Single<PhoneVerified> checkPhoneVerified(String customerId, String phone) {
        // The phone number becomes the only entry of the query map.
        Map<String, String> phoneMap = new HashMap<String, String>();
        phoneMap.put("phone", phone);
        return service.checkPhoneVerified(customerId, phoneMap).compose(this.getTransformer());
    }

    @Override
    public Single<List<TorvolioAddress>> getAddresses(String mvpId) {
        return service.getUserAddresses(mvpId).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioAddress> updateAddress(String mvpId, TorvolioAddressRequest addressRequest, boolean overrideValidation) {
        // Same flag handling as saveAddress: the string "true" under overrideValidation only when
        // requested, otherwise an empty map. This call goes to the service's addUserAddress.
        Map<String, Object> urlQueries = new HashMap<>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", String.valueOf(true));
        }
        return service.addUserAddress(mvpId, addressRequest, urlQueries).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioAddress> saveAddress(String mvpId, String addressId, TorvolioAddressRequest addressRequest, boolean overrideValidation) {
        Map<String, Object> urlQueries = new HashMap<>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", String.valueOf(true));
        }
        // Forwards to updateUserAddress with the address id between mvpId and the request body.
        return service.updateUserAddress(mvpId, addressId, addressRequest, urlQueries).compose(this.getTransformer());
    }

    @Override
    public Single<ResponseBody> deleteWishListItem(String mvpId, String addressId) {
        // The second argument is an address id and is forwarded to deleteUserAddress.
        return service.deleteUserAddress(mvpId, addressId).compose(this.getTransformer());
    }

    @Override
    public Single<LaunchProductSearch> searchLaunchProducts(String mvpId, String searchRefinements, String limit, Map<String, String> filters, boolean includeAll) {
        // filters and includeAll are passed as given; no defaults are filled in here.
        return service.searchRaffles(mvpId, searchRefinements, limit, filters, includeAll).compose(this.getTransformer());
    }

    @Override
    public Single<LaunchProduct> getLaunchDetails(String productNumber) {
        return service.getRaffle(productNumber).compose(this.getTransformer());
    }

    @Override
    public Single<LaunchProduct> getRaffleProduct(String styleNumber, String brandId) {
        return service.getRaffleRegistration(styleNumber, brandId).compose(this.getTransformer());
    }

    @Override
    public Single<LaunchProduct> getLaunchProduct(String mvpId, String launchNumber, boolean raffleExists) {
        return service.getRaffleDetails(mvpId, launchNumber, raffleExists).compose(this.getTransformer());
    }

    @Override
    public Single<retrofit2.adapter.rxjava2.Result<Follow>> getFollowResult(String productNumber, String nikePlusToken) {
        // The service returns a retrofit Result, which carries either the response or the failure
        // as a value.
        return service.followRaffle(productNumber, nikePlusToken).compose(this.getTransformer());
    }

    @Override
    public Single<retrofit2.adapter.rxjava2.Result<Follow>> unfollow(String productNumber, String nikePlusToken) {
        // Same Result wrapping as getFollowResult, sent to unfollowRaffle.
        return service.unfollowRaffle(productNumber, nikePlusToken).compose(this.getTransformer());
    }

    @Override
    public Single<LaunchProduct> registerRaffle(String mvpId, String launchNumber, RaffleRegisterRequest request) {
        return service.registerForRaffle(mvpId, launchNumber, request).compose(this.getTransformer());
    }

    @Override
    public Single<LaunchProduct> setRaffleAlerts(String mvpId, String launchNumber, RaffleAlertsRequest request) {
        return service.updateRaffleRegistration(mvpId, launchNumber, request).compose(this.getTransformer());
    }

    @Override
    public Single<ResponseBody> removeRaffleEntry(String nikePlusToken, String launchNumber) {
        return service.deleteRaffleRegistration(nikePlusToken, launchNumber).compose(this.getTransformer());
    }

    @Override
    public Single<LaunchProduct> getLaunchProductForUser(String mvpId, String launchNumber) {
        // Forwards the same two ids to the service's acceptRaffle call.
        return service.acceptRaffle(mvpId, launchNumber).compose(this.getTransformer());
    }

    @Override
    public Single<LaunchProduct> getLaunchProductDetails(String mvpId, String launchNumber) {
        // Forwards the same two ids to the service's rejectRaffle call.
        return service.rejectRaffle(mvpId, launchNumber).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioStores> getStores(String latitude, String longitude, String radiusMiles) {
        // Coordinates and radius are strings and go to getRaffleStores without parsing.
        return service.getRaffleStores(latitude, longitude, radiusMiles).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioStore> getStore(String launchCode, String storeNumber) {
        return service.getRaffleStore(launchCode, storeNumber).compose(this.getTransformer());
    }

    @Override
    public Single<List<ShortMyLaunchProduct>> getMyLaunchProducts(String myLaunchId) {
        return service.getRaffleRegistrations(myLaunchId).compose(this.getTransformer());
    }

    @Override
    public Single<List<ShortMyLaunchProduct>> getMyRaffles(String myLaunchId) {
        return service.getRaffleWins(myLaunchId).compose(this.getTransformer());
    }

    @Override
    public Single<RaffleRecommendation> getRaffleRecommendation(String mvpId, String mvpError) {
        return service.getRaffleRecommendations(mvpId, mvpError).compose(this.getTransformer());
    }

    @Override
    public Single<ReRaffleResponse> reRaffle(String raffleId, String operation, ReRaffleRequest payload) {
        // raffleId, operation and payload go to requestReRaffle unchanged.
        return service.requestReRaffle(raffleId, operation, payload).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> getCartByUser(String customerId) {
        // getAccessToken is read when this method is called, not when the Single is subscribed, so
        // a Single built earlier keeps the token from that moment.
        return service.viewCart(customerId, credentialStore.getAccessToken()).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> addToCart(String customerId, AddToCartRequest cartRequest) {
        // The joined SKU id string, add origin and tracking flag are all derived from the same
        // cart item list; booleanValue unboxes the flag, so a null Boolean would throw
        // NullPointerException before any request is built.
        String itemIds = ProductCartUtilsKt.joinCartSkuIds(cartRequest.getCartItems());
        return service.addItemsToCart(customerId, itemIds, credentialStore.getAccessToken(), ProductCartUtilsKt.getCartAddOrigin(cartRequest.getCartItems()), ProductCartUtilsKt.getCartTrackOlapic(cartRequest.getCartItems()).booleanValue(), cartRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> addToBuyNowCart(AddToBuyNowCartRequest cartRequest) {
        // Same derivation as addToCart, but with no customer id.
        String itemIds = ProductCartUtilsKt.joinCartSkuIds(cartRequest.getCartItems());
        return service.addBuyNowItemToCart(itemIds, credentialStore.getAccessToken(), ProductCartUtilsKt.getCartAddOrigin(cartRequest.getCartItems()), ProductCartUtilsKt.getCartTrackOlapic(cartRequest.getCartItems()).booleanValue(), cartRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> addToBopisCart(String customerId, AddToBopisCartRequest cartRequest) {
        // Uses the Bopis variants of the helpers, which read the Bopis item list.
        String itemIds = ProductCartUtilsKt.joinBopisSkuIds(cartRequest.getCartItems());
        return service.addBopisItemsToCart(customerId, itemIds, credentialStore.getAccessToken(), ProductCartUtilsKt.getBopisAddOrigin(cartRequest.getCartItems()), ProductCartUtilsKt.getBopisTrackOlapic(cartRequest.getCartItems()).booleanValue(), cartRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> updateCart(String customerId, String itemId, final UpdateCartRequest cartRequest) {
        // The item id selects which cart line the update request applies to.
        return service.updateCartItem(customerId, itemId, cartRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> updateBopisCart(String customerId, String itemId, final UpdateBopisCartRequest cartRequest) {
        return service.updateBopisCartItem(customerId, itemId, cartRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> removeCartItem(String customerId, String cartId) {
        return service.removeCartItem(customerId, cartId).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> removeCartItems(String customerId, TorvolioCartItemIds itemIds) {
        return service.removeCartItems(customerId, itemIds).compose(this.getTransformer());
    }

    @Override
    public Single<retrofit2.Response<Void>> deleteBasket(String customerId) {
        // Returns the raw retrofit Response with no body type, leaving status handling to the
        // caller.
        return service.deleteCart(customerId).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> applyPromoCode(String customerId, PromocodeRequest couponRequest) {
        return service.applyPromoCode(customerId, couponRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> updateCartByUser(String customerId, String couponCode) {
        // Forwards the coupon code to removeCouponFromCart.
        return service.removeCouponFromCart(customerId, couponCode).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> addAwardcode(String customerId, AddAwardcodeRequest awardcodeRequest) {
        return service.applyLoyaltyCoupon(customerId, awardcodeRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> removeAwardcode(String customerId, RemoveAwardcodeRequest awardcodeRequest) {
        return service.removeLoyaltyCoupon(customerId, awardcodeRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> getCartForUser(String cartId, String optionField, boolean isShipping) {
        // Forwards to updateBillingAddressUseAsShippingOnly; optionField and isShipping are passed
        // unchanged and no query map is built.
        return service.updateBillingAddressUseAsShippingOnly(cartId, optionField, isShipping).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> getCart(String cartId, String couponCode, boolean isShipping, boolean overrideValidation) {
        // The Boolean true goes under overrideValidation only when requested; isShipping is sent
        // as its own argument, not in the map.
        Map<String, Object> urlQueries = new HashMap<String, Object>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", true);
        }

        return service.updateBillingAddressUseAsShipping(cartId, couponCode, isShipping, urlQueries).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> updateAddressWithFlag(String cartId, AddressRequest request, boolean useAsShipping, boolean overrideValidation) {
        Map<String, Object> urlQueries = new HashMap<String, Object>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", true);
        }

        // useAsShipping is put whether true or false: overrideValidation false with useAsShipping
        // true gives {useAsShipping=true}, and both true gives two entries.
        urlQueries.put("useAsShipping", useAsShipping);
        return service.updateBillingAddress(cartId, request, urlQueries).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> updateCartItem(String cartId, String type, String fieldType, boolean isShipping, String mvpCode) {
        // Forwards the five arguments in the same order to updateShippingAddressWithCustomer.
        return service.updateShippingAddressWithCustomer(cartId, type, fieldType, isShipping, mvpCode).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> updateCartItemWithOptions(String cartId, String type, String fieldType, boolean isShipping, String mvpCode, boolean overrideValidation) {
        Map<String, Object> queries = new HashMap<String, Object>();
        if (overrideValidation) {
            queries.put("overrideValidation", true);
        }

        // Same service path as updateCartItem plus the options map, which stays empty unless
        // overrideValidation is true.
        return service.updateShippingAddressWithCustomerAndOptions(cartId, type, fieldType, isShipping, mvpCode, queries).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> updateAddressWithOptions(String organizationId, String instanceId, AddressRequest addressRequest, boolean useAsBilling, String customerId, boolean overrideValidation) {
        Map<String, Object> queries = new HashMap<String, Object>();
        if (overrideValidation) {
            queries.put("overrideValidation", true);
        }

        // useAsBilling and customerId are always added, and a null customerId is kept as a null
        // value, which HashMap allows; useAsBilling true, customerId "c1" and overrideValidation
        // false give {useAsBilling=true, customerId=c1}.
        queries.put("useAsBilling", useAsBilling);
        queries.put("customerId", customerId);
        return service.updateShippingAddress(organizationId, instanceId, addressRequest, queries).compose(this.getTransformer());
    }

    @Override
    public Single<List<PCFShippingOption>> getShippingOptions(String organizationId, String instanceId) {
        return service.getCartShippingOptions(organizationId, instanceId).compose(this.getTransformer());
    }

    @Override
    public Single<List<PCFShippingOption>> getShippingOptionsForCart(String mvpCode, String cartId) {
        // The third argument is the current access token, read at call time.
        return service.getRaffleShippingOptions(mvpCode, cartId, credentialStore.getAccessToken()).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> setShippingOption(String mvpId, String cartId, ShippingOptionRequest shippingOptionRequest) {
        return service.updateShippingOptions(mvpId, cartId, shippingOptionRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> submitPayment(String mvpId, PaymentRequest paymentRequest, String cartId) {
        return service.addPaymentMethod(mvpId, paymentRequest, cartId).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> submitKlarnaPayment(String integration, KlarnaPaymentRequest paymentRequest, String basketId) {
        // integration and basketId frame the payment request body, forwarded to
        // addKlarnaPaymentMethod.
        return service.addKlarnaPaymentMethod(integration, paymentRequest, basketId).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> submitTokenizedPayment(String integration, TokenizedPaymentRequest paymentRequest, String basketId) {
        return service.addTokenizedPaymentMethod(integration, paymentRequest, basketId).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> setPayment(String mvpCode, String paymentMethodId, PaymentRequest paymentRequest, String basketId) {
        // paymentMethodId picks the cart payment entry that the request replaces.
        return service.updateCartPaymentMethod(mvpCode, paymentMethodId, paymentRequest, basketId).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioCart> applyCoupon(String mvpId, String couponCode, String basketId) {
        // Forwards the coupon code as the second argument of deleteCartPaymentMethod.
        return service.deleteCartPaymentMethod(mvpId, couponCode, basketId).compose(this.getTransformer());
    }


    @Override
    public Single<TorvolioCart> updateCustomerInformation(String basketId, CustomerInformationRequest customerRequest, boolean overrideValidation) {
        Map<String, Object> urlQueries = new HashMap<String, Object>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", true);
        }
        // Flag map as in getCart; the customer request body is sent unchanged.
        return service.updateCartCustomer(basketId, customerRequest, urlQueries).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioOrder> cancelOrder(String cardCode, String orderNumber, String orderToken) {
        // Forwards to placeOrderWithCardCode with the three strings in order.
        return service.placeOrderWithCardCode(cardCode, orderNumber, orderToken).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioOrder> getOrderDetails(String orderNumber, String validationKey, String orderId, boolean customer) {
        // Forwards to placeOrderOneTap; customer is passed as a plain boolean argument.
        return service.placeOrderOneTap(orderNumber, validationKey, orderId, customer).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioOrder> createKlarnaOrder(String orderNumber, String accessToken, KlarnaOrderRequest orderRequest) {
        return service.placeKlarnaOrder(orderNumber, accessToken, orderRequest).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioOrder> getOrder(String permanent, String orderNumber, String orderDate, String orderNumberString, boolean totalInfo, String transactionData) {
        // All six arguments go to placeOrderWithDetails in the same order.
        return service.placeOrderWithDetails(permanent, orderNumber, orderDate, orderNumberString, totalInfo, transactionData).compose(this.getTransformer());
    }

    @Override
    public Single<TorvolioReservationOrder> createReservation(String mvpCode, String orderId, String subInstanceId, boolean isCustom, boolean overrideValidation) {
        // Keys are fixed: orderId goes under "phone", subInstanceId under "firstName" and isCustom
        // under "optIn", and overrideValidation is added only when true; ("m", "555", "A", true,
        // false) gives {phone=555, firstName=A, optIn=true}.
        Map<String, Object> options = new HashMap<>();
        options.put("phone", orderId);
        options.put("firstName", subInstanceId);
        options.put("optIn", isCustom);
        if (overrideValidation) {
            options.put("overrideValidation", true);
        }
        return service.updateReservedItems(mvpCode, options).compose(this.getTransformer());
    }

    @Override
    public Single<List<TorvolioStore>> searchStores(String mvpId, String nikePlusToken) {
        return service.getStores(mvpId, nikePlusToken).compose(this.getTransformer());
    }

    @Override
    public Single<List<TorvolioStore>> getNearbyStores(String mvpCode, String mvpError, String isReserved) {
        // mvpError and isReserved are strings and are forwarded without checks.
        return service.getNearbyStores(mvpCode, mvpError, isReserved).compose(this.getTransformer());
    }

    @Override
    public Single<List<RopisItem>> getRopisItems(String storeNumber) {
        // From here on, every method except getUserInfoByUser returns the service Single directly,
        // without getTransformer, so threading is left to the service Single and the subscriber.
        return service.getReservedItems(storeNumber);
    }

    @Override
    public Single<List<RopisItem>> manageRopisItems(String storeNumber, RopisCrudRequest ropisCrudRequest) {
        return service.addReservedItems(storeNumber, ropisCrudRequest);
    }

    @Override
    public Single<List<RopisItem>> getRopisItemsByStore(String customerNumber, String storeNumber) {
        // Forwards both numbers to the service's deleteReservedItem call.
        return service.deleteReservedItem(customerNumber, storeNumber);
    }

    @Override
    public Single<List<RopisItem>> manageRopisItemsForUser(String mvpCode, String mvpError, RopisCrudRequest crudRequest) {
        // Forwards the three arguments to updateReservedItem.
        return service.updateReservedItem(mvpCode, mvpError, crudRequest);
    }

    @Override
    public Single<TorvolioStore> getStoreById(String fullNumber) {
        return service.getStoreById(fullNumber);
    }

    @Override
    public Single<TorvolioStore> getStoreByNumber(String storeId) {
        return service.getStoreDetails(storeId);
    }

    @Override
    public Single<List<TorvolioTrendingProduct>> getTrendingProducts() {
        // Sends only the current access token, read at call time.
        return service.getTrendingProducts(credentialStore.getAccessToken());
    }

    @Override
    public Single<WishList> addToWishList(String nikePlusToken, AddToWishListRequest wishList) {
        return service.addWishListItem(nikePlusToken, wishList);
    }

    @Override
    public Single<List<WishList>> getWishListsForUser(String nikePlusToken, String wishListId) {
        // Forwards both ids to removeWishListProduct.
        return service.removeWishListProduct(nikePlusToken, wishListId);
    }

    @Override
    public Single<List<WishListItem>> getWishListItemsByMaster(String nikePlusToken, String limit) {
        // Forwards to removeWishListProductById; the second argument is named limit here.
        return service.removeWishListProductById(nikePlusToken, limit);
    }

    @Override
    public Single<List<WishListItem>> getWishListItems(String wishListId) {
        return service.getWishListItems(wishListId);
    }

    @Override
    public Single<List<WishList>> getWishLists(String nikePlusToken) {
        return service.getWishLists(nikePlusToken);
    }

    @Override
    public Single<TorvolioCart> getCartItems(String storeId, String number) {
        Map<String, Boolean> urls = new HashMap<>();
        // number must not be null, since equals is called on it; "convertSTS" gives
        // {convertSTS=true}, and any other string is used verbatim as the key with value true.
        boolean isPickup = (number.equals("convertBoth"));
        // "convertBoth" sets both conversion flags at once
        if (isPickup) {
            urls.put("convertSDD", true);
            urls.put("convertSTS", true);
        } else {
            urls.put(number, true);
        }
        // The flag map and store id go to convertCartToSth.
        return service.convertCartToSth(storeId, urls);
    }

    @Override
    public Single<UserNonce> getNonce() {
        return service.getRadialNonce();
    }

    @Override
    public Single<List<OutFit>> getOutFitsByTag(String nonce, int pageSize) {
        return service.getOutfitsByTag(nonce, pageSize);
    }

    @Override
    public Single<List<OutFit>> getOutFitsForProduct(String mvpId, String accessToken) {
        // The limit is fixed at 10 here; callers cannot change it.
        int limit = 10;
        return service.getOutfitsByProductColor(mvpId, accessToken, limit);
    }

    @Override
    public Single<WishList> createWishList(String nikePlusToken, CreateWishListRequest wishLists) {
        return service.createWishList(nikePlusToken, wishLists);
    }

    @Override
    public Single<WishList> createNamedWishList(String mvpCode, String searchRefinements, CreateWishListRequest wishLists) {
        // Forwards to the service's updateWishList call.
        return service.updateWishList(mvpCode, searchRefinements, wishLists);
    }

    @Override
    public Single<WishList> removeItemFromWishList(String productNumber, String nikePlusToken, String quantity) {
        return service.removeWishListItem(productNumber, nikePlusToken, quantity);
    }

    @Override
    public Single<WishList> moveItemToWishList(String mvpId, String query, String wishListNumber, boolean wishListToken, MoveItemToWishListRequest item) {
        // All five arguments, including the boolean wishListToken, go straight to the service.
        return service.moveItemToWishList(mvpId, query, wishListNumber, wishListToken, item);
    }

    @Override
    public Single<WishList> duplicateWishList(String customerId, String wishListId, DuplicateWishListRequest duplicate) {
        return service.duplicateWishList(customerId, wishListId, duplicate);
    }

    @Override
    public Single<List<WishList>> getWishListsByUser(String accessToken, String customerId) {
        // Forwards the access token and customer id to deleteWishList.
        return service.deleteWishList(accessToken, customerId);
    }

    @Override
    public Single<WishList> updateWishListItemSku(String customerId, String itemId, String quantity, UpdateWishListItemSkuRequest item) {
        return service.updateWishListItemSku(customerId, itemId, quantity, item);
    }

    @Override
    public Single<WishList> getWishListById(String productNumber, String optionField) {
        return service.getWishList(productNumber, optionField);
    }

    @Override
    public Single<ContentDetail> getContentDetail(String mvpCode) {
        return service.getContentDetail(mvpCode);
    }

    @Override
    public Single<ShopSimilarById> getShopSimilarById(String pid) {
        return service.getShopSimilarById(pid);
    }

    @Override
    public Single<ShopSimilarByImage> shopSimilarByImage(String nonce, String requestId, Map<String, String> queries) {
        // The caller's query map is passed through as is.
        return service.getShopSimilarByImage(nonce, requestId, queries);
    }

    @Override
    public Single<RecentlyViewedProduct> getRecentlyViewed(String nikePlusToken) {
        return service.getRecentlyViewedProducts(nikePlusToken);
    }

    @Override
    public Single<TorvolioProductSearch> searchProductsByImage(String pid) {
        // Forwards pid to getRecommendedForYouPath.
        return service.getRecommendedForYouPath(pid);
    }

    @Override
    public Single<List<RecentlyPurchasedProducts>> getRecentlyPurchased(String mvpId, boolean includeCancelled) {
        return service.getRecentlyPurchasedProducts(mvpId, includeCancelled);
    }

    @Override
    public Single<List<TorvolioShortProduct>> getShortProducts(String querySearch) {
        return service.getRecommendedPdpProducts(querySearch);
    }

    @Override
    public Single<UserInfo> getUserInfoByUser(String imageId) {
        // Calls the service's clearUserCp with the given id, then on success rewrites the stored
        // customer tokens from the response with false as the last flag; it is the only method in
        // this later group that composes the transformer.
        return service.clearUserCp(imageId).doOnSuccess(userInfo -> {
            credentialStore.saveCustomerInfo(userInfo.getCpIdToken(), userInfo.getCpRefreshToken(), userInfo.getCpLinked(), false);
        }).compose(this.getTransformer());
    }
}
