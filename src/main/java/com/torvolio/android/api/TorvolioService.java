/*
 * Describes the app's backend HTTP API for Retrofit, which builds an implementation from these
 * annotations. Each call fills a path template from @Path arguments, adds @Query and @QueryMap
 * values to the URL, serializes any @Body object, and converts the response into the declared type
 * using the converter set on the Retrofit instance. Every method returns an RxJava 2 Single that
 * sends its request when subscribed and emits the converted result or an error. The interface
 * holds no state, so callers pass the customer id and cart id on every call; cart methods need a
 * cart id, and createCart and getBasketId both return a Basket.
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
import com.torvolio.android.core.requests.CustomerInformationRequest;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.pcf.core.requests.AddressRequest;
import com.torvolio.android.pcf.core.requests.ShippingOptionRequest;
import com.torvolio.android.pcf.core.requests.UpdateBopisCartRequest;
import com.torvolio.android.pcf.core.requests.UpdateCartRequest;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths without a leading slash are appended to the base URL's path, while paths that start with
 * "/" resolve from the host root. If the base URL has its own path, these two styles reach
 * different locations. Several methods below send the same verb to the same path and differ only
 * in body or parameters, so picking the overload picks the request shape.
 */
public interface TorvolioService {

    // Auth

    @GET("users/radial/nonce")
    Single<UserNonce> getRadialNonce();

    /**
     * Each entry of registerScenarioParams becomes a query parameter sent beside the serialized
     * UserRequest body. Retrofit rejects a null map, or a null key or value inside it, with
     * IllegalArgumentException before any request is sent.
     */
    @POST("users/register")
    Single<User> registerUser(@Body UserRequest user, @QueryMap Map<String, Object> registerScenarioParams);

    /**
     * Credentials travel only in the request body; nothing from LoginUserRequest is put into the
     * URL.
     */
    @POST("users/login")
    Single<User> loginUser(@Body LoginUserRequest loginUserRequest);

    /**
     * Same GET as getUserPreferences, but without the getPreferences parameter.
     */
    @GET("users/{userId}")
    Single<UserInfo> getUser(@Path("userId") String customerId);

    /**
     * The primitive boolean is always sent, as the literal "true" or "false", so this request
     * always carries getPreferences.
     */
    @GET("users/{userId}")
    Single<UserInfo> getUserPreferences(@Path("userId") String customerId, @Query("getPreferences") boolean getPreferences);

    /**
     * Both values fill path segments and Retrofit percent-encodes them. A "/" inside the phone or
     * MVP number therefore stays inside one segment instead of adding a path level.
     */
    @GET("users/loyalty_customer/mvp_number/{mvpNumber}/phone/{phone}")
    Single<UserInfo> getUserByMvpAndPhone(@Path("mvpNumber") String mvpNum, @Path("phone") String phone);

    /**
     * Takes no id or body, so the session it ends has to be identified outside these parameters.
     */
    @DELETE("users/logout")
    Single<Success> logoutUser();

    /**
     * Returns every stored address as a list; addUserAddress and updateUserAddress return only the
     * single affected address.
     */
    @GET("users/{userId}/addresses")
    Single<List<TorvolioAddress>> getUserAddresses(@Path("userId") String customerId);

    /**
     * Works like registerUser: the map's entries become query parameters, and null entries make
     * Retrofit throw.
     */
    @POST("users/{userId}/addresses")
    Single<TorvolioAddress> addUserAddress(@Path("userId") String customerId, @Body TorvolioAddressRequest address, @QueryMap Map<String, Object> registerScenarioParams);

    /**
     * Uses PATCH, and the putScenarioParams entries are added as query parameters next to the
     * address body.
     */
    @PATCH("users/{userId}/addresses/{addressId}")
    Single<TorvolioAddress> updateUserAddress(@Path("userId") String customerId, @Path("addressId") String addressId, @Body TorvolioAddressRequest address, @QueryMap Map<String, Object> putScenarioParams);

    /**
     * ResponseBody skips the converter, so the raw reply is emitted. Callers that only need
     * success or failure can ignore its content.
     */
    @DELETE("users/{userId}/addresses/{addressId}")
    Single<ResponseBody> deleteUserAddress(@Path("userId") String customerId, @Path("addressId") String addressId);

    /**
     * Shares the PATCH path with updateUserNikeTokens; this one sends the general update body plus
     * extra query parameters.
     */
    @PATCH("users/{userId}")
    Single<UserInfo> updateUser(@Path("userId") String customerId, @Body UpdateUserRequest updateUserRequest, @QueryMap Map<String, Object> queryParams);

