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

import okhttp3.ae;

/**
 * Backend calls of the app. Every method returns an io.reactivex.r of the result type. Ids are
 * plain strings and none are checked here, so an empty or null id goes out to the call unchanged.
 */
public interface TorvolioApi {

  io.reactivex.r<TorvolioCart> addToBuyNowCart(AddToBuyNowCartRequest request);

  io.reactivex.r<User> loginUser(LoginUserRequest request);

  /**
   * assistedRegistration is passed through unchanged. The same flag appears on updateAddress,
   * updateUser, updateCustomerInformation, updateShippingAddress, editAddress and
   * updateCartAddress.
   */
  io.reactivex.r<User> createUser(UserRequest request, boolean assistedRegistration);

  io.reactivex.r<UserInfo> getUserInfo(String userId);

  io.reactivex.r<List<OutFit>> getOutFits(String userId, int count);

  io.reactivex.r<List<RopisItem>> manageRopisItems(String userId, RopisCrudRequest request);

  io.reactivex.r<TorvolioCart> removeCartItems(String cartId, TorvolioCartItemIds itemIds);

  io.reactivex.r<TorvolioCart> addAwardcode(String cartId, AddAwardcodeRequest request);

  io.reactivex.r<TorvolioCart> addToBopisCart(String cartId, AddToBopisCartRequest request);

  io.reactivex.r<TorvolioCart> addToCart(String cartId, AddToCartRequest request);

  /**
   * Returns ae rather than a mapped entity, so callers get no UserInfo back after the change.
   * deleteCartItem, deleteWishListItem and removeRaffleEntry follow the same pattern.
   */
  io.reactivex.r<ae> changePassword(String userId, ChangePasswordRequest request);

  io.reactivex.r<TorvolioAddress> updateAddress(String userId, TorvolioAddressRequest request, boolean assistedRegistration);

  /**
   * The three payment submissions share cartId and tokenId and differ only in the request type.
   * setPayment instead takes an authorization string.
   */
  io.reactivex.r<TorvolioCart> submitKlarnaPayment(String cartId, KlarnaPaymentRequest request, String tokenId);

  io.reactivex.r<TorvolioCart> submitPayment(String cartId, PaymentRequest request, String tokenId);

  /**
   * This is the only method here whose parameters carry retrofit2 annotations. cartId is bound
   * under the name "cartId", so renaming the parameter does not change that binding.
   */
  io.reactivex.r<TorvolioCart> applyPromocode(@retrofit2.b.s(a = "cartId") String cartId, @retrofit2.b.a_2 PromocodeRequest request);

  io.reactivex.r<TorvolioCart> removeAwardcode(String cartId, RemoveAwardcodeRequest request);

  io.reactivex.r<TorvolioCart> submitTokenizedPayment(String cartId, TokenizedPaymentRequest request, String tokenId);

  io.reactivex.r<UserInfo> updateUserNikeTokens(String userId, UpdateUserNikeTokensRequest request);

  io.reactivex.r<UserInfo> updateUser(String userId, UpdateUserRequest request, boolean assistedRegistration);

  io.reactivex.r<PhoneVerified> verifyPhone(String userId, VerifyPhoneRequest request);

  io.reactivex.r<WishList> addToWishList(String userId, AddToWishListRequest request);

  io.reactivex.r<WishList> createWishList(String userId, CreateWishListRequest request);

  io.reactivex.r<TorvolioCart> updateCustomerInformation(String cartId, CustomerInformationRequest request, boolean assistedRegistration);

  io.reactivex.r<TorvolioCart> updateShippingAddress(String cartId, AddressRequest request, boolean sameAsBilling, boolean assistedRegistration);

  io.reactivex.r<UserInfo> getUserInfoFor(String userId, String customerId);

  io.reactivex.r<List<RopisItem>> manageRopisItemsForUser(String userId, String storeNumber, RopisCrudRequest request);

  io.reactivex.r<TorvolioOrder> createKlarnaOrder(String userId, String cartId, KlarnaOrderRequest request);

  io.reactivex.r<TorvolioAddress> editAddress(String userId, String addressId, TorvolioAddressRequest request, boolean assistedRegistration);

  io.reactivex.r<ShopSimilarByImage> shopSimilarByImage(String userId, String imageUrl, Map<String, String> options);

  /**
   * Every search argument is a String. Callers must format numbers themselves, for example page
   * "2" and limit "24".
   */
  io.reactivex.r<TorvolioProductSearch> searchProducts(String userId, String storeId, Map<String, String> filters, String query, String sort, String category, String page, String limit, String culture);

  io.reactivex.r<List<TorvolioPaymentMethod>> getPaymentMethods(String userId, String cartId, PaymentRequest request);

