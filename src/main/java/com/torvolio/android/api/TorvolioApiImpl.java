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

import io.reactivex.c.g;
import io.reactivex.r;
import io.reactivex.u;
import io.reactivex.v;
import io.reactivex.w;
import okhttp3.ae;

public class TorvolioApiImpl implements TorvolioApi, SingleSchedulers {
    private final SingleSchedulers context;
    private final TorvolioApi2 service;
    private final ShopViewSource shopViewSource;
    private final SessionManager sessionStorage;
    private final UserDataStore credentialStore;
    private final SessionTokenStore basketStorage;

    public TorvolioApiImpl(SingleSchedulers context, TorvolioApi2 service, ShopViewSource shopViewSource,
                          SessionManager sessionStorage, UserDataStore credentialStore, SessionTokenStore basketStorage) {
        this.context = context;
        this.service = service;
        this.shopViewSource = shopViewSource;
        this.sessionStorage = sessionStorage;
        this.credentialStore = credentialStore;
        this.basketStorage = basketStorage;
    }

    @Override
    public <T> w<T, T> getTransformer() {
        return context.getTransformer();
    }

    @Override
    public r<TorvolioShopView> getShopView() {
        return shopViewSource.getShopView().a(getTransformer());
    }

    @Override
    public r<List<TorvolioCategory>> getCategories(String mvpCode) {
        return service.getCategories(mvpCode);
    }

    @Override
    public r<TorvolioProductSearch> searchProducts(String mvpId, String brandId, Map<String, String> filters, String searchRefinements, String gender, String term, String offset, String limit, String sortBy) {
        return service.searchProducts(term, brandId, offset, mvpId, "c_isHideOCAPI=false", filters, searchRefinements, limit, sortBy).a(this.getTransformer());
    }

    @Override
    public r<TorvolioProductSearch> searchProductsByQuery(String searchTerm) {
        return service.getRecommendedForYou(searchTerm).a(this.getTransformer());
    }

    @Override
    public r<List<OlapicTag>> getOlapicTags(String productId) {
        return service.getOlapicMedia(productId).a(this.getTransformer());
    }

    @Override
    public r<SearchSuggestions> getSearchSuggestions(String searchTerm) {
        return service.getSearchSuggestions(searchTerm).a(this.getTransformer());
    }

    @Override
    public r<TorvolioProduct> getProductByStyle(String mvpId, String styleNumber) {
        return service.getProduct(mvpId, styleNumber).a(this.getTransformer());
    }

    @Override
    public r<TorvolioProduct> getProduct(String mvpId, String brandId, String productNumber) {
        return service.getStoreProduct(mvpId, brandId, productNumber).a(this.getTransformer());
    }