    /**
     * Same PATCH path as updateUser, but it sends a different body type and no query map.
     */
    @PATCH("users/{userId}")
    Single<UserInfo> updateUserNikeTokens(@Path("userId") String customerId, @Body UpdateUserNikeTokensRequest updateUserNikeTokensRequest);

    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path.
     */
    @DELETE("/users/{userId}/cp")
    Single<UserInfo> clearUserCp(@Path("userId") String customerId);

    /**
     * addressId is sent as a query parameter and the card data goes in the body. The reply is the
     * whole list of payment methods, not only the one just added.
     */
    @POST("users/{userId}/payment_methods")
    Single<List<TorvolioPaymentMethod>> addUserPaymentMethod(
            @Path("userId") String customerId,
            @Query("addressId") String addressId,
            @Body PaymentRequest paymentRequest
    );

    /**
     * Returns the raw body, like deleteUserAddress, so no conversion is done.
     */
    @DELETE("users/{userId}/payment_methods/{paymentId}")
    Single<ResponseBody> deleteUserPaymentMethod(@Path("userId") String customerId, @Path("paymentId") String paymentId);

    /**
     * Same path as addUserPaymentMethod, read with GET.
     */
    @GET("users/{userId}/payment_methods")
    Single<List<TorvolioPaymentMethod>> getUserPaymentMethods(@Path("userId") String customerId);

    /**
     * Uses PUT with a ChangePasswordRequest body; the reply is the raw body.
     */
    @PUT("users/{userId}/password")
    Single<ResponseBody> changePassword(@Path("userId") String customerId, @Body ChangePasswordRequest changePasswordRequest);

    /**
     * Phone verification is served under the raffles prefix, not under users.
     */
    @POST("raffles/users/{userId}/verifyPhone")
    Single<PhoneVerified> verifyPhone(@Path("userId") String customerId, @Body VerifyPhoneRequest verifyPhoneRequest);

    /**
     * The body is a plain string-to-string map, which the converter serializes like any other body
     * object.
     */
    @POST("raffles/users/{userId}/checkIfVerified")
    Single<PhoneVerified> checkPhoneVerified(@Path("userId") String customerId, @Body Map<String, String> request);

    /**
     * Reads the loyalty record for the customer in the path.
     */
    @GET("users/{userId}/loyalty")
    Single<Loyalty> getLoyalty(@Path("userId") String customerId);

    // Follows

    @GET("followers/{userId}")
    Single<Follow> getFollowers(@Path("userId") String customerId);

    /**
     * The Result wrapper routes both non-2xx replies and network failures through onSuccess.
     * Callers must check isError() and response().isSuccessful() rather than rely on onError.
     */
    @POST("raffles/{raffleId}/users/{customerId}/follow")
    Single<Result<Follow>> followRaffle(@Path("raffleId") String raffleId, @Path("customerId") String customerId);

    /**
     * Same path as followRaffle, sent with DELETE; errors arrive through the same Result wrapper.
     */
    @DELETE("raffles/{raffleId}/users/{customerId}/follow")
    Single<Result<Follow>> unfollowRaffle(@Path("raffleId") String raffleId, @Path("customerId") String customerId);

    // Cart

    @POST("ecommerce/cart/create")
    Single<Basket> createCart();

    /**
     * Fetches the customer's existing basket; createCart, above, creates a new one and takes no
     * arguments.
     */
    @GET("users/{userId}/basketId")
    Single<Basket> getBasketId(@Path("userId") String customerId);

    /**
     * Sets the cart's customer from the body. Each queryParams entry becomes a query parameter,
     * and a null entry makes Retrofit throw.
     */
    @PUT("ecommerce/cart/{cartId}/customer")
    Single<TorvolioCart> updateCartCustomer(@Path("cartId") String basketId, @Body CustomerInformationRequest customerInformationRequest, @QueryMap Map<String, Object> queryParams);

    /**
     * Same PUT path as the two updateBillingAddressUseAsShipping methods below; this one sends a
     * full AddressRequest body instead of an addressId query.
     */
    @PUT("ecommerce/cart/{cartId}/billing_address")
    Single<TorvolioCart> updateBillingAddress(@Path("cartId") String basketID, @Body AddressRequest addressRequest, @QueryMap Map<String, Object> queryParams);

