/*
 * Reports a finished order to the Bazaarvoice pixel as a transaction event. submitOrder takes the
 * city, state and country from the billing address, which must be non-null, along with the order
 * total. buildOrderItems turns each cart item into a transaction item whose price comes from
 * chooseAmount.
 */
package com.torvolio.android.analytics;

import com.bazaarvoice.bvandroidsdk.BVAnalyticsEvent;
import com.bazaarvoice.bvandroidsdk.BVPixel;
import com.bazaarvoice.bvandroidsdk.BVTransaction;
import com.bazaarvoice.bvandroidsdk.BVTransactionEvent;
import com.bazaarvoice.bvandroidsdk.BVTransactionItem;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.pcf.core.models.PCFShortProduct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OrderSubmitter {
   public static final void submitOrder(TorvolioOrder torvolioOrder) {
      List items = buildOrderItems(torvolioOrder);
      TorvolioAddress billingAddress = torvolioOrder.getBillingAddress();
      BVTransaction request = new BVTransaction.Builder()
         .city(billingAddress.getCity())
         .state(billingAddress.getState())
         .country(billingAddress.getCountry())
         .total(torvolioOrder.getTotal())
         .items(items)
         .build();
      BVPixel.getInstance().track((BVAnalyticsEvent) new BVTransactionEvent(request));
   }
   
   private static final List<BVTransactionItem> buildOrderItems(TorvolioOrder order) {
      Iterable orderItems = (Iterable) order.getOrderItems();
      // The list is presized to the item count, or to 10 when the iterable is not a Collection.
      // Items are then mapped one to one, in the same order.
      Collection itemCollection = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(orderItems, 10));
      
      Iterator it = orderItems.iterator();
      while (it.hasNext()) {
         TorvolioCartItem cartItem = (TorvolioCartItem) it.next();
         PCFShortProduct product = cartItem.getProduct();
         // Each transaction item is keyed by the cart item id and reads its name and prices from
         // the product, which must be non-null.
         BVTransactionItem item = new BVTransactionItem.Builder(cartItem.getId())
            .name(product.getName())
            .quantity(cartItem.getQuantity())
            .price(chooseAmount(product.getPrice(), product.getDiscountedPrice()))
            .build();
         itemCollection.add(item);
      }
      
      return (List<BVTransactionItem>) itemCollection;
   }
   
   // The discounted price wins unless it is zero.
   private static final double chooseAmount(double price, double discountedPrice) {
      // Same rule as AnalyticsEvents.pickPrice: price 50 with discount 40 gives 40, and with
      // discount 0 gives 50.
      return (Double.compare(discountedPrice, 0.0d) != 0) ? discountedPrice : price;
   }
}
