/*
 * Builds analytics attribute maps and Bundles from cart, SKU, launch and product entities, and
 * sends events and screen views to mParticle. The log methods guard on MParticle.getInstance() and
 * drop the event silently when it returns null. Several builders replace missing or empty values
 * with "Unknown", "" or "(not_set)", each builder using its own fallback. Every price goes through
 * pickPrice by way of the resolvePrice overloads, so the discounted price is used unless it is
 * zero. logEvent$default turns a bit mask into defaults, so logCategoryEvent and
 * logCategoryEventWithInfo need only a name, a category and optional info.
 */
package com.torvolio.android.analytics;

import android.os.Bundle;
import android.util.ArrayMap;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.pcf.core.models.PCFAttribute;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.pcf.core.models.PCFShortProduct;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.mparticle.BaseEvent;
import com.mparticle.MPEvent;
import com.mparticle.MParticle;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class AnalyticsEvents {

   // Returns null when mParticle has not been started.
   public static final Unit logScreen(String name) {
      final MParticle instance = MParticle.getInstance();
      if (instance != null) {
         instance.logScreen(name);
         // Unit.INSTANCE marks a logged screen, so callers can tell the two outcomes apart by
         // testing the result against null.
         return Unit.INSTANCE;
      }
      return null;
   }
   
   /**
    * The info map holds only eventValue.toString(), under the fixed key "Product - Has 3rd
    * Attribute - d4", whatever the name is. eventValue must be non-null, because toString() is
    * called on it before the mParticle check.
    */
   public static final void logEventWithValue(String name, Object eventValue) {
      final MPEvent.Builder builder = new MPEvent.Builder(name)
         .eventType(MParticle.EventType.Other);
      final Map<String, String> info = (Map<String, String>) new HashMap<String, String>();
      info.put("Product - Has 3rd Attribute - d4", eventValue.toString());
      
      final MPEvent.Builder eventWithInfo = builder.info(info);
      
      final MParticle instance = MParticle.getInstance();
      if (instance != null) {
         instance.logScreen(eventWithInfo.build());
      }
   }
   
   /**
    * Sends one custom attribute keyed by eventKey.toString(). A null attributeValue is recorded as
    * "Unknown", but a null eventKey throws a NullPointerException when the map is filled.
    */
   public static final void logEventWithAttribute(String name, Object eventKey, Object attributeValue) {
      final MPEvent.Builder builder = new MPEvent.Builder(name)
         .eventType(MParticle.EventType.Other);
      final Object value = (attributeValue != null) ? attributeValue : "Unknown";
      
      final MPEvent.Builder eventWithAttributes = builder
         .customAttributes(new HashMap<String, String>() {{
            put(eventKey.toString(), value.toString());
         }});
      
      final MParticle instance = MParticle.getInstance();
      if (instance != null) {
         instance.logScreen(eventWithAttributes.build());
      }
   }

   /**
    * Applies defaults by bit. Bit 2 sets category to "Unknown", bit 4 sets info to null and bit 8
    * sets label to "Unknown"; marker is ignored. Example: mask 12 (4|8) keeps the category, nulls
    * the info and sets the label to "Unknown", which logEvent then treats as no label.
    */
   public static void logEvent$default(String name, String category, Map map, String label, int mask, Object marker) {
      logEvent(name, (mask & 2) != 0 ? "Unknown" : category, (mask & 4) != 0 ? (Map)null : map, (mask & 8) != 0 ? "Unknown" : label);
   }
   
   /**
    * The label becomes a "Google.Label" custom flag only when it is non-null and not "Unknown", so
    * a defaulted label adds no flag. The built event is passed to logEvent as a BaseEvent and is
    * dropped when mParticle is not started.
    */
   public static final void logEvent(String name, String category, Map<String, String> info, String label) {
      final MPEvent.Builder eventBuilder = new MPEvent.Builder(name)
         .category(category)
         .info(info);
      
      if (label != null && !label.equals("Unknown")) {
         eventBuilder.addCustomFlag("Google.Label", label);
      }
      
      final MParticle instance = MParticle.getInstance();
      if (instance != null) {
         instance.logEvent((BaseEvent) eventBuilder.build());
      }
   }

   /**
    * A null sku returns an empty map. Otherwise Color and Size are added only when non-empty,
    * while Sku Id and the third-attribute flag are always added.
    */
   public static final Map<String, String> buildSkuAttributes(PCFSku sku) {
      final boolean hasSize;
      final ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
      if (sku == null) {
         return (Map<String, String>)(arrayMap);
      } else {
         String label;
         boolean hasLabel;
         boolean hasColor;
         // Color is added only when the sku has a color whose label is non-null and non-empty;
         // hasLabel and hasColor carry the same result.
         if (sku.getColor() != null) {
            label = sku.getColor().getLabel();
            if (label != null && ((CharSequence) label).length() > 0) {
               hasLabel = true;
            } else {
               hasLabel = false;
            }

            if (hasLabel) {
               hasColor = true;
            } else {
               hasColor = false;
            }
         } else {
            hasColor = false;
         }

         if (hasColor) {
            arrayMap.put("Color", sku.getColor().getLabel());
         }

         // label is reused here for the size. An empty size string is skipped just like null.
         label = sku.getSize();
         if (label != null) {
            hasSize = ((CharSequence) label).length() > 0;
         } else {
            hasSize = false;
         }

         if (hasSize) {
            arrayMap.put("Size", sku.getSize());
         }

         String keyName = "Sku Id";
         String keyValue = sku.getId();

         // sku.getId() must be non-null, because length() is called on it. An empty id is stored
         // as "Unknown".
         int idLength = keyValue.length();
         boolean hasId = false;
         if (idLength > 0) {
            hasId = true;
         }

         String skuMatchOrFallback;
         if (hasId) {
            skuMatchOrFallback = sku.getId();
         } else {
            skuMatchOrFallback = "Unknown";
         }

         arrayMap.put(keyName, skuMatchOrFallback);

         final Collection attrs = (Collection<PCFAttribute>) sku.getAttributes();
         boolean noAttributes;
         // A null or empty attribute list gives "false" and any non-empty list gives "true". For
         // example, one attribute yields "true", because noAttributes is false.
         if (attrs != null && !attrs.isEmpty()) {
            noAttributes = false;
         } else {
            noAttributes = true;
         }

         arrayMap.put("Product has 3rd Attribute - Product Scoped", noAttributes ? "false" : "true");
         return (Map<String, String>)(arrayMap);
      }
   }
   
   public static final Map<String, String> cartItemAttributes(TorvolioCartItem cartItem) {
      final Map hasFromOlapic = new ArrayMap<String, String>();
      final Boolean fromOlapic = cartItem.getFromOlapic();
      // Only a Boolean true from getFromOlapic yields "true"; both null and false yield "false".
      boolean willRun = ((fromOlapic != null) && (fromOlapic.equals(true)));
      hasFromOlapic.put(
         "Product - Has Olapic - Product Scoped",
         willRun ? "true" : "false"
      );

      return hasFromOlapic;
   }

   /**
    * Returns an empty map unless oneTap is set, and a map holding only checkout_type=one_tap when
    * it is. Each call builds a new map.
    */
   public static final Map<String, String> checkoutAttributes(boolean oneTap) {
      final ArrayMap arrayMap = new ArrayMap();
      if (!oneTap) {
         return (Map<String, String>)(arrayMap);
      }

      Map attrs = (Map<String, String>)(arrayMap);
      attrs.put("checkout_type", "one_tap");
      return (Map<String, String>)(arrayMap);
   }



   /**
    * Name and id are stored as returned, possibly null. getLaunchDate() must be non-null, because
    * toString() is called on it. Location, size and raffle status fall back to "Unknown" when any
    * link in their chain is null.
    */
   public static final HashMap<String, String> launchProductAttributes(LaunchProduct product) {
      final Map attrs = (Map<String, String>)(new HashMap<String, String>());
      attrs.put("Product Name", product.getName());
      attrs.put("Product Id", product.getId());
      attrs.put("Product Unit Price", String.valueOf(resolvePrice(product)));
      final String releaseDate = product.getLaunchDate().toString();
      attrs.put("Release Date", releaseDate);
      final RaffleOutcome outcome = product.getOutcome();
      String raffleLocation;
      if ((outcome == null) || ((raffleLocation = outcome.getStoreId()) == null)) {
         raffleLocation = "Unknown";
      }
      // The key keeps its trailing space, so any reader of this map must look up "location "
      // exactly.
      attrs.put("location ", raffleLocation);
      final RaffleRegistration registration = product.getRegistration();
      String raffleSize;
      if ((registration == null) || ((raffleSize = registration.getSize()) == null)) {
         raffleSize = "Unknown";
      }
      attrs.put("Size", raffleSize);
      final RaffleRegistration raffleRegistration = product.getRegistration();
      String raffleStatus = "Unknown";
      RaffleTimelineUserStatus userStatus;
      // The assignments inside the condition stop at the first null. raffleStatus keeps
      // userStatus.toString() only when both the registration and its status exist.
      if ((raffleRegistration == null)
         || ((userStatus = raffleRegistration.getStatus()) == null)
         || ((raffleStatus = userStatus.toString()) == null)){
         raffleStatus = "Unknown";
      }

      attrs.put("raffle status", raffleStatus);
      return (HashMap<String, String>)attrs;
   }

   /**
    * String.valueOf turns a null launch date into "null" instead of throwing. No raffle fields are
    * added.
    */
   public static final HashMap<String, String> shortLaunchProductAttributes(ShortLaunchProduct product) {
      final Map attrs = (Map<String, String>)(new HashMap<String, String>());
      attrs.put("Product Name", product.getName());
      attrs.put("Product Id", product.getId());
      attrs.put("Product Unit Price", String.valueOf(resolvePrice(product)));
      attrs.put("Release Date", String.valueOf(product.getLaunchDate()));
      return (HashMap<String, String>)attrs;
   }

   /**
    * Produces the same four keys as shortLaunchProductAttributes, with the price resolved from the
    * full product.
    */
   public static final HashMap<String, String> productAttributes(TorvolioProduct product) {
      final Map attrs = (Map<String, String>)(new HashMap<String, String>());
      attrs.put("Product Name", product.getName());
      attrs.put("Product Id", product.getId());
      attrs.put("Product Unit Price", String.valueOf(resolvePrice(product)));
      attrs.put("Release Date", String.valueOf(product.getLaunchDate()));
      return (HashMap<String, String>)attrs;
   }

   /**
    * Same four keys again. A null launch date is stored as the text "null".
    */
   public static final HashMap<String, String> shortProductAttributes(TorvolioShortProduct product) {
      final Map attrs = (Map<String, String>)(new HashMap<String, String>());
      attrs.put("Product Name", product.getName());
      attrs.put("Product Id", product.getId());
      attrs.put("Product Unit Price", String.valueOf(resolvePrice(product)));
      attrs.put("Release Date", String.valueOf(product.getLaunchDate()));
      return (HashMap<String, String>)attrs;
   }

   /**
    * Uses the raffle id as Product Id and always reports the price as "Unknown". The launch date
    * must be non-null.
    */
   public static final HashMap<String, String> myLaunchProductAttributes(ShortMyLaunchProduct product){
      final Map attrs = (Map<String, String>)(new HashMap<String, String>());
      attrs.put("Product Name", product.getName());
      attrs.put("Product Id", product.getRaffleId());
      attrs.put("Product Unit Price", "Unknown");
      final String releaseDate = product.getLaunchDate().toString();
      attrs.put("Release Date", releaseDate);
      return (HashMap<String, String>)attrs;
   }

   /**
    * Each resolvePrice overload reads the list and discounted prices from its entity and defers to
    * pickPrice. The result is a boxed double, so it is never null.
    */
   public static final Double resolvePrice(ShortLaunchProduct product) {
      return pickPrice(product.getPrice(), product.getDiscountedPrice());
   }

   public static final Double resolvePrice(PCFShortProduct product) {
      return pickPrice(product.getPrice(), product.getDiscountedPrice());
   }

   public static final Double resolvePrice(TorvolioProduct product) {
      return pickPrice(product.getPrice(), product.getDiscountedPrice());
   }

   public static final Double resolvePrice(TorvolioShortProduct product) {
      return pickPrice(product.getPrice(), product.getDiscountedPrice());
   }

   public static final Double resolvePrice(LaunchProduct product) {
      return pickPrice(product.getPrice(), product.getDiscountedPrice());
   }

   // Yields 1..limit, or only 0 when limit is not positive.
   public static final List<Integer> countUpTo(final int limit) {
      // generateSequence ends when the step function returns null, which happens once the value
      // reaches limit. Example: limit 3 gives [1, 2, 3]; limit 0 starts at 0, and since 0 is not
      // below 0 the result is [0].
      return SequencesKt.toList(
         SequencesKt.generateSequence(
            (limit > 0) ? 1 : 0,
            (Function1<Integer, Integer>) it -> {
               return (it < limit) ? it + 1 : null;
            }
         )
      );
   }

   // The discounted price wins unless it is zero.
   public static final Double pickPrice(double price, double discountedPrice) {
      // Double.compare treats -0.0 as different from 0.0, so a discount of -0.0, or NaN, is
      // returned as is. Example: price 120 with discount 0 gives 120; price 120 with discount 90
      // gives 90.
      if (Double.compare(discountedPrice, 0.0D) == 0) {
         return price;
      }
      return discountedPrice;
   }

   /**
    * A null outfit id is stored as "Unknown" under the key "ID".
    */
   public static final HashMap<String, String> outfitAttributes(OutFit fit) {
      Map attrs = (Map<String, String>)(new HashMap<String, String>());
      String id = fit.getId();
      if (id == null) {
         id = "Unknown";
      }

      attrs.put("ID", id);
      return (HashMap<String, String>)(attrs);
   }

   /**
    * checkout_type=one_tap is always present. Tap From is added only for a non-null, non-empty
    * tapFrom, so an empty string is left out rather than stored.
    */
   public static final HashMap<String, String> tapAttributes(String tapFrom) {
      HashMap<String, String> attrs;
      if (tapFrom != null && ((CharSequence) tapFrom).length() > 0) {
         Pair<String, String> checkoutType = TuplesKt.to("checkout_type", "one_tap");
         Pair<String, String> tapSource = TuplesKt.to("Tap From", tapFrom);
         attrs = MapsKt.hashMapOf(checkoutType, tapSource);
      } else {
         attrs = MapsKt.hashMapOf(TuplesKt.to("checkout_type", "one_tap"));
      }

      return attrs;
   }

   public static Bundle cartItemBundle(TorvolioCartItem item, int index, int quantity, String checkoutType) {
      // withDiscount defaults to false, which leaves out coupon and discount. All other
      // arguments pass through unchanged.
      return cartItemBundle(item,index,quantity,checkoutType,false);
   }

   /**
    * Builds e-commerce item parameters for one cart line. item_id joins the master id and the sku
    * id with '|', for example "M1|S9", and gives "M1|null" when there is no sku, because string
    * concatenation prints null as "null". The product must be non-null, since its name and brand
    * are read directly.
    */
   public static final Bundle cartItemBundle(TorvolioCartItem cartItem, int index, int quantity, String checkoutType, boolean withDiscount) {

      final Bundle itemBundle = new Bundle();
      final PCFShortProduct productDetails = cartItem.getProduct();
      final PCFSku skuDetails = cartItem.getSku();
      itemBundle.putString("item_id", "" + cartItem.getMasterId() + '|' + (skuDetails == null ? null : skuDetails.getId()));
      itemBundle.putString("item_name", productDetails.getName());
      itemBundle.putString("currency", "USD");
      itemBundle.putLong("index", index);
      itemBundle.putString("item_brand", productDetails.getBrand());
      // Department and sub-department numbers go to item_category and item_category2, with null
      // mapped to an empty string.
      String fieldValue = cartItem.getDeptNumber();
      String empty = "";
      String resolved;
      if ((fieldValue == null)) {
         resolved = empty;
      } else {
         resolved = fieldValue;
      }

      itemBundle.putString("item_category", resolved);
      fieldValue = cartItem.getSubDeptNumber();
      if ((fieldValue == null)) {
         resolved = empty;
      } else {
         resolved = fieldValue;
      }

      itemBundle.putString("item_category2", resolved);

      // Fulfillment type depends on whether a pickup store is set.
      String fulfillment;
      // The labeled blocks reduce to one test: a non-null, non-empty store id gives "bopis", and
      // anything else gives "sth". For example, store "42" gives bopis and store "" gives sth.
      resolveFulfillment: {
         CharSequence storeId = (CharSequence) cartItem.getStoreId();
         boolean noStore = true;
         checkStore: {
            if (storeId != null) {
               if (storeId.length() != 0) {
                  noStore = false;
               }

               if (!noStore) {
                  break checkStore;
               }
            }

            noStore = true;
         }

         if (noStore) {
            fulfillment = "sth";
            break resolveFulfillment;
         }

         fulfillment = "bopis";
      }

      itemBundle.putString("item_category3", fulfillment);
      itemBundle.putString("item_category4", checkoutType);
      // A null search query is stored as "(not_set)" in item_list_id.
      fieldValue = cartItem.getSearchQuery();
      String listName = "(not_set)";
      if ((fieldValue == null)) {
         resolved = listName;
      } else {
         resolved = fieldValue;
      }

      itemBundle.putString("item_list_id", resolved);
      fieldValue = cartItem.getSearchResults();
      String listNameValue;
      if (fieldValue != null) {
         // Commas in the search results become '|', so "a,b,c" is stored as "a|b|c". Null results
         // fall back to "(not_set)".
         fieldValue = StringsKt.replace(fieldValue, ",", "|", false);
         if (fieldValue != null) {
            listNameValue = fieldValue;
         } else {
            listNameValue = listName;
         }
      } else {
         listNameValue = listName;
      }

      itemBundle.putString("item_list_name", listNameValue);
      String variant;
      // item_variant is the sku's color label, or null when the sku, color or label is missing. A
      // null is still put into the Bundle.
      if (skuDetails != null) {
         resolveVariant: {
            PCFColor color = skuDetails.getColor();
            if (color != null) {
               variant = color.getLabel();
               if (variant != null) {
                  break resolveVariant;
               }
            }

            variant = null;
         }
      } else {
         variant = null;
      }

      itemBundle.putString("item_variant", variant);
      fieldValue = cartItem.getStoreId();
      String bundleValue;
      if ((fieldValue == null)) {
         bundleValue = empty;
      } else {
         bundleValue = fieldValue;
      }

      itemBundle.putString("location_id", bundleValue);
      // The price comes from resolvePrice, so a zero discount falls back to the list price.
      Double itemPrice = resolvePrice(productDetails);
      double price;
      if ((itemPrice == null)) {
         price = 0.0D;
      } else {
         price = (double) itemPrice;
      }

      itemBundle.putDouble("price", price);
      itemBundle.putInt("quantity", quantity);
      // Coupon and discount are added only when withDiscount is true. A null coupon becomes an
      // empty string.
      if (withDiscount) {
         fieldValue = cartItem.getAppliedCoupon();
         if ((fieldValue == null)) {
            bundleValue = empty;
         } else {
            bundleValue = fieldValue;
         }

         itemBundle.putString("coupon", bundleValue) ;

         itemBundle.putDouble("discount", cartItem.getTotalDiscounts());
      }

      return itemBundle;
   }

   /**
    * Null id and name become empty strings and a null listId becomes "(not_set)", but listName is
    * stored as given, null included. Quantity is fixed at 1, and index is taken from the product.
    */
   public static final Bundle shortProductBundle(TorvolioShortProduct product, String listId, String listName) {
      final Bundle productBundle = new Bundle();
      final String id = product.getId();
      String itemId;
      if (id == null) {
         itemId = "";
      } else {
         itemId = id;
      }

      productBundle.putString("item_id", itemId);
      final String itemName;
      final String name = product.getName();
      if (name == null) {
         itemName = "";
      } else {
         itemName = name;
      }

      productBundle.putString("item_name", itemName);

      String giveListId = "(not_set)";
      if (listId == null) {
         listId = giveListId;
      }

      productBundle.putString("currency", "USD");
      productBundle.putLong("index", product.getIndex());
      productBundle.putString("item_list_id", listId);
      productBundle.putString("item_list_name", listName);
      Double itemPrice = resolvePrice(product);
      double price;
      if (itemPrice == null) {
         price = 0.0D;
      } else {
         price = (double) itemPrice;
      }

      productBundle.putDouble("price", price);
      productBundle.putInt("quantity", 1);
      return productBundle;
   }

   public static final void logCategoryEvent(String name, String category) {
      // Mask 12 sets bits 4 and 8, so info is null and the label defaults to "Unknown", which
      // means no label flag is added.
      logEvent$default(name, category, (Map)null, (String)null, 12, (Object)null);
   }

   public static final void logCategoryEventWithInfo(String name, String category, Map<String, String> info) {
      // Mask 8 defaults only the label and passes category and info through unchanged.
      logEvent$default(name, category, info, (String)null, 8, (Object)null);
   }

   public static final HashMap<String, String> defaultAttributes() {
      // Returns a new map with only checkout_type=one_tap, the same entry tapAttributes always
      // includes.
      return MapsKt.hashMapOf(TuplesKt.to("checkout_type", "one_tap"));
   }
}