    /**
     * shipmentId picks one shipment within the cart. Both ids are path segments and are
     * percent-encoded.
     */
    @PUT("ecommerce/cart/{cartId}/shipments/{shipmentId}/shipping_address")
    Single<TorvolioCart> updateShippingAddress(@Path("cartId") String basketID, @Path("shipmentId") String shipmentId, @Body AddressRequest addressRequest, @QueryMap Map<String, Object> queryParams);

    /**
     * Sets the shipping option by body; getCartShippingOptions lists the options that can be
     * chosen.
     */
    @PUT("ecommerce/cart/{cartId}/shipments/{shipmentId}/shipping_options")
    Single<TorvolioCart> updateShippingOptions(@Path("cartId") String basketID, @Path("shipmentId") String shipmentId, @Body ShippingOptionRequest request);

    /**
     * Shares the exact PUT path with updateCartItem. Only the body type, UpdateBopisCartRequest
     * here, decides what gets serialized.
     */
    @PUT("ecommerce/cart/{cartId}/items/{cartItemId}")
    Single<TorvolioCart> updateBopisCartItem(@Path("cartId") String basketID, @Path("cartItemId") String cartItemId, @Body UpdateBopisCartRequest updateCartRequest);

    /**
     * Same endpoint as updateBopisCartItem, sending an UpdateCartRequest body.
     */
    @PUT("ecommerce/cart/{cartId}/items/{cartItemId}")
    Single<TorvolioCart> updateCartItem(@Path("cartId") String basketID, @Path("cartItemId") String cartItemId, @Body UpdateCartRequest updateCartRequest);

    /**
     * Removes several items in one POST, with their ids in the body; removeCartItem removes a
     * single item with DELETE.
     */
    @POST("ecommerce/cart/{cartId}/items/remove")
    Single<TorvolioCart> removeCartItems(@Path("cartId") String basketID, @Body TorvolioCartItemIds torvolioCartItemIds);

    /**
     * Deletes one item by its path id and returns the updated cart.
     */
    @DELETE("ecommerce/cart/{cartId}/items/{cartItemId}")
    Single<TorvolioCart> removeCartItem(@Path("cartId") String basketID, @Path("cartItemId") String cartItemId);

    /**
     * Response<Void> discards the body and emits for every HTTP status, so a non-2xx reply does
     * not fail the Single. Only I/O failures reach onError, and callers read the status from the
     * Response.
     */
    @DELETE("ecommerce/cart/{cartId}")
    Single<Response<Void>> deleteCart(@Path("cartId") String cartId);

    /**
     * Adds a coupon from the body; removeCouponFromCart removes it by code.
     */
    @POST("ecommerce/cart/{cartId}/coupons")
    Single<TorvolioCart> applyPromoCode(@Path("cartId") String basketID, @Body PromocodeRequest promocodeRequest);

    /**
     * customerId is a query parameter. Passing null leaves it out, because Retrofit omits null
     * query values.
     */
    @GET("ecommerce/cart/{cartId}/viewBag")
    Single<TorvolioCart> viewCart(@Path("cartId") String basketID, @Query("customerId") String customerId);

    /**
     * One of three methods that POST to the same payment_methods path; they differ only in body
     * type, PaymentRequest here.
     */
    @POST("ecommerce/cart/{cartId}/payment_methods")
    Single<TorvolioCart> addPaymentMethod(@Path("cartId") String basketID, @Body PaymentRequest paymentRequest, @Query("customerId") String customerId);

    /**
     * Same endpoint as addPaymentMethod, with a KlarnaPaymentRequest body.
     */
    @POST("ecommerce/cart/{cartId}/payment_methods")
    Single<TorvolioCart> addKlarnaPaymentMethod(
            @Path("cartId") String basketID,
            @Body KlarnaPaymentRequest klarnaPaymentRequest,
            @Query("customerId") String customerId
    );

    /**
     * One of four methods that POST to place_order. This is the only one that sends a body; the
     * others put their data in query parameters.
     */
    @POST("ecommerce/cart/{cartId}/place_order")
    Single<TorvolioOrder> placeKlarnaOrder(
            @Path("cartId") String basketID,
            @Query("customerId") String customerId,
            @Body KlarnaOrderRequest klarnaOrderRequest
    );

    /**
     * Same payment_methods endpoint, with a TokenizedPaymentRequest body.
     */
    @POST("ecommerce/cart/{cartId}/payment_methods")
    Single<TorvolioCart> addTokenizedPaymentMethod(
            @Path("cartId") String basketID,
            @Body TokenizedPaymentRequest tokenizedPaymentRequest,
            @Query("customerId") String customerId
    );