    @Override
    public r<User> createUser(final UserRequest registration, final boolean overrideValidation) {
        Map<String, Boolean> urlQueries = new HashMap<String, Boolean>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", true);
        }
        return service.registerUser(registration, urlQueries).b(user -> {
            sessionStorage.saveSessionIds(user.getSessionId(), user.getExpDate(), user.getCustomerId());
            credentialStore.saveAuthTokens(registration.email, registration.password, user.getCustomerId(), user.getFirstName(), user.getLastName());
            credentialStore.saveCustomerInfo(user.getCpIdToken(), user.getCpRefreshToken(), user.getCpLinked(), false);
        }).a(this.getTransformer());
    }

    @Override
    public r<UserInfo> updateUser(String mvpCode, UpdateUserRequest userData, boolean overrideValidation) {
        Map<String, String> query = new HashMap<String, String>();
        if (overrideValidation) {
            query.put("overrideValidation", String.valueOf(true));
        }
        return service.updateUser(mvpCode, userData, query).b(user -> {
            credentialStore.saveSessionData(user.getEmail(), user.getCustomerId(), user.getFirstName(), user.getLastName());
        }).a(this.getTransformer());
    }

    @Override
    public r<UserInfo> updateUserNikeTokens(String mvpId, UpdateUserNikeTokensRequest data) {
        return service.updateUserNikeTokens(mvpId, data).b(user -> {
            credentialStore.saveCustomerInfo(user.getCpIdToken(), user.getCpRefreshToken(), user.getCpLinked(), false);
        }).a(this.getTransformer());
    }

    @Override
    public r<User> loginUser(final LoginUserRequest auth) {
        return service.loginUser(auth).b(user -> {
            sessionStorage.saveSessionIds(user.getSessionId(), user.getExpDate(), user.getCustomerId());
        }).b(user -> {
            credentialStore.saveAuthTokens(auth.login, auth.password, user.getCustomerId(), user.getFirstName(), user.getLastName());
        }).b(user -> {
            credentialStore.saveCustomerInfo(user.getCpIdToken(), user.getCpRefreshToken(), user.getCpLinked(), false);
        }).a(this.getTransformer());
    }

    @Override
    public r<Success> logout() {
        return service.logoutUser().a(this.getTransformer());
    }

    @Override
    public r<UserInfo> getUserInfoFor(String mvpId, String nikePlusToken) {
        return service.getUserByMvpAndPhone(mvpId, nikePlusToken).a(this.getTransformer());
    }

    @Override
    public r<UserInfo> refreshUserInfo(String mvpIdentity, boolean retrieveOrderData) {
        return service.getUserPreferences(mvpIdentity, retrieveOrderData).b(user -> {
            credentialStore.saveCustomerInfo(user.getCpIdToken(), user.getCpRefreshToken(), user.getCpLinked(), true);
        }).a(this.getTransformer());
    }

    @Override
    public r<UserInfo> getUserInfo(String mvpId) {
        return service.getUser(mvpId).a(this.getTransformer());
    }

    @Override
    public r<Follow> getFollow(String mvpId) {
        return service.getFollowers(mvpId).a(this.getTransformer());
    }

    @Override
    public r<Loyalty> getLoyalty(String mvpId) {
        return service.getLoyalty(mvpId).a(this.getTransformer());
    }

    @Override
    public r<Basket> getBasketById(String mvpId) {
        return service.getBasketId(mvpId).a(this.getTransformer());
    }


    @Override
    public r<Basket> getBasket() {
        return r.a((u<Boolean>) e -> {
            e.a(basketStorage.isLoggedIn());
        }).a((g) (g<Boolean, v>) isLoggedIn -> {
            r<Basket> cartPipeline;
            if (isLoggedIn) {
                cartPipeline = r.a(new Basket(basketStorage.getToken()));
            } else {
                cartPipeline = service.createCart().b(basket -> {
                    basketStorage.saveToken(basket.getBasketId());
                });
            }
            return cartPipeline;
        }).a(this.getTransformer());
    }


    @Override
    public r<List<TorvolioPaymentMethod>> listPaymentMethods(String mvpId) {
        return service.getUserPaymentMethods(mvpId).a(this.getTransformer());
    }

    @Override
    public r<List<TorvolioPaymentMethod>> getPaymentMethods(String mvpId, String paymentId, PaymentRequest card) {
        return service.addUserPaymentMethod(mvpId, paymentId, card).a(this.getTransformer());
    }

    @Override
    public r<ae> deleteCartItem(String mvpId, String paymentId) {
        return service.deleteUserPaymentMethod(mvpId, paymentId).a(this.getTransformer());
    }

    @Override
    public r<ae> changePassword(String mvpId, final ChangePasswordRequest change) {
        return service.changePassword(mvpId, change).b(responseBody -> {
            credentialStore.saveGuestSessionId(change.getNewPassword());
        }).a(this.getTransformer());
    }

    @Override
    public r<PhoneVerified> verifyPhone(String customerId, VerifyPhoneRequest verifyPhone) {
        return service.verifyPhone(customerId, verifyPhone).a(this.getTransformer());
    }

    @Override
    public r<PhoneVerified> checkPhoneVerified(String customerId, String phone) {
        Map<String, String> phoneMap = new HashMap<String, String>();
        phoneMap.put("phone", phone);
        return service.checkPhoneVerified(customerId, phoneMap).a(this.getTransformer());
    }

    @Override
    public r<List<TorvolioAddress>> getAddresses(String mvpId) {
        return service.getUserAddresses(mvpId).a(this.getTransformer());
    }

    @Override
    public r<TorvolioAddress> updateAddress(String mvpId, TorvolioAddressRequest addressRequest, boolean overrideValidation) {
        Map<String, Object> urlQueries = new HashMap<>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", String.valueOf(true));
        }
        return service.updateUserAddress(mvpId, addressRequest, urlQueries).a(this.getTransformer());
    }

    @Override
    public r<TorvolioAddress> saveAddress(String mvpId, String addressId, TorvolioAddressRequest addressRequest, boolean overrideValidation) {
        Map<String, Object> urlQueries = new HashMap<>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", String.valueOf(true));
        }
        return service.updateShippingAddress(mvpId, addressId, addressRequest, urlQueries).a(this.getTransformer());
    }

    @Override
    public r<ae> deleteWishListItem(String mvpId, String addressId) {
        return service.deleteUserAddress(mvpId, addressId).a(this.getTransformer());
    }

    @Override
    public r<LaunchProductSearch> searchLaunchProducts(String mvpId, String searchRefinements, String limit, Map<String, String> filters, boolean includeAll) {
        return service.searchRaffles(mvpId, searchRefinements, limit, filters, includeAll).a(this.getTransformer());
    }

    @Override
    public r<LaunchProduct> getLaunchDetails(String productNumber) {
        return service.getRaffle(productNumber).a(this.getTransformer());
    }

    @Override
    public r<LaunchProduct> getRaffleProduct(String styleNumber, String brandId) {
        return service.getRaffleRegistration(styleNumber, brandId).a(this.getTransformer());
    }

    @Override
    public r<LaunchProduct> getLaunchProduct(String mvpId, String launchNumber, boolean raffleExists) {
        return service.getRaffleDetails(mvpId, launchNumber, raffleExists).a(this.getTransformer());
    }

    @Override
    public r<retrofit2.adapter.rxjava2.d_2<Follow>> getFollowResult(String productNumber, String nikePlusToken) {
        return service.followRaffle(productNumber, nikePlusToken).a(this.getTransformer());
    }

    @Override
    public r<retrofit2.adapter.rxjava2.d_2<Follow>> unfollow(String productNumber, String nikePlusToken) {
        return service.unfollowRaffle(productNumber, nikePlusToken).a(this.getTransformer());
    }

    @Override
    public r<LaunchProduct> registerRaffle(String mvpId, String launchNumber, RaffleRegisterRequest request) {
        return service.registerForRaffle(mvpId, launchNumber, request).a(this.getTransformer());
    }

    @Override
    public r<LaunchProduct> setRaffleAlerts(String mvpId, String launchNumber, RaffleAlertsRequest request) {
        return service.updateRaffleRegistration(mvpId, launchNumber, request).a(this.getTransformer());
    }

    @Override
    public r<ae> removeRaffleEntry(String nikePlusToken, String launchNumber) {
        return service.deleteRaffleRegistration(nikePlusToken, launchNumber).a(this.getTransformer());
    }

    @Override
    public r<LaunchProduct> getLaunchProductForUser(String mvpId, String launchNumber) {
        return service.acceptRaffle(mvpId, launchNumber).a(this.getTransformer());
    }

    @Override
    public r<LaunchProduct> getLaunchProductDetails(String mvpId, String launchNumber) {
        return service.rejectRaffle(mvpId, launchNumber).a(this.getTransformer());
    }

    @Override
    public r<TorvolioStores> getStores(String latitude, String longitude, String radiusMiles) {
        return service.getRaffleStores(latitude, longitude, radiusMiles).a(this.getTransformer());
    }

    @Override
    public r<TorvolioStore> getStore(String launchCode, String storeNumber) {
        return service.getRaffleStore(launchCode, storeNumber).a(this.getTransformer());
    }

    @Override
    public r<List<ShortMyLaunchProduct>> getMyLaunchProducts(String myLaunchId) {
        return service.getRaffleRegistrations(myLaunchId).a(this.getTransformer());
    }

    @Override
    public r<List<ShortMyLaunchProduct>> getMyRaffles(String myLaunchId) {
        return service.getRaffleWins(myLaunchId).a(this.getTransformer());
    }

    @Override
    public r<RaffleRecommendation> getRaffleRecommendation(String mvpId, String mvpError) {
        return service.getRaffleRecommendations(mvpId, mvpError).a(this.getTransformer());
    }

    @Override
    public r<ReRaffleResponse> reRaffle(String raffleId, String operation, ReRaffleRequest payload) {
        return service.requestReRaffle(raffleId, operation, payload).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> getCartByUser(String customerId) {
        return service.viewCart(customerId, credentialStore.getAccessToken()).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> addToCart(String customerId, AddToCartRequest cartRequest) {
        String itemIds = ProductCartUtilsKt.joinCartSkuIds(cartRequest.getCartItems());
        return service.addItemsToCart(customerId, itemIds, credentialStore.getAccessToken(), ProductCartUtilsKt.getCartAddOrigin(cartRequest.getCartItems()), ProductCartUtilsKt.getCartTrackOlapic(cartRequest.getCartItems()).booleanValue(), cartRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> addToBuyNowCart(AddToBuyNowCartRequest cartRequest) {
        String itemIds = ProductCartUtilsKt.joinCartSkuIds(cartRequest.getCartItems());
        return service.addBuyNowItemToCart(itemIds, credentialStore.getAccessToken(), ProductCartUtilsKt.getCartAddOrigin(cartRequest.getCartItems()), ProductCartUtilsKt.getCartTrackOlapic(cartRequest.getCartItems()).booleanValue(), cartRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> addToBopisCart(String customerId, AddToBopisCartRequest cartRequest) {
        String itemIds = ProductCartUtilsKt.joinBopisSkuIds(cartRequest.getCartItems());
        return service.addBopisItemsToCart(customerId, itemIds, credentialStore.getAccessToken(), ProductCartUtilsKt.getBopisAddOrigin(cartRequest.getCartItems()), ProductCartUtilsKt.getBopisTrackOlapic(cartRequest.getCartItems()).booleanValue(), cartRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> updateCart(String customerId, String itemId, final UpdateCartRequest cartRequest) {
        return service.updateCartItem(customerId, itemId, cartRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> updateBopisCart(String customerId, String itemId, final UpdateBopisCartRequest cartRequest) {
        return service.updateBopisCartItem(customerId, itemId, cartRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> getCartById(String customerId, String cartId) {
        return service.removeCartItem(customerId, cartId).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> removeCartItems(String customerId, TorvolioCartItemIds itemIds) {
        return service.removeCartItems(customerId, itemIds).a(this.getTransformer());
    }

    @Override
    public r<retrofit2.q<Void>> deleteSession(String customerId) {
        return service.deleteCart(customerId).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> applyPromocode(String customerId, PromocodeRequest couponRequest) {
        return service.applyPromoCode(customerId, couponRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> updateCartByUser(String customerId, String couponCode) {
        return service.removeCouponFromCart(customerId, couponCode).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> addAwardcode(String customerId, AddAwardcodeRequest awardcodeRequest) {
        return service.applyLoyaltyCoupon(customerId, awardcodeRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> removeAwardcode(String customerId, RemoveAwardcodeRequest awardcodeRequest) {
        return service.removeLoyaltyCoupon(customerId, awardcodeRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> getCartForUser(String cartId, String optionField, boolean isShipping) {
        return service.updateBillingAddressUseAsShippingOnly(cartId, optionField, isShipping).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> getCart(String cartId, String couponCode, boolean isShipping, boolean overrideValidation) {
        Map<String, Object> urlQueries = new HashMap<String, Object>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", true);
        }

        return service.updateBillingAddressUseAsShipping(cartId, couponCode, isShipping, urlQueries).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> updateShippingAddress(String cartId, AddressRequest request, boolean useAsShipping, boolean overrideValidation) {
        Map<String, Object> urlQueries = new HashMap<String, Object>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", true);
        }

        urlQueries.put("useAsShipping", useAsShipping);
        return service.updateShippingAddress(cartId, request, urlQueries).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> updateCartItem(String cartId, String type, String fieldType, boolean isShipping, String mvpCode) {
        return service.updateShippingAddressWithCustomer(cartId, type, fieldType, isShipping, mvpCode).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> updateCartItemWithOptions(String cartId, String type, String fieldType, boolean isShipping, String mvpCode, boolean overrideValidation) {
        Map<String, Object> queries = new HashMap<String, Object>();
        if (overrideValidation) {
            queries.put("overrideValidation", true);
        }

        return service.updateShippingAddressWithCustomerAndOptions(cartId, type, fieldType, isShipping, mvpCode, queries).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> updateAddressWithOptions(String organizationId, String instanceId, AddressRequest addressRequest, boolean useAsBilling, String customerId, boolean overrideValidation) {
        Map<String, Object> queries = new HashMap<String, Object>();
        if (overrideValidation) {
            queries.put("overrideValidation", true);
        }

        queries.put("useAsBilling", useAsBilling);
        queries.put("customerId", customerId);
        return service.updateShippingAddress(organizationId, instanceId, addressRequest, queries).a(this.getTransformer());
    }

    @Override
    public r<List<PCFShippingOption>> getShippingOptions(String organizationId, String instanceId) {
        return service.getCartShippingOptions(organizationId, instanceId).a(this.getTransformer());
    }

    @Override
    public r<List<PCFShippingOption>> getShippingOptionsForCart(String mvpCode, String cartId) {
        return service.getRaffleShippingOptions(mvpCode, cartId, credentialStore.getAccessToken()).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> setShippingOption(String mvpId, String cartId, ShippingOptionRequest shippingOptionRequest) {
        return service.updateShippingOptions(mvpId, cartId, shippingOptionRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> submitPayment(String mvpId, PaymentRequest paymentRequest, String cartId) {
        return service.addPaymentMethod(mvpId, paymentRequest, cartId).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> submitKlarnaPayment(String integration, KlarnaPaymentRequest paymentRequest, String basketId) {
        return service.addKlarnaPaymentMethod(integration, paymentRequest, basketId).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> submitTokenizedPayment(String integration, TokenizedPaymentRequest paymentRequest, String basketId) {
        return service.addTokenizedPaymentMethod(integration, paymentRequest, basketId).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> setPayment(String mvpCode, String paymentMethodId, PaymentRequest paymentRequest, String basketId) {
        return service.updateCartPaymentMethod(mvpCode, paymentMethodId, paymentRequest, basketId).a(this.getTransformer());
    }

    @Override
    public r<TorvolioCart> applyCoupon(String mvpId, String couponCode, String basketId) {
        return service.deleteCartPaymentMethod(mvpId, couponCode, basketId).a(this.getTransformer());
    }


    @Override
    public r<TorvolioCart> updateCustomerInformation(String basketId, CustomerInformationRequest customerRequest, boolean overrideValidation) {
        Map<String, Object> urlQueries = new HashMap<String, Object>();
        if (overrideValidation) {
            urlQueries.put("overrideValidation", true);
        }
        return service.updateCartCustomer(basketId, customerRequest, urlQueries).a(this.getTransformer());
    }

    @Override
    public r<TorvolioOrder> cancelOrder(String cardCode, String orderNumber, String orderToken) {
        return service.placeOrderWithCardCode(cardCode, orderNumber, orderToken).a(this.getTransformer());
    }

    @Override
    public r<TorvolioOrder> getOrderDetails(String orderNumber, String validationKey, String orderId, boolean customer) {
        return service.placeOrderOneTap(orderNumber, validationKey, orderId, customer).a(this.getTransformer());
    }

    @Override
    public r<TorvolioOrder> createKlarnaOrder(String orderNumber, String accessToken, KlarnaOrderRequest orderRequest) {
        return service.placeKlarnaOrder(orderNumber, accessToken, orderRequest).a(this.getTransformer());
    }

    @Override
    public r<TorvolioOrder> getOrder(String permanent, String orderNumber, String orderDate, String orderNumberString, boolean totalInfo, String transactionData) {
        return service.placeOrderWithDetails(permanent, orderNumber, orderDate, orderNumberString, totalInfo, transactionData).a(this.getTransformer());
    }

    @Override
    public r<TorvolioReservationOrder> reserveOrder(String mvpCode, String orderId, String subInstanceId, boolean isCustom, boolean overrideValidation) {
        Map<String, Object> options = new HashMap<>();
        options.put("phone", orderId);
        options.put("firstName", subInstanceId);
        options.put("optIn", isCustom);
        if (overrideValidation) {
            options.put("overrideValidation", true);
        }
        return service.updateReservedItems(mvpCode, options).a(this.getTransformer());
    }

    @Override
    public r<List<TorvolioStore>> getStores(String mvpId, String nikePlusToken) {
        return service.getStores(mvpId, nikePlusToken).a(this.getTransformer());
    }

    @Override
    public r<List<TorvolioStore>> getNearbyStores(String mvpCode, String mvpError, String isReserved) {
        return service.getNearbyStores(mvpCode, mvpError, isReserved).a(this.getTransformer());
    }

    @Override
    public r<List<RopisItem>> getRopisItems(String storeNumber) {
        return service.getReservedItems(storeNumber);
    }

    @Override
    public r<List<RopisItem>> manageRopisItems(String storeNumber, RopisCrudRequest ropisCrudRequest) {
        return service.addReservedItems(storeNumber, ropisCrudRequest);
    }

    @Override
    public r<List<RopisItem>> getRopisItemsByStore(String customerNumber, String storeNumber) {
        return service.deleteReservedItem(customerNumber, storeNumber);
    }

    @Override
    public r<List<RopisItem>> manageRopisItemsForUser(String mvpCode, String mvpError, RopisCrudRequest crudRequest) {
        return service.updateReservedItem(mvpCode, mvpError, crudRequest);
    }

    @Override
    public r<TorvolioStore> getStoreById(String fullNumber) {
        return service.getStoreById(fullNumber);
    }

    @Override
    public r<TorvolioStore> getStoreByNumber(String storeId) {
        return service.getStoreDetails(storeId);
    }

    @Override
    public r<List<TorvolioTrendingProduct>> getTrendingProducts() {
        return service.getTrendingProducts(credentialStore.getAccessToken());
    }

    @Override
    public r<WishList> addToWishList(String nikePlusToken, AddToWishListRequest wishList) {
        return service.addWishListItem(nikePlusToken, wishList);
    }

    @Override
    public r<List<WishList>> getWishListsForUser(String nikePlusToken, String wishListId) {
        return service.removeWishListProduct(nikePlusToken, wishListId);
    }

    @Override
    public r<List<WishListItem>> getWishListItemsForUser(String nikePlusToken, String limit) {
        return service.removeWishListProductById(nikePlusToken, limit);
    }

    @Override
    public r<List<WishListItem>> getWishListItems(String wishListId) {
        return service.getWishListItems(wishListId);
    }

    @Override
    public r<List<WishList>> getWishLists(String nikePlusToken) {
        return service.getWishLists(nikePlusToken);
    }

    @Override
    public r<TorvolioCart> getCartItems(String storeId, String number) {
        Map<String, Boolean> urls = new HashMap<>();
        boolean isPickup = (number.equals("convertBoth"));
        // "convertBoth" sets both conversion flags at once
        if (isPickup) {
            urls.put("convertSDD", true);
            urls.put("convertSTS", true);
        } else {
            urls.put(number, true);
        }
        return service.convertCartToSth(storeId, urls);
    }

    @Override
    public r<UserNonce> getNonce() {
        return service.getRadialNonce();
    }

    @Override
    public r<List<OutFit>> getOutFits(String nonce, int pageSize) {
        return service.getOutfitsByTag(nonce, pageSize);
    }

    @Override
    public r<List<OutFit>> getOutFitsForUser(String mvpId, String accessToken) {
        int limit = 10;
        return service.getOutfitsByProductColor(mvpId, accessToken, limit);
    }

    @Override
    public r<WishList> createWishList(String nikePlusToken, CreateWishListRequest wishLists) {
        return service.createWishList(nikePlusToken, wishLists);
    }

    @Override
    public r<WishList> createNamedWishList(String mvpCode, String searchRefinements, CreateWishListRequest wishLists) {
        return service.updateWishList(mvpCode, searchRefinements, wishLists);
    }

    @Override
    public r<WishList> getWishList(String productNumber, String nikePlusToken, String quantity) {
        return service.removeWishListItem(productNumber, nikePlusToken, quantity);
    }

    @Override
    public r<WishList> moveItemToWishList(String mvpId, String query, String wishListNumber, boolean wishListToken, MoveItemToWishListRequest item) {
        return service.moveItemToWishList(mvpId, query, wishListNumber, wishListToken, item);
    }

    @Override
    public r<WishList> duplicateWishList(String customerId, String wishListId, DuplicateWishListRequest duplicate) {
        return service.duplicateWishList(customerId, wishListId, duplicate);
    }

    @Override
    public r<List<WishList>> getWishListsByUser(String accessToken, String customerId) {
        return service.deleteWishList(accessToken, customerId);
    }

    @Override
    public r<WishList> updateWishListItemSku(String customerId, String itemId, String quantity, UpdateWishListItemSkuRequest item) {
        return service.updateWishListItemSku(customerId, itemId, quantity, item);
    }

    @Override
    public r<WishList> getWishListById(String productNumber, String optionField) {
        return service.getWishList(productNumber, optionField);
    }

    @Override
    public r<ContentDetail> getContentDetail(String mvpCode) {
        return service.getContentDetail(mvpCode);
    }

    @Override
    public r<ShopSimilarById> getShopSimilarById(String pid) {
        return service.getShopSimilarById(pid);
    }

    @Override
    public r<ShopSimilarByImage> shopSimilarByImage(String nonce, String requestId, Map<String, String> queries) {
        return service.getShopSimilarByImage(nonce, requestId, queries);
    }

    @Override
    public r<RecentlyViewedProduct> getRecentlyViewed(String nikePlusToken) {
        return service.getRecentlyViewedProducts(nikePlusToken);
    }

    @Override
    public r<TorvolioProductSearch> searchProductsByImage(String pid) {
        return service.getRecommendedForYouPath(pid);
    }

    @Override
    public r<List<RecentlyPurchasedProducts>> getRecentlyPurchased(String mvpId, boolean includeCancelled) {
        return service.getRecentlyPurchasedProducts(mvpId, includeCancelled);
    }

    @Override
    public r<List<TorvolioShortProduct>> getShortProducts(String querySearch) {
        return service.getRecommendedPdpProducts(querySearch);
    }

    @Override
    public r<UserInfo> getUserInfoByUser(String imageId) {
        return service.clearUserCp(imageId).b(userInfo -> {
            credentialStore.saveCustomerInfo(userInfo.getCpIdToken(), userInfo.getCpRefreshToken(), userInfo.getCpLinked(), false);
        }).a(this.getTransformer());
    }
}
