/*
 * Reports commerce events (product view, add to cart, remove from cart, checkout, purchase) to
 * mParticle and also to the Analytics helpers. Each event builds mParticle Product objects whose
 * price comes from AnalyticsEvents.resolvePrice and whose custom attributes are merged from
 * AnalyticsEvents maps. An mParticle event is logged only when MParticle.getInstance() is
 * non-null, but the Analytics calls still run. Both add-to-cart entry points find the matching
 * cart line and share sendAddToCartEvent. Checkout and purchase share toProducts and the same
 * transaction-attribute and "User Status" setup, and purchase also notifies Contentsquare and
 * OrderSubmitter.
 */
package com.torvolio.android.analytics;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.requests.AddToBopisCartItem;
import com.torvolio.android.api.entities.requests.AddToBopisCartRequest;
import com.torvolio.android.api.entities.requests.AddToCartItem;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.pcf.core.models.PCFShortProduct;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.mparticle.BaseEvent;
import com.mparticle.MParticle;
import com.mparticle.commerce.CommerceEvent;
import com.mparticle.commerce.Product;
import com.mparticle.commerce.TransactionAttributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CartAnalytics {

  public static final void trackProductView(TorvolioProduct product) {
    Intrinsics.checkNotNullParameter(product, "product");
    List<PCFSku> skus = product.getSkus();
    // Only the first SKU is reported; a null or empty SKU list passes null to buildSkuAttributes.
    PCFSku activeSku = skus == null ? null : CollectionsKt.firstOrNull(skus);
    Double price = AnalyticsEvents.resolvePrice(product);
    // A null price throws NullPointerException here, so no view event is sent for a product
    // without a resolvable price.
    Intrinsics.checkNotNull(price);
    Product viewProduct =
        new Product.Builder(
                product.getName(),
                product.getId(),
                price)
            .customAttributes(AnalyticsEvents.buildSkuAttributes(activeSku))
            .build();
    MParticle mParticle = MParticle.getInstance();
    // When the SDK instance is null, the event is silently skipped rather than failing.
    if (mParticle != null) {
      mParticle.logEvent(
          (BaseEvent) new CommerceEvent.Builder("view_detail", viewProduct).build());
    }
  }

  public static final void trackAddToCart(TorvolioCart cart, AddToCartRequest request) {
    Intrinsics.checkNotNullParameter(cart, "cart");
    Intrinsics.checkNotNullParameter(request, "request");
    // Only the first requested item is tracked; an empty request list sends nothing.
    AddToCartItem requestItem = CollectionsKt.firstOrNull(request.getCartItems());
    if (requestItem != null) {
      List<TorvolioCartItem> cartItems = cart.getCartItems();
      // The cart line whose product matches the requested SKU
      TorvolioCartItem addedCartItem = null;
      if (cartItems != null) {
        // The first matching cart line wins; if none matches, or the cart has no items list, no
        // add-to-cart event is sent.
        for (TorvolioCartItem it : cartItems) {
          if (Intrinsics.areEqual((Object) it.getProduct().getId(),
              (Object) requestItem.getSku().getId())) {
            addedCartItem = it;
            break;
          }
        }
      }
      if (addedCartItem != null) {
        // The quantity reported is the requested amount, not the cart line's resulting total, so
        // adding 2 to a line already holding 3 reports 2.
        sendAddToCartEvent(cart, addedCartItem, requestItem.getQuantity());
      }
    }
  }

  public static final void trackAddToBopisCart(TorvolioCart cart, AddToBopisCartRequest request) {
    Intrinsics.checkNotNullParameter(cart, "cart");
    Intrinsics.checkNotNullParameter(request, "request");
    // Same lookup and reporting as trackAddToCart, but reads the in-store-pickup request type.
    AddToBopisCartItem requestItem = CollectionsKt.firstOrNull(request.getCartItems());
    if (requestItem != null) {
      List<TorvolioCartItem> cartItems = cart.getCartItems();
      // The cart line whose product matches the requested SKU
      TorvolioCartItem addedCartItem = null;
      if (cartItems != null) {
        for (TorvolioCartItem it : cartItems) {
          if (Intrinsics.areEqual((Object) it.getProduct().getId(),
              (Object) requestItem.getSku().getId())) {
            addedCartItem = it;
            break;
          }
        }
      }
      if (addedCartItem != null) {
        sendAddToCartEvent(cart, addedCartItem, requestItem.getQuantity());
      }
    }
  }

  /**
   * Builds the add_to_cart product from the cart line's product and SKU, logs it to mParticle,
   * then mirrors it through Analytics.logAddToCart. The Analytics call runs even when mParticle is
   * unavailable.
   */
  private static final void sendAddToCartEvent(TorvolioCart cart, TorvolioCartItem item, int quantity) {
    PCFShortProduct product = item.getProduct();
    PCFSku sku = item.getSku();
    Double price = AnalyticsEvents.resolvePrice(product);
    Intrinsics.checkNotNull(price);
    // With MapsKt.plus, cart-item attributes override SKU attributes that share a key.
    Product commerceProduct =
        new Product.Builder(
                product.getName(),
                product.getId(),
                price)
            .quantity(quantity)
            .customAttributes(
                MapsKt.plus(
                    AnalyticsEvents.buildSkuAttributes(sku),
                    AnalyticsEvents.cartItemAttributes(item)))
            .build();
    MParticle mParticle = MParticle.getInstance();
    if (mParticle != null) {
      mParticle.logEvent(
          (BaseEvent) new CommerceEvent.Builder("add_to_cart", commerceProduct).build());
    }
    // The fourth and fifth parameters take their defaults (index 0, checkout type "regular").
    Analytics.logAddToCart(cart, item, quantity);
  }

  /**
   * Reports the removed line with its full quantity and only SKU attributes, without the cart-item
   * attributes that add-to-cart sends.
   */
  public static final void trackRemoveFromCart(TorvolioCartItem cartItem, TorvolioCart cart) {
    Intrinsics.checkNotNullParameter(cartItem, "cartItem");
    Intrinsics.checkNotNullParameter(cart, "cart");
    PCFShortProduct product = cartItem.getProduct();
    PCFSku sku = cartItem.getSku();
    Double price = AnalyticsEvents.resolvePrice(product);
    Intrinsics.checkNotNull(price);
    Product commerceProduct =
        new Product.Builder(
                product.getName(),
                product.getId(),
                price)
            .quantity(cartItem.getQuantity())
            .customAttributes(AnalyticsEvents.buildSkuAttributes(sku))
            .build();
    MParticle mParticle = MParticle.getInstance();
    if (mParticle != null) {
      mParticle.logEvent(
          (BaseEvent) new CommerceEvent.Builder("remove_from_cart", commerceProduct).build());
    }
    Analytics.logRemoveFromCart(cart, cartItem);
    List<TorvolioCartItem> cartItems = cart.getCartItems();
    // A list that is present but empty means the cart was emptied, so a view-cart is also logged;
    // a null list does not trigger it.
    if (cartItems != null && cartItems.isEmpty()) {
      // The second parameter is left at its default.
      Analytics.logViewCart(cart);
    }
  }

  // Default-argument bridge: bit 4 of the mask means isOneTap was omitted
  public static void trackCheckout$default(TorvolioCart cart, boolean isSignedIn, boolean isOneTap, int mask, Object marker) {
    // Example: trackCheckout(cart, true) passes mask 4, so isOneTap becomes false whatever value
    // was passed in.
    trackCheckout(cart, isSignedIn, (mask & 4) != 0 ? false : isOneTap);
  }

  public static final void trackCheckout(TorvolioCart cart, boolean isSignedIn, boolean isOneTap) {
    Intrinsics.checkNotNullParameter(cart, "cart");
    List<TorvolioCartItem> cartItems = cart.getCartItems();
    List products = cartItems == null ? null : toProducts(cartItems, isOneTap);
    // The coupon code is the id of the first adjustment, and the shipping is the price of the
    // first shipment's option; each becomes null when the adjustment, shipment or option is
    // missing.
    TransactionAttributes transactionAttributes =
        new TransactionAttributes(cart.getId())
            .setRevenue(cart.getTotal())
            .setTax(cart.getTax())
            .setCouponCode(
                cart.getAdjustments() != null
                        && CollectionsKt.firstOrNull(cart.getAdjustments()) != null
                    ? CollectionsKt.firstOrNull(cart.getAdjustments()).getId()
                    : null)
            .setShipping(
                CollectionsKt.firstOrNull(cart.getShipments())
                        != null
                    ? CollectionsKt.firstOrNull(cart.getShipments())
                        .getShippingOption() != null
                        ? CollectionsKt.firstOrNull(cart.getShipments())
                            .getShippingOption().getPrice()
                        : null
                    : null);
    // Throws if the builder chain returned null, before any event is sent.
    Intrinsics.checkNotNullExpressionValue(transactionAttributes, "TransactionAttributes(ca…?.shippingOption?.price)");
    Map customAttributes = new HashMap();
    customAttributes.put("User Status", isSignedIn ? "User" : "Guest");
    // checkout_type is added only for one-tap; regular checkouts omit it here, while Analytics
    // receives "regular".
    if (isOneTap) {
      customAttributes.put("checkout_type", "one_tap");
    }
    MParticle mParticle = MParticle.getInstance();
    if (mParticle != null) {
      // products.get(0) throws on an empty cart, so a non-empty cart is required whenever
      // mParticle is initialized.
      Product firstProduct = products != null ? (Product) products.get(0) : null;
      Intrinsics.checkNotNull(firstProduct);
      CommerceEvent.Builder eventBuilder =
          new CommerceEvent.Builder("checkout", firstProduct);
      Intrinsics.checkNotNull(products);
      mParticle.logEvent(
          (BaseEvent) eventBuilder
              .products(products)
              .transactionAttributes(transactionAttributes)
              .customAttributes(customAttributes)
              .build());
    }
    // Runs whether or not mParticle logged, but is not reached if an earlier check threw.
    Analytics.logBeginCheckout(cart, isOneTap ? "one_tap" : "regular");
  }

  // Default-argument bridge: bit 4 of the mask means isOneTap was omitted
  public static void trackPurchase$default(TorvolioOrder order, boolean isSignedIn, boolean isOneTap, int mask, Object marker) {
    trackPurchase(order, isSignedIn, (mask & 4) != 0 ? false : isOneTap);
  }

  public static final void trackPurchase(TorvolioOrder order, boolean isSignedIn, boolean isOneTap) {
    Intrinsics.checkNotNullParameter(order, "order");
    // toProducts never returns null, so an empty order fails later at products.get(0) rather than
    // at the null check.
    List<Product> products = toProducts(order.getOrderItems(), isOneTap);
    // The order must have at least one shipment with a shipping option, or this throws before
    // anything is reported.
    PCFShippingOption shippingOption =
        order.getShipments().get(0).getShippingOption();
    Intrinsics.checkNotNull(shippingOption);
    TransactionAttributes transactionAttributes =
        new TransactionAttributes(order.getId())
            .setRevenue(order.getTotal())
            .setTax(order.getTax())
            .setCouponCode(
                order.getAdjustments() != null
                        && CollectionsKt.firstOrNull(order.getAdjustments()) != null
                    ? CollectionsKt.firstOrNull(order.getAdjustments()).getId()
                    : null)
            .setShipping(shippingOption.getPrice());
    Intrinsics.checkNotNullExpressionValue(transactionAttributes, "TransactionAttributes(or…].shippingOption!!.price)");
    // The Contentsquare transaction is sent before mParticle and even when mParticle is
    // unavailable; the total is narrowed to float.
    ContentsquareTracker.sendTransaction((float) order.getTotal(), order.getId());
    Map customAttributes = new HashMap();
    customAttributes.put("User Status", isSignedIn ? "User" : "Guest");
    if (isOneTap) {
      customAttributes.put("checkout_type", "one_tap");
    }
    MParticle mParticle = MParticle.getInstance();
    if (mParticle != null) {
      Product firstProduct = products != null ? products.get(0) : null;
      Intrinsics.checkNotNull(firstProduct);
      CommerceEvent.Builder eventBuilder =
          new CommerceEvent.Builder("purchase", firstProduct);
      Intrinsics.checkNotNull(products);
      mParticle.logEvent(
          (BaseEvent) eventBuilder
              .products(products)
              .transactionAttributes(transactionAttributes)
              .customAttributes(customAttributes)
              .build());
    }
    // The order is submitted only after the mParticle step completes without throwing, so an empty
    // item list prevents submission.
    OrderSubmitter.submitOrder(order);
    Analytics.logPurchase(order, isOneTap ? "one_tap" : "regular");
  }

  /**
   * Maps each cart item, in order, to an mParticle Product with price, quantity and brand.
   * Attributes are merged as SKU, then cart item, then checkout, and on duplicate keys the later
   * map wins. A null price or SKU on any item throws and aborts the whole event.
   */
  private static final List<Product> toProducts(List<TorvolioCartItem> list, boolean isOneTap) {
    Iterable iterable = (Iterable) list;
    // Presized to the list size, since there is one Product per item.
    Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
    Iterator iterator = iterable.iterator();

    while (iterator.hasNext()) {
      TorvolioCartItem it = (TorvolioCartItem) iterator.next();
      Double price = AnalyticsEvents.resolvePrice(it.getProduct());
      Intrinsics.checkNotNull(price);
      Product.Builder builder =
          new Product.Builder(
                  it.getProduct().getName(),
                  it.getProduct().getId(),
                  price)
              .quantity(it.getQuantity())
              .brand(it.getProduct().getBrand());
      PCFSku sku = it.getSku();
      Intrinsics.checkNotNull(sku);
      destination.add(
          builder
              .customAttributes(
                  MapsKt.plus(
                      MapsKt.plus(
                          AnalyticsEvents.buildSkuAttributes(sku),
                          AnalyticsEvents.cartItemAttributes(it)),
                      AnalyticsEvents.checkoutAttributes(isOneTap)))
              .build());
    }

    return (List) destination;
  }

  /**
   * Overload that leaves isOneTap at its default of false by setting mask bit 4.
   */
  public static final void trackCheckout(TorvolioCart cart, boolean isSignedIn) {
    Intrinsics.checkNotNullParameter(cart, "cart");
    trackCheckout$default(cart, isSignedIn, false, 4, null);
  }

  /**
   * Overload that leaves isOneTap at its default of false by setting mask bit 4.
   */
  public static final void trackPurchase(TorvolioOrder order, boolean isSignedIn) {
    Intrinsics.checkNotNullParameter(order, "order");
    trackPurchase$default(order, isSignedIn, false, 4, null);
  }
}