    /**
     * The coupon code is a path segment, so any reserved characters in it are percent-encoded.
     */
    @DELETE("ecommerce/cart/{cartId}/coupons/{code}")
    Single<TorvolioCart> removeCouponFromCart(@Path("cartId") String basketID, @Path("code") String code);

    /**
     * Shares the PATCH loyalty_coupons path with removeLoyaltyCoupon. Whether a coupon is added or
     * removed depends only on the body type.
     */
    @PATCH("ecommerce/cart/{cartId}/loyalty_coupons")
    Single<TorvolioCart> applyLoyaltyCoupon(
            @Path("cartId") String basketID,
            @Body AddAwardcodeRequest addAwardcodeRequest
    );

    /**
     * Same PATCH as applyLoyaltyCoupon, with a RemoveAwardcodeRequest body.
     */
    @PATCH("ecommerce/cart/{cartId}/loyalty_coupons")
    Single<TorvolioCart> removeLoyaltyCoupon(
            @Path("cartId") String basketID,
            @Body RemoveAwardcodeRequest removeAwardcodeRequest
    );

    /**
     * Removes one payment method from the cart; customerId is dropped from the URL when null.
     */
    @DELETE("ecommerce/cart/{cartId}/payment_methods/{paymentId}")
    Single<TorvolioCart> deleteCartPaymentMethod(@Path("cartId") String basketID, @Path("paymentId") String paymentId, @Query("customerId") String customerId);

    /**
     * PATCH on the same path as deleteCartPaymentMethod, replacing the method's data with the
     * PaymentRequest body.
     */
    @PATCH("ecommerce/cart/{cartId}/payment_methods/{paymentId}")
    Single<TorvolioCart> updateCartPaymentMethod(
            @Path("cartId") String basketID,
            @Path("paymentId") String paymentId,
            @Body PaymentRequest paymentRequest,
            @Query("customerId") String customerId
    );

    /**
     * The path variable is named basketID here, not cartId. The body is a string-to-boolean map of
     * flags, and the path ends with a slash.
     */
    @PATCH("ecommerce/cart/{basketID}/convertToSTH/")
    Single<TorvolioCart> convertCartToSth(
            @Path("basketID") String basketID,
            @Body Map<String, Boolean> data
    );

    /**
     * Lists shipping options for a raffle rather than a cart. addressId and customerId are dropped
     * when null.
     */
    @GET("ecommerce/raffle/{raffleId}/shipping_options")
    Single<List<PCFShippingOption>> getRaffleShippingOptions(@Path("raffleId") String raffleId, @Query("addressId") String addressId, @Query("customerId") String customerId);

    /**
     * Reads the options available for one shipment; updateShippingOptions sets one of them.
     */
    @GET("ecommerce/cart/{cartId}/shipments/{shipmentId}/shipping_options")
    Single<List<PCFShippingOption>> getCartShippingOptions(@Path("cartId") String basketID, @Path("shipmentId") String shipmentId);

    // Categories

    @GET("ecommerce/categories")
    Single<List<TorvolioCategory>> getCategories(@Query("storeId") String storeId);

    // Products

    @GET("ecommerce/products/{id}")
    Single<TorvolioProduct> getProduct(@Path("id") String id, @Query("customerId") String customerId);

    /**
     * Store-scoped version of getProduct: the store id is a path segment, not a query parameter.
     */
    @GET("ecommerce/variations/products/{id}/store/{storeId}")
    Single<TorvolioProduct> getStoreProduct(@Path("id") String id, @Path("storeId") String storeId, @Query("customerId") String customerId);

    @GET("ecommerce/products/search")
    Single<TorvolioProductSearch> searchProducts(
            @Query("offset") String offset,
            @Query("cat") String catId,
            @Query("limit") String limit,
            @Query("keyword") String keyword,
            @Query("refine_2") String refineJson,
            @QueryMap(encoded = true) Map<String, String> refinements,
            @Query("sort") String sort,
            @Query("storeId") String storeId,
            @Query("customerId") String customerId
    );

    /**
     * Returns a plain list, while getRecommendedForYou wraps its results in a
     * TorvolioProductSearch.
     */
    @GET("ecommerce/products/recommended/trending")
    Single<List<TorvolioTrendingProduct>> getTrendingProducts(@Query("customerId") String customerId);

    /**
     * Sends exactly the same request as getRecommendedForYouPath.
     */
    @GET("/ecommerce/products/recommended/for_you")
    Single<TorvolioProductSearch> getRecommendedForYou(@Query("customerId") String customerId);