  io.reactivex.r<TorvolioCart> setPayment(String userId, String cartId, PaymentRequest request, String authorization);

  io.reactivex.r<LaunchProduct> setRaffleAlerts(String userId, String raffleId, RaffleAlertsRequest request);

  io.reactivex.r<LaunchProduct> registerRaffle(String userId, String raffleId, RaffleRegisterRequest request);

  io.reactivex.r<ReRaffleResponse> reRaffle(String userId, String raffleId, ReRaffleRequest request);

  io.reactivex.r<WishList> updateWishList(String userId, String wishListId, CreateWishListRequest request);

  io.reactivex.r<WishList> duplicateWishList(String userId, String wishListId, DuplicateWishListRequest request);

  /**
   * This call carries both a sameAsBilling flag and a tokenId. updateShippingAddress takes the
   * same flag but keys only on cartId.
   */
  io.reactivex.r<TorvolioCart> updateCartAddress(String userId, String cartId, AddressRequest request, boolean sameAsBilling, String tokenId, boolean assistedRegistration);

  io.reactivex.r<TorvolioCart> setShippingOption(String userId, String cartId, ShippingOptionRequest request);

  io.reactivex.r<TorvolioStores> getStores(String userId, String cartId, String zipcode);

  io.reactivex.r<LaunchProductSearch> searchLaunchProducts(String userId, String type, String query, Map<String, String> filters, boolean embed);

  /**
   * isUserOrder and tokenId travel together with orderId, storeId and cartId. This is the only
   * order lookup that takes a store and a cart.
   */
  io.reactivex.r<TorvolioOrder> getOrder(String userId, String orderId, String storeId, String cartId, boolean isUserOrder, String tokenId);

  io.reactivex.r<WishList> updateWishListItemSku(String userId, String wishListId, String itemId, UpdateWishListItemSkuRequest request);

  io.reactivex.r<TorvolioOrder> getOrderDetails(String userId, String orderId, String locale, boolean embed);

  io.reactivex.r<WishList> moveItemToWishList(String userId, String cartId, String itemId, boolean toCart, MoveItemToWishListRequest request);

  /**
   * updateCartItem takes trafficControlId. updateCartItemWithOptions takes tokenId and
   * includeOptions instead, so the two are not interchangeable.
   */
  io.reactivex.r<TorvolioCart> updateCartItem(String userId, String cartId, String itemId, boolean embed, String trafficControlId);

  io.reactivex.r<TorvolioCart> updateCartItemWithOptions(String userId, String cartId, String itemId, boolean embed, String tokenId, boolean includeOptions);

  io.reactivex.r<TorvolioReservationOrder> reserveOrder(String userId, String cartId, String storeId, boolean expired, boolean embed);

  io.reactivex.r<TorvolioCart> updateBopisCart(String userId, String cartId, UpdateBopisCartRequest request);

  io.reactivex.r<TorvolioCart> updateCart(String userId, String cartId, UpdateCartRequest request);

  io.reactivex.r<LaunchProduct> getLaunchProduct(String userId, String launchId, boolean isLaunch);

  io.reactivex.r<TorvolioCart> getCart(String userId, String cartId, boolean inReview, boolean embed);

  io.reactivex.r<UserInfo> fetchUserInfo(String userId, boolean refresh);

  /**
   * Neither basket call takes a user id. The basket is chosen only by basketId, or not at all.
   */
  io.reactivex.r<Basket> getBasket();

  io.reactivex.r<Follow> getFollow(String authKey);

  io.reactivex.r<ae> deleteCartItem(String cartId, String itemId);

  io.reactivex.r<TorvolioProduct> getProduct(String userId, String productId, String storeNumber);

  io.reactivex.r<TorvolioCart> getCartForUser(String userId, String cartId, boolean inReview);

  io.reactivex.r<List<RecentlyPurchasedProducts>> getRecentlyPurchased(String userId, boolean refresh);

  io.reactivex.r<TorvolioShopView> getShopView();

  io.reactivex.r<Loyalty> getLoyalty(String userId);

  io.reactivex.r<PhoneVerified> checkPhoneVerified(String userId, String phone);

  io.reactivex.r<TorvolioCart> applyCoupon(String userId, String cartId, String couponCode);

  io.reactivex.r<List<TorvolioTrendingProduct>> getTrendingProducts();

  io.reactivex.r<Basket> getBasketById(String basketId);

  io.reactivex.r<ae> deleteWishListItem(String userId, String itemId);

  io.reactivex.r<TorvolioOrder> cancelOrder(String userId, String orderId, String reason);

  io.reactivex.r<UserNonce> getNonce();

