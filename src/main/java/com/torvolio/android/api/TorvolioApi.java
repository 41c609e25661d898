/*
 * Declares the asynchronous client surface for user, cart, checkout, wish list, store, search,
 * launch and raffle calls, each returning an RxJava Single that emits exactly one value or one
 * error. Most calls key on plain String identifiers such as userId, cartId, wishListId or storeId,
 * so argument order is checked only by position and never by type. Four default methods at the end
 * forward to abstract ones, so an implementer needs to supply only the abstract set. Return shapes
 * vary between mapped entities, raw ResponseBody, retrofit2.Response and adapter Result, and each
 * shape reports failure differently.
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
import com.torvolio.android.core.requests.CustomerInformationRequest;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.pcf.core.requests.AddressRequest;
import com.torvolio.android.pcf.core.requests.ShippingOptionRequest;
import com.torvolio.android.pcf.core.requests.UpdateBopisCartRequest;
import com.torvolio.android.pcf.core.requests.UpdateCartRequest;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface TorvolioApi {

  /**
   * Takes only the request and no cartId, unlike addToCart and addToBopisCart, which also take
   * one; all three emit the resulting TorvolioCart.
   */
  io.reactivex.Single<TorvolioCart> addToBuyNowCart(AddToBuyNowCartRequest request);

  /**
   * Emits the User entity directly, whereas SessionApi's login returns a retrofit2.Call<User> that
   * must be executed.
   */
  io.reactivex.Single<User> loginUser(LoginUserRequest request);

  /**
   * assistedRegistration is passed through unchanged. The same flag appears on updateAddress,
   * updateUser, updateCustomerInformation, updateAddressWithFlag, saveAddress and
   * updateAddressWithOptions.
   */
  io.reactivex.Single<User> createUser(UserRequest request, boolean assistedRegistration);

  /**
   * The default getUser forwards here, so a change to this call also changes getUser.
   */
  io.reactivex.Single<UserInfo> getUserInfo(String userId);

  /**
   * count is an int, while the paging values page and limit in searchProducts are passed as
   * Strings.
   */
  io.reactivex.Single<List<OutFit>> getOutFitsByTag(String userId, int count);

  /**
   * Takes no store argument; manageRopisItemsForUser accepts the same RopisCrudRequest plus a
   * storeNumber.
   */
  io.reactivex.Single<List<RopisItem>> manageRopisItems(String userId, RopisCrudRequest request);

  /**
   * Removes by a TorvolioCartItemIds value rather than by a single id. deleteCartItem takes one
   * itemId and emits a raw body instead of the updated cart.
   */
  io.reactivex.Single<TorvolioCart> removeCartItems(String cartId, TorvolioCartItemIds itemIds);

  /**
   * Award codes are added here and removed through removeAwardcode or its default alias
   * removeAwardCode; both directions emit the updated cart.
   */
  io.reactivex.Single<TorvolioCart> addAwardcode(String cartId, AddAwardcodeRequest request);

  io.reactivex.Single<TorvolioCart> addToBopisCart(String cartId, AddToBopisCartRequest request);

  io.reactivex.Single<TorvolioCart> addToCart(String cartId, AddToCartRequest request);

  /**
   * Returns ResponseBody rather than a mapped entity, so callers get no UserInfo back after the change.
   * deleteCartItem, deleteWishListItem and removeRaffleEntry follow the same pattern.
   */
  io.reactivex.Single<ResponseBody> changePassword(String userId, ChangePasswordRequest request);

  /**
   * Emits one TorvolioAddress. saveAddress takes the same request type plus an addressId, and both
   * carry the assistedRegistration flag last.
   */
  io.reactivex.Single<TorvolioAddress> updateAddress(String userId, TorvolioAddressRequest request, boolean assistedRegistration);

  /**
   * This call, submitPayment and submitTokenizedPayment share the order cartId, request, tokenId,
   * and only the request type differs; the two Strings can be swapped without a compile error.
   */
  io.reactivex.Single<TorvolioCart> submitKlarnaPayment(String cartId, KlarnaPaymentRequest request, String tokenId);

  io.reactivex.Single<TorvolioCart> submitPayment(String cartId, PaymentRequest request, String tokenId);

  /**
   * Keys only on cartId and sends the code inside PromocodeRequest, whereas applyCoupon takes
   * userId, cartId and the code as a bare String.
   */
  io.reactivex.Single<TorvolioCart> applyPromoCode(@retrofit2.http.Path("cartId") String cartId, @retrofit2.http.Body PromocodeRequest request);

  io.reactivex.Single<TorvolioCart> removeAwardcode(String cartId, RemoveAwardcodeRequest request);

  io.reactivex.Single<TorvolioCart> submitTokenizedPayment(String cartId, TokenizedPaymentRequest request, String tokenId);

  /**
   * Emits UserInfo rather than a token entity, so callers read the outcome from the user data.
   */
  io.reactivex.Single<UserInfo> updateUserNikeTokens(String userId, UpdateUserNikeTokensRequest request);

  io.reactivex.Single<UserInfo> updateUser(String userId, UpdateUserRequest request, boolean assistedRegistration);

  /**
   * Sends a VerifyPhoneRequest body. checkPhoneVerified passes the phone as a String, and both
   * emit PhoneVerified.
   */
  io.reactivex.Single<PhoneVerified> verifyPhone(String userId, VerifyPhoneRequest request);

  io.reactivex.Single<WishList> addToWishList(String userId, AddToWishListRequest request);

  io.reactivex.Single<WishList> createWishList(String userId, CreateWishListRequest request);

  /**
   * Keyed by cartId and emitting the cart, not the user, even though the request holds customer
   * information.
   */
  io.reactivex.Single<TorvolioCart> updateCustomerInformation(String cartId, CustomerInformationRequest request, boolean assistedRegistration);

  /**
   * The two booleans sit side by side, sameAsBilling first and assistedRegistration second, so
   * swapping them still compiles.
   */
  io.reactivex.Single<TorvolioCart> updateAddressWithFlag(String cartId, AddressRequest request, boolean sameAsBilling, boolean assistedRegistration);

  /**
   * Takes two String ids, userId then customerId, while getUserInfo takes only userId.
   */
  io.reactivex.Single<UserInfo> getUserInfoFor(String userId, String customerId);

  io.reactivex.Single<List<RopisItem>> manageRopisItemsForUser(String userId, String storeNumber, RopisCrudRequest request);

  /**
   * Needs both userId and cartId and emits a TorvolioOrder rather than a cart.
   */
  io.reactivex.Single<TorvolioOrder> createKlarnaOrder(String userId, String cartId, KlarnaOrderRequest request);

  io.reactivex.Single<TorvolioAddress> saveAddress(String userId, String addressId, TorvolioAddressRequest request, boolean assistedRegistration);

  /**
   * options is a free-form String map, so the compiler checks neither its keys nor its values.
   */
  io.reactivex.Single<ShopSimilarByImage> shopSimilarByImage(String userId, String imageUrl, Map<String, String> options);

  /**
   * After userId and storeId come a filter map and seven String arguments in a fixed order, with
   * page and limit also passed as Strings, so a misplaced argument only shows at run time.
   */
  io.reactivex.Single<TorvolioProductSearch> searchProducts(String userId, String storeId, Map<String, String> filters, String query, String sort, String category, String page, String limit, String culture);

  /**
   * Needs a cartId and a PaymentRequest. listPaymentMethods takes only userId, and both emit a
   * list of TorvolioPaymentMethod.
   */
  io.reactivex.Single<List<TorvolioPaymentMethod>> getPaymentMethods(String userId, String cartId, PaymentRequest request);

  /**
   * The authorization String comes last, after the request, unlike the submit calls, which end
   * with tokenId.
   */
  io.reactivex.Single<TorvolioCart> setPayment(String userId, String cartId, PaymentRequest request, String authorization);

  /**
   * The raffle calls keyed by userId and raffleId split by result: alerts and registration emit
   * LaunchProduct, while reRaffle emits ReRaffleResponse.
   */
  io.reactivex.Single<LaunchProduct> setRaffleAlerts(String userId, String raffleId, RaffleAlertsRequest request);

  io.reactivex.Single<LaunchProduct> registerRaffle(String userId, String raffleId, RaffleRegisterRequest request);

  io.reactivex.Single<ReRaffleResponse> reRaffle(String userId, String raffleId, ReRaffleRequest request);

  /**
   * Differs from createWishList by also taking a wishListId, and uses the same
   * CreateWishListRequest body.
   */
  io.reactivex.Single<WishList> createNamedWishList(String userId, String wishListId, CreateWishListRequest request);

  io.reactivex.Single<WishList> duplicateWishList(String userId, String wishListId, DuplicateWishListRequest request);

  /**
   * This call carries both a sameAsBilling flag and a tokenId. updateAddressWithFlag takes the
   * same flag but keys only on cartId.
   */
  io.reactivex.Single<TorvolioCart> updateAddressWithOptions(String userId, String cartId, AddressRequest request, boolean sameAsBilling, String tokenId, boolean assistedRegistration);

  /**
   * Emits the whole cart after the change, not the chosen shipping option.
   */
  io.reactivex.Single<TorvolioCart> setShippingOption(String userId, String cartId, ShippingOptionRequest request);

  /**
   * getNearbyStores takes the same three Strings but emits a List<TorvolioStore> instead of the
   * TorvolioStores wrapper.
   */
  io.reactivex.Single<TorvolioStores> getStores(String userId, String cartId, String zipcode);

  /**
   * filters is an untyped String map; embed is the only boolean.
   */
  io.reactivex.Single<LaunchProductSearch> searchLaunchProducts(String userId, String type, String query, Map<String, String> filters, boolean embed);

  /**
   * Six arguments: four String ids, the isUserOrder boolean, then tokenId.
   */
  io.reactivex.Single<TorvolioOrder> getOrder(String userId, String orderId, String storeId, String cartId, boolean isUserOrder, String tokenId);

  io.reactivex.Single<WishList> updateWishListItemSku(String userId, String wishListId, String itemId, UpdateWishListItemSkuRequest request);

  io.reactivex.Single<TorvolioOrder> getOrderDetails(String userId, String orderId, String locale, boolean embed);

  /**
   * toCart is a boolean set between itemId and the request, so the direction of the move depends
   * on one positional flag.
   */
  io.reactivex.Single<WishList> moveItemToWishList(String userId, String cartId, String itemId, boolean toCart, MoveItemToWishListRequest request);

  /**
   * The last String is trafficControlId here. updateCartItemWithOptions has tokenId in that place
   * plus an includeOptions boolean.
   */
  io.reactivex.Single<TorvolioCart> updateCartItem(String userId, String cartId, String itemId, boolean embed, String trafficControlId);

  io.reactivex.Single<TorvolioCart> updateCartItemWithOptions(String userId, String cartId, String itemId, boolean embed, String tokenId, boolean includeOptions);

  /**
   * Takes two consecutive booleans, expired then embed, so their order must be kept by hand.
   */
  io.reactivex.Single<TorvolioReservationOrder> createReservation(String userId, String cartId, String storeId, boolean expired, boolean embed);

  io.reactivex.Single<TorvolioCart> updateBopisCart(String userId, String cartId, UpdateBopisCartRequest request);

  io.reactivex.Single<TorvolioCart> updateCart(String userId, String cartId, UpdateCartRequest request);

  io.reactivex.Single<LaunchProduct> getLaunchProduct(String userId, String launchId, boolean isLaunch);

  /**
   * Has a second boolean, embed, that getCartForUser lacks; both take userId, cartId and inReview
   * first.
   */
  io.reactivex.Single<TorvolioCart> getCart(String userId, String cartId, boolean inReview, boolean embed);

  /**
   * refresh is the only argument after userId; getRecentlyPurchased uses the same pair.
   */
  io.reactivex.Single<UserInfo> getUserDetails(String userId, boolean refresh);

  /**
   * Takes no arguments at all; getGuestBasket forwards here.
   */
  io.reactivex.Single<Basket> getBasket();

  io.reactivex.Single<Follow> getFollow(String authKey);

  /**
   * OkHttp requires an emitted ResponseBody to be closed by whoever consumes it, and the same
   * holds for changePassword, deleteWishListItem and removeRaffleEntry.
   */
  io.reactivex.Single<ResponseBody> deleteCartItem(String cartId, String itemId);

  io.reactivex.Single<TorvolioProduct> getProduct(String userId, String productId, String storeNumber);

  io.reactivex.Single<TorvolioCart> getCartForUser(String userId, String cartId, boolean inReview);

  io.reactivex.Single<List<RecentlyPurchasedProducts>> getRecentlyPurchased(String userId, boolean refresh);

  io.reactivex.Single<TorvolioShopView> getShopView();

  io.reactivex.Single<Loyalty> getLoyalty(String userId);

  io.reactivex.Single<PhoneVerified> checkPhoneVerified(String userId, String phone);

  io.reactivex.Single<TorvolioCart> applyCoupon(String userId, String cartId, String couponCode);

  io.reactivex.Single<List<TorvolioTrendingProduct>> getTrendingProducts();

  io.reactivex.Single<Basket> getBasketById(String basketId);

  io.reactivex.Single<ResponseBody> deleteWishListItem(String userId, String itemId);

  /**
   * reason is a free-text String passed after orderId.
   */
  io.reactivex.Single<TorvolioOrder> cancelOrder(String userId, String orderId, String reason);

  io.reactivex.Single<UserNonce> getNonce();

  /**
   * Needs only userId, unlike getPaymentMethods.
   */
  io.reactivex.Single<List<TorvolioPaymentMethod>> listPaymentMethods(String userId);

  io.reactivex.Single<LaunchProduct> getRaffleProduct(String userId, String raffleId);

  io.reactivex.Single<List<TorvolioStore>> getNearbyStores(String userId, String cartId, String zipcode);

  io.reactivex.Single<List<TorvolioAddress>> getAddresses(String userId);

  /**
   * getFollowResult and unfollow keep Follow wrapped in Result, whereas getFollow returns Follow
   * directly.
   */
  io.reactivex.Single<retrofit2.adapter.rxjava2.Result<Follow>> getFollowResult(String authKey, String followId);

  io.reactivex.Single<WishList> removeItemFromWishList(String userId, String wishListId, String locale);

  io.reactivex.Single<LaunchProduct> getLaunchDetails(String launchId);

  /**
   * With Result, a transport failure can arrive as a value with isError() true rather than as
   * onError, so callers must check it before reading the response.
   */
  io.reactivex.Single<retrofit2.adapter.rxjava2.Result<Follow>> unfollow(String authKey, String followId);

  io.reactivex.Single<List<ShortMyLaunchProduct>> getMyLaunchProducts(String userId);

  /**
   * Emits a raw body, not the LaunchProduct that registerRaffle emits.
   */
  io.reactivex.Single<ResponseBody> removeRaffleEntry(String userId, String raffleId);

  io.reactivex.Single<List<ShortMyLaunchProduct>> getMyRaffles(String userId);

  io.reactivex.Single<LaunchProduct> getLaunchProductForUser(String userId, String launchId);

  io.reactivex.Single<List<TorvolioCategory>> getBrowseCategories(String userId);

  io.reactivex.Single<LaunchProduct> getLaunchProductDetails(String userId, String launchId);

  io.reactivex.Single<TorvolioProductSearch> getSearchProducts(String query);

  io.reactivex.Single<TorvolioStore> getStore(String userId, String storeId);

  io.reactivex.Single<List<OlapicTag>> getOlapicTags(String userId);

  io.reactivex.Single<RaffleRecommendation> getRaffleRecommendation(String userId, String raffleId);

  io.reactivex.Single<SearchSuggestions> getSearchSuggestions(String query);

  io.reactivex.Single<TorvolioProduct> getProductByStyle(String userId, String styleId);

  io.reactivex.Single<TorvolioCart> getCartByUser(String userId);

  /**
   * Takes userId and cartId but no item id, unlike deleteCartItem.
   */
  io.reactivex.Single<TorvolioCart> removeCartItem(String userId, String cartId);

  /**
   * Response<Void> exposes only the status and headers. Callers must check isSuccessful(), because
   * a non-2xx reply need not reach onError.
   */
  io.reactivex.Single<retrofit2.Response<Void>> deleteBasket(String userId);

  /**
   * No request body or item id is passed; removeAdjustment forwards here.
   */
  io.reactivex.Single<TorvolioCart> updateCartByUser(String userId, String cartId);

  io.reactivex.Single<List<RopisItem>> getRopisItems(String userId);

  io.reactivex.Single<List<PCFShippingOption>> getShippingOptions(String userId, String cartId);

  io.reactivex.Single<TorvolioStore> getStoreById(String storeId);

  io.reactivex.Single<List<PCFShippingOption>> getShippingOptionsForCart(String userId, String cartId);

  io.reactivex.Single<TorvolioStore> getStoreByNumber(String storeNumber);

  io.reactivex.Single<List<TorvolioStore>> searchStores(String userId, String name);

  io.reactivex.Single<List<WishListItem>> getWishListItems(String userId);

  io.reactivex.Single<List<RopisItem>> getRopisItemsByStore(String userId, String storeNumber);

  io.reactivex.Single<List<WishList>> getWishLists(String userId);

  /**
   * activeOnly is a String, not a boolean. getWishListsByUser has the identical signature, so a
   * call site compiles with either method.
   */
  io.reactivex.Single<List<WishList>> getWishListsForUser(String userId, String activeOnly);

  io.reactivex.Single<ContentDetail> getContentDetail(String contentId);

  io.reactivex.Single<List<WishListItem>> getWishListItemsByMaster(String userId, String listId);

  io.reactivex.Single<ShopSimilarById> getShopSimilarById(String productId);

  io.reactivex.Single<TorvolioCart> getCartItems(String userId, String cartId);

  io.reactivex.Single<RecentlyViewedProduct> getRecentlyViewed(String userId);

  io.reactivex.Single<List<OutFit>> getOutFitsForProduct(String userId, String outfitId);

  io.reactivex.Single<TorvolioProductSearch> searchProductsByImage(String imageUrl);

  io.reactivex.Single<List<WishList>> getWishListsByUser(String userId, String activeOnly);

  io.reactivex.Single<List<TorvolioShortProduct>> getShortProducts(String userId);

  io.reactivex.Single<WishList> getWishListById(String userId, String wishListId);

  /**
   * UserInfo is written fully qualified but is the same type as the imported UserInfo used by
   * getUserInfo.
   */
  io.reactivex.Single<com.torvolio.android.api.entities.user.UserInfo> getUserInfoByUser(String userId);

  /**
   * logout takes no user id and returns a Success entity rather than ResponseBody.
   */
  io.reactivex.Single<Success> logout();

  /**
   * The guest's basket is the stored basket, created on the first call (see getBasket).
   */
  default io.reactivex.Single<Basket> getGuestBasket() {
    // Overriding getBasket also changes what this returns, since no other logic sits here.
    return getBasket();
  }

  default io.reactivex.Single<TorvolioCart> removeAwardCode(String cartId, RemoveAwardcodeRequest request) {
    // Differs from removeAwardcode only by its capital C and forwards both arguments unchanged, so
    // both spellings reach one implementation.
    return removeAwardcode(cartId, request);
  }

  default io.reactivex.Single<TorvolioCart> removeAdjustment(String cartId, String adjustmentId) {
    return updateCartByUser(cartId, adjustmentId);
  }

  default io.reactivex.Single<UserInfo> getUser(String userId) {
    // A pure alias, so both names emit the same UserInfo for the same userId.
    return getUserInfo(userId);
  }
}