    /**
     * Takes no customer id; the recommendations depend only on the product in the path.
     */
    @GET("/ecommerce/products/recommended/pdp/{productId}")
    Single<List<TorvolioShortProduct>> getRecommendedPdpProducts(@Path("productId") String productId);

    /**
     * Returns a single RecentlyViewedProduct object, not a list.
     */
    @GET("/ecommerce/products/recommended/recently_viewed")
    Single<RecentlyViewedProduct> getRecentlyViewedProducts(@Query("customerId") String customerId);

    /**
     * Same path, verb and parameter as getRecommendedForYou, so both build identical requests.
     */
    @GET("/ecommerce/products/recommended/for_you")
    Single<TorvolioProductSearch> getRecommendedForYouPath(@Query("customerId") String customerId);

    // Reservations

    @POST("ecommerce/reserve/{customerId}/items")
    Single<List<RopisItem>> addReservedItems(@Path("customerId") String customerId, @Body RopisCrudRequest ropisCrudRequest);

    /**
     * Reads the reservation list; addReservedItems, above, posts to the same path.
     */
    @GET("ecommerce/reserve/{customerId}/items")
    Single<List<RopisItem>> getReservedItems(@Path("customerId") String customerId);

    /**
     * Updates one reserved item and returns the whole reservation list.
     */
    @PATCH("ecommerce/reserve/{customerId}/items/{id}")
    Single<List<RopisItem>> updateReservedItem(@Path("customerId") String customerId, @Path("id") String id, @Body RopisCrudRequest ropisCrudRequest);

    /**
     * Sends no body; all input travels in the query map, and the reply is a
     * TorvolioReservationOrder instead of the item list.
     */
    @PATCH("ecommerce/reserve/{customerId}/items")
    Single<TorvolioReservationOrder> updateReservedItems(@Path("customerId") String customerId, @QueryMap Map<String, Object> queryParams);

    /**
     * Deletes one reserved item and returns the remaining list.
     */
    @DELETE("ecommerce/reserve/{customerId}/items/{id}")
    Single<List<RopisItem>> deleteReservedItem(@Path("customerId") String customerId, @Path("id") String id);

    // Stores

    @GET("ecommerce/stores?maxDistance=200&distanceUnit=mi")
    Single<List<TorvolioStore>> getNearbyStores(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("productId") String productId);

    /**
     * Sends exactly the same request as getStoreById.
     */
    @GET("ecommerce/stores/{storeId}")
    Single<TorvolioStore> getStoreDetails(@Path("storeId") String storeId);

    /**
     * Same path and parameter as getStoreDetails.
     */
    @GET("ecommerce/stores/{storeId}")
    Single<TorvolioStore> getStoreById(@Path("storeId") String storeId);

    /**
     * The fixed query sets a radius of 200 in "mi" units, and latitude and longitude are appended
     * after it. This builds the same request as getNearbyStores when that method's productId is
     * null, because Retrofit drops null query values.
     */
    @GET("ecommerce/stores?maxDistance=200&distanceUnit=mi")
    Single<List<TorvolioStore>> getStores(@Query("latitude") String latitude, @Query("longitude") String longitude);

    // Search Suggestions

    @GET("ecommerce/search_suggestions")
    Single<SearchSuggestions> getSearchSuggestions(@Query("keyword") String keyword);

    // Recently Purchased Products

    @GET("/users/{customerId}/ordered_products")
    Single<List<RecentlyPurchasedProducts>> getRecentlyPurchasedProducts(@Path("customerId") String customerId, @Query("includeOutfits") boolean includeOutfits);

    // Contents

    @GET("/ecommerce/contents/{contentId}")
    Single<ContentDetail> getContentDetail(@Path("contentId") String contentId);

    // Wish List Items

    @GET("ecommerce/wishlist/{customerId}/items")
    Single<List<WishListItem>> getWishListItems(@Path("customerId") String customerId);

    /**
     * Removes by product id under the ecommerce wishlist path. removeWishListProduct does the same
     * under users/wishlists and returns WishList objects.
     */
    @DELETE("ecommerce/wishlist/{customerId}/product/{id}")
    Single<List<WishListItem>> removeWishListProductById(@Path("customerId") String customerId, @Path("id") String id);

    // Wish List

    @GET("users/{userId}/wishlists")
    Single<List<WishList>> getWishLists(@Path("userId") String customerId);