  io.reactivex.r<List<TorvolioPaymentMethod>> listPaymentMethods(String userId);

  io.reactivex.r<LaunchProduct> getRaffleProduct(String userId, String raffleId);

  io.reactivex.r<List<TorvolioStore>> getNearbyStores(String userId, String cartId, String zipcode);

  io.reactivex.r<List<TorvolioAddress>> getAddresses(String userId);

  /**
   * getFollowResult and unfollow keep Follow wrapped in d_2, whereas getFollow returns Follow
   * directly.
   */
  io.reactivex.r<retrofit2.adapter.rxjava2.d_2<Follow>> getFollowResult(String authKey, String followId);

  io.reactivex.r<WishList> getWishList(String userId, String wishListId, String locale);

  io.reactivex.r<LaunchProduct> getLaunchDetails(String launchId);

  io.reactivex.r<retrofit2.adapter.rxjava2.d_2<Follow>> unfollow(String authKey, String followId);

  io.reactivex.r<List<ShortMyLaunchProduct>> getMyLaunchProducts(String userId);

  io.reactivex.r<ae> removeRaffleEntry(String userId, String raffleId);

  io.reactivex.r<List<ShortMyLaunchProduct>> getMyRaffles(String userId);

  io.reactivex.r<LaunchProduct> getLaunchProductForUser(String userId, String launchId);

  io.reactivex.r<List<TorvolioCategory>> getCategories(String userId);

  io.reactivex.r<LaunchProduct> getLaunchProductDetails(String userId, String launchId);

  io.reactivex.r<TorvolioProductSearch> searchProductsByQuery(String query);

  io.reactivex.r<TorvolioStore> getStore(String userId, String storeId);

  io.reactivex.r<List<OlapicTag>> getOlapicTags(String userId);

  io.reactivex.r<RaffleRecommendation> getRaffleRecommendation(String userId, String raffleId);

  io.reactivex.r<SearchSuggestions> getSearchSuggestions(String query);

  io.reactivex.r<TorvolioProduct> getProductByStyle(String userId, String styleId);

  io.reactivex.r<TorvolioCart> getCartByUser(String userId);

  io.reactivex.r<TorvolioCart> getCartById(String userId, String cartId);

  /**
   * The Void type argument means no body value is expected from this call.
   */
  io.reactivex.r<retrofit2.q<Void>> deleteSession(String userId);

  io.reactivex.r<TorvolioCart> updateCartByUser(String userId, String cartId);

  io.reactivex.r<List<RopisItem>> getRopisItems(String userId);

  io.reactivex.r<List<PCFShippingOption>> getShippingOptions(String userId, String cartId);

  io.reactivex.r<TorvolioStore> getStoreById(String storeId);

  io.reactivex.r<List<PCFShippingOption>> getShippingOptionsForCart(String userId, String cartId);

  io.reactivex.r<TorvolioStore> getStoreByNumber(String storeNumber);

  io.reactivex.r<List<TorvolioStore>> searchStores(String userId, String name);

  io.reactivex.r<List<WishListItem>> getWishListItems(String userId);

  io.reactivex.r<List<RopisItem>> getRopisItemsByStore(String userId, String storeNumber);

  io.reactivex.r<List<WishList>> getWishLists(String userId);

  /**
   * activeOnly is a String here and in getWishListsByUser, not a boolean.
   */
  io.reactivex.r<List<WishList>> getWishListsForUser(String userId, String activeOnly);

  io.reactivex.r<ContentDetail> getContentDetail(String contentId);

  io.reactivex.r<List<WishListItem>> getWishListItemsForUser(String userId, String listId);

  io.reactivex.r<ShopSimilarById> getShopSimilarById(String productId);

  io.reactivex.r<TorvolioCart> getCartItems(String userId, String cartId);

  io.reactivex.r<RecentlyViewedProduct> getRecentlyViewed(String userId);

  io.reactivex.r<List<OutFit>> getOutFitsForUser(String userId, String outfitId);

  io.reactivex.r<TorvolioProductSearch> searchProductsByImage(String imageUrl);

  io.reactivex.r<List<WishList>> getWishListsByUser(String userId, String activeOnly);

  io.reactivex.r<List<TorvolioShortProduct>> getShortProducts(String userId);

  io.reactivex.r<WishList> getWishListById(String userId, String wishListId);

  /**
   * The fully qualified name is the same UserInfo type that is imported above.
   */
  io.reactivex.r<com.torvolio.android.api.entities.user.UserInfo> getUserInfoByUser(String userId);

  /**
   * logout takes no user id and returns a Success entity rather than ae.
   */
  io.reactivex.r<Success> logout();
}