    /**
     * Reads one wishlist; getWishLists, above, returns all of them from the relative path.
     */
    @GET("/users/{userId}/wishlists/{wishlistId}")
    Single<WishList> getWishList(@Path("userId") String customerId, @Path("wishlistId") String wishlistId);

    /**
     * Returns the lists that remain after the delete.
     */
    @DELETE("/users/{userId}/wishlists/{wishlistId}")
    Single<List<WishList>> deleteWishList(@Path("userId") String customerId, @Path("wishlistId") String wishlistId);

    /**
     * The target wishlist is given only in the body, since the path has no wishlist id.
     */
    @POST("/users/{userId}/wishlists/items")
    Single<WishList> addWishListItem(@Path("userId") String customerId, @Body AddToWishListRequest addToWishListRequest);

    /**
     * Shares the CreateWishListRequest body type with updateWishList.
     */
    @POST("/users/{userId}/wishlists")
    Single<WishList> createWishList(@Path("userId") String customerId, @Body CreateWishListRequest createWishListRequest);

    /**
     * PATCH with the same body type used by createWishList.
     */
    @PATCH("/users/{userId}/wishlists/{wishlistId}")
    Single<WishList> updateWishList(@Path("userId") String customerId, @Path("wishlistId") String wishlistId, @Body CreateWishListRequest createWishListRequest);

    /**
     * POSTs to a "duplicate" sub-path, with a DuplicateWishListRequest body.
     */
    @POST("/users/{userId}/wishlists/{wishlistId}/duplicate")
    Single<WishList> duplicateWishList(@Path("userId") String customerId, @Path("wishlistId") String wishlistId, @Body DuplicateWishListRequest duplicateWishListRequest);

    /**
     * Shares its PATCH path with updateWishListItemSku. returnDestination is always sent as "true"
     * or "false", and the body type tells the two calls apart.
     */
    @PATCH("/users/{userId}/wishlists/{wishlistId}/items/{itemId}")
    Single<WishList> moveItemToWishList(
            @Path("userId") String customerId,
            @Path("wishlistId") String wishlistId,
            @Path("itemId") String itemId,
            @Query("returnDestination") boolean returnDestination,
            @Body MoveItemToWishListRequest request
    );

    /**
     * The item id parameter is named id here, but it fills {itemId}.
     */
    @DELETE("/users/{userId}/wishlists/{wishlistId}/items/{itemId}")
    Single<WishList> removeWishListItem(@Path("userId") String customerId, @Path("wishlistId") String wishlistId, @Path("itemId") String id);

    /**
     * Deletes a product from every list under users and returns WishList objects.
     */
    @DELETE("/users/{userId}/wishlists/products/{productId}")
    Single<List<WishList>> removeWishListProduct(@Path("userId") String customerId, @Path("productId") String productId);

    /**
     * Same PATCH as moveItemToWishList, but with an SKU update body and no returnDestination.
     */
    @PATCH("/users/{userId}/wishlists/{wishlistId}/items/{itemId}")
    Single<WishList> updateWishListItemSku(@Path("userId") String customerId, @Path("wishlistId") String wishlistId, @Path("itemId") String id, @Body UpdateWishListItemSkuRequest updateWishListItemSkuRequest);

    // Checkout

    @POST("/ecommerce/cart/one_tap")
    Single<TorvolioCart> addBuyNowItemToCart(@Query("skuIds") String variationIds, @Query("customerId") String customerId, @Query("addOrigin") String addOrigin, @Query("trackOlapic") boolean trackOlapic, @Body AddToBuyNowCartRequest milestoneRaffleEmail);

    /**
     * Adds to a known cart. addBuyNowItemToCart, above, posts to a fixed path without a cart id
     * and takes the same query parameters. trackOlapic is always sent.
     */
    @POST("ecommerce/cart/{cartId}/items")
    Single<TorvolioCart> addItemsToCart(@Path("cartId") String basketID, @Query("skuIds") String variationIds, @Query("customerId") String customerId, @Query("addOrigin") String addOrigin, @Query("trackOlapic") boolean trackOlapic, @Body AddToCartRequest addToCartRequest);

    /**
     * Same POST as addItemsToCart; the AddToBopisCartRequest body selects the other request shape.
     */
    @POST("ecommerce/cart/{cartId}/items")
    Single<TorvolioCart> addBopisItemsToCart(@Path("cartId") String basketID, @Query("skuIds") String variationIds, @Query("customerId") String customerId, @Query("addOrigin") String addOrigin, @Query("trackOlapic") boolean trackOlapic, @Body AddToBopisCartRequest request);

    /**
     * oneTapCheckout is always sent as "true" or "false". A null cardSecurityCode is left out of
     * the URL.
     */
    @POST("ecommerce/cart/{cartId}/place_order")
    Single<TorvolioOrder> placeOrderOneTap(
            @Path("cartId") String basketID,
            @Query("customerId") String customerId,
            @Query("cardSecurityCode") String cardSecurityCode,
            @Query("oneTapCheckout") boolean oneTapCheckout
    );

    /**
     * A null phone, firstName or cardSecurityCode is dropped from the query. optIn is a primitive
     * and is always present.
     */
    @POST("ecommerce/cart/{cartId}/place_order")
    Single<TorvolioOrder> placeOrderWithDetails(
            @Path("cartId") String basketID,
            @Query("customerId") String customerId,
            @Query("phone") String phone,
            @Query("firstName") String firstName,
            @Query("optIn") boolean optIn,
            @Query("cardSecurityCode") String cardSecurityCode
    );

    /**
     * The smallest place_order variant: only the customer and the card code are sent as query
     * parameters.
     */
    @POST("ecommerce/cart/{cartId}/place_order")
    Single<TorvolioOrder> placeOrderWithCardCode(
            @Path("cartId") String basketID,
            @Query("customerId") String customerId,
            @Query("cardSecurityCode") String cardSecurityCode
    );

    /**
     * Sends no body. The address is chosen by the addressId query, and each requestMap entry adds
     * a query parameter; a null entry makes Retrofit throw.
     */
    @PUT("ecommerce/cart/{cartId}/billing_address")
    Single<TorvolioCart> updateBillingAddressUseAsShipping(
            @Path("cartId") String basketID,
            @Query("addressId") String addressId,
            @Query("useAsShipping") boolean useAsShipping,
            @QueryMap Map<String, Object> requestMap
    );

    /**
     * Same request as updateBillingAddressUseAsShipping without the extra map.
     */
    @PUT("ecommerce/cart/{cartId}/billing_address")
    Single<TorvolioCart> updateBillingAddressUseAsShippingOnly(
            @Path("cartId") String basketID,
            @Query("addressId") String addressId,
            @Query("useAsShipping") boolean useAsShipping
    );

    /**
     * Picks a saved address by query instead of sending an AddressRequest body as
     * updateShippingAddress does.
     */
    @PUT("ecommerce/cart/{cartId}/shipments/{shipmentId}/shipping_address")
    Single<TorvolioCart> updateShippingAddressWithCustomer(
            @Path("cartId") String basketID,
            @Path("shipmentId") String shipmentId,
            @Query("addressId") String addressId,
            @Query("useAsBilling") boolean useAsBilling,
            @Query("customerId") String customerId
    );

    /**
     * Adds requestParams to updateShippingAddressWithCustomer's query; null entries in the map are
     * rejected.
     */
    @PUT("ecommerce/cart/{cartId}/shipments/{shipmentId}/shipping_address")
    Single<TorvolioCart> updateShippingAddressWithCustomerAndOptions(
            @Path("cartId") String basketID,
            @Path("shipmentId") String shipmentId,
            @Query("addressId") String addressId,
            @Query("useAsBilling") boolean useAsBilling,
            @Query("customerId") String customerId,
            @QueryMap Map<String, Object> requestParams
    );

    // Raffles

    @GET("raffles")
    Single<LaunchProductSearch> searchRaffles(
            @Query("type") String type,
            @Query("offset") String offset,
            @Query("limit") String limit,
            @QueryMap Map<String, String> refinements,
            @Query("showRaffleOnly") boolean showRaffleOnly
    );

    /**
     * Reads a raffle without per-customer data; getRaffleRegistration adds the customer.
     */
    @GET("raffles/{raffleId}")
    Single<LaunchProduct> getRaffle(@Path("raffleId") String raffleId);

    /**
     * Shares its GET path with getRaffleRegistration. LRDetails is a primitive, so it is always
     * sent and the two calls never build the same URL.
     */
    @GET("raffles/{raffleId}/users/{customerId}")
    Single<LaunchProduct> getRaffleDetails(@Path("raffleId") String raffleId, @Path("customerId") String customerId, @Query("LRDetails") boolean lrDetails);

    /**
     * POST creates the registration; updateRaffleRegistration changes it with PATCH, and
     * deleteRaffleRegistration removes it.
     */
    @POST("raffles/{raffleId}/users/{customerId}/register")
    Single<LaunchProduct> registerForRaffle(@Path("raffleId") String raffleId, @Path("customerId") String customerId, @Body RaffleRegisterRequest rafflePcfRequest);

    /**
     * Same path as registerForRaffle, but sent with PATCH and a RaffleAlertsRequest body.
     */
    @PATCH("raffles/{raffleId}/users/{customerId}/register")
    Single<LaunchProduct> updateRaffleRegistration(@Path("raffleId") String raffleId, @Path("customerId") String customerId, @Body RaffleAlertsRequest rafflePcfRequest);

    /**
     * Sends no LRDetails parameter at all, unlike getRaffleDetails.
     */
    @GET("raffles/{raffleId}/users/{customerId}")
    Single<LaunchProduct> getRaffleRegistration(@Path("raffleId") String raffleId, @Path("customerId") String customerId);

    /**
     * Sends no body; the raffle and customer in the path are the whole input.
     */
    @POST("raffles/{raffleId}/users/{customerId}/accept")
    Single<LaunchProduct> acceptRaffle(@Path("raffleId") String raffleId, @Path("customerId") String customerId);

    /**
     * Mirror of acceptRaffle on the "reject" sub-path.
     */
    @POST("raffles/{raffleId}/users/{customerId}/reject")
    Single<LaunchProduct> rejectRaffle(@Path("raffleId") String raffleId, @Path("customerId") String customerId);

    /**
     * Returns a ReRaffleResponse, not a LaunchProduct like the other raffle actions.
     */
    @POST("raffles/{raffleId}/users/{customerId}/reraffle")
    Single<ReRaffleResponse> requestReRaffle(@Path("raffleId") String raffleId, @Path("customerId") String customerId, @Body ReRaffleRequest reRaffleRequest);

    /**
     * Reads one store within a raffle's scope.
     */
    @GET("raffles/{raffleId}/stores/{storeId}")
    Single<TorvolioStore> getRaffleStore(@Path("raffleId") String raffleId, @Path("storeId") String storeId);

    /**
     * Same fixed 200-"mi" radius as getStores, but it returns a TorvolioStores object rather than
     * a list.
     */
    @GET("raffles/{raffleId}/stores?maxDistance=200&distanceUnit=mi")
    Single<TorvolioStores> getRaffleStores(@Path("raffleId") String raffleId, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * Returns the raw body; removes what registerForRaffle created.
     */
    @DELETE("raffles/{raffleId}/users/{customerId}/register")
    Single<ResponseBody> deleteRaffleRegistration(@Path("raffleId") String raffleId, @Path("customerId") String customerId);

    /**
     * Same list type as getRaffleWins, read from the "registrations" sub-path.
     */
    @GET("raffles/users/{userId}/registrations")
    Single<List<ShortMyLaunchProduct>> getRaffleRegistrations(@Path("userId") String customerId);

    /**
     * Lists the customer's raffle wins.
     */
    @GET("raffles/users/{userId}/wins")
    Single<List<ShortMyLaunchProduct>> getRaffleWins(@Path("userId") String customerId);

    /**
     * customerId is omitted when null, which leaves only the raffle id.
     */
    @GET("raffles/{raffleId}/recommended")
    Single<RaffleRecommendation> getRaffleRecommendations(@Path("raffleId") String raffleId, @Query("customerId") String customerId);

    // olapic

    @GET("ecommerce/olapic/media")
    Single<List<OlapicTag>> getOlapicMedia(@Query("tags") String tags);

    // stylitics

    @GET("ecommerce/stylitics/outfits")
    Single<List<OutFit>> getOutfitsByTag(@Query("tag") String stylitic, @Query("limit") int limit);

    /**
     * The product and color ids are path segments. limit is a primitive int and is always sent.
     */
    @GET("ecommerce/stylitics/outfits/{productId}/{colorId}")
    Single<List<OutFit>> getOutfitsByProductColor(@Path("productId") String productId, @Path("colorId") String colorId, @Query("limit") int limit);

    // Syte similar products

    @GET("/ecommerce/syte/similar/{productId}")
    Single<ShopSimilarById> getShopSimilarById(@Path("productId") String productId);

    /**
     * imageUrl is percent-encoded as a query value, so its own "?" and "&" stay inside that one
     * parameter. queryParams is not marked encoded, so its entries are escaped too, and a null
     * entry makes Retrofit throw.
     */
    @GET("/ecommerce/syte/image/{productId}")
    Single<ShopSimilarByImage> getShopSimilarByImage(@Path("productId") String productId, @Query("imageUrl") String imageUrl, @QueryMap Map<String, String> queryParams);
}
