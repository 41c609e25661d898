/*
 * Turns interactions on checkout, shop, raffle, blog and outfit screens into analytics calls. Most
 * methods build a String-to-String attribute map, use "Unknown" in place of missing values, and
 * pass it to AnalyticsEvents.logEvent with an event name, a category and an id. Some methods also
 * report to Analytics as a checkout step, shipping, payment, search, scroll-depth or award event.
 * Methods ending in $default take a bit mask in which the values 2, 4 and 8 mark the second, third
 * and fourth argument as omitted; they replace each marked argument with its default and forward
 * to the full method. No method keeps state between calls.
 */
package com.torvolio.android.analytics;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.ZonedDateTime;

public final class AnalyticsEventsKt {
   public static final void trackSameAsShippingToggle(boolean toggled) {
      // Mask 4 marks the id as omitted, so the event goes out with a null id. A true toggle is
      // reported as "On" and a false one as "Off".
      trackCheckoutEvent$default("Checkout_Tap Toggle Same as Shipping Address", MapsKt.hashMapOf(TuplesKt.to("Toggle", toggled ? "On" : "Off")), (String)null, 4, (Object)null);
   }

   public static final void trackApplyRewards(String rewardsAmount) {
      // The attribute falls back to "Unknown" when the amount is null, but the id passed last is
      // the raw amount, so it can be null.
      AnalyticsEvents.logEvent("Checkout_Tap Apply Rewards Button", "Checkout", MapsKt.hashMapOf(TuplesKt.to("Rewards Amount", rewardsAmount != null ? rewardsAmount : "Unknown")), rewardsAmount);
   }

   public static final void trackAddAward(TorvolioCart cart, String award) {
      // The adjustment is left at its null default, so only the award string describes what was added.
      Analytics.logAwardEvent("add_award", cart, award);
   }

   public static final void trackRemoveAward(TorvolioCart cart, TorvolioAdjustment adjustment) {
      // A null award string is sent, so the adjustment alone describes what was removed.
      Analytics.logAwardEvent("remove_award", cart, (String)null, adjustment);
   }

   public static final void trackAddCouponCode(String tapFrom, TorvolioCart cart) {
      // The tap source serves both as the "Tap From" attribute and as the event id.
      AnalyticsEvents.logEvent("Checkout_Tap Add a Coupon Code", "Checkout", MapsKt.hashMapOf(TuplesKt.to("Tap From", tapFrom)), tapFrom);
      // The second argument takes its default. The step is logged with the cart but
      // without a checkout type.
      Analytics.logCheckoutStep("add_coupon_code", cart);
   }

   public static final void trackSaveCouponCode(String couponCode) {
      // The coupon code is split as in trackApplyRewards: "Unknown" in the attribute, and the raw
      // code, possibly null, as the id.
      AnalyticsEvents.logEvent("Checkout_Tap Save Coupon Code", "Checkout", MapsKt.hashMapOf(TuplesKt.to("Coupon Code", couponCode != null ? couponCode : "Unknown")), couponCode);
   }

   // Fills in the default arguments flagged in the mask.
   public static void trackAddAddress$default(String tapFrom, HashMap extras, int mask, Object unused) {
      // Bit 2 marks the extras as omitted. trackAddAddressTap passes mask 2, so its extras always
      // become null.
      if((mask & 2) != 0) {
         extras = null;
      }

      trackAddAddress(tapFrom, extras);
   }

   public static final void trackAddAddress(String tapFrom, HashMap<String, String> extras) {
      Map<String, String> attributes = extras;
      int empty;
      // A null map and an empty map are treated alike, and both take the single-entry branch
      // below.
      if(attributes != null && !attributes.isEmpty()) {
         empty = 0;
      } else {
         empty = 1;
      }

      if(empty == 0) {
         // MapsKt.plus copies the left map into a new map and then puts every extra in, so an
         // extra keyed "Tap From" replaces tapFrom. For example, extras {"Tap
         // From":"Banner","Step":"2"} with tapFrom "Cart" log Tap From=Banner and Step=2. The
         // caller's map is left unchanged.
         attributes = MapsKt.plus(MapsKt.hashMapOf(TuplesKt.to("Tap From", tapFrom)), attributes);
      } else {
         attributes = MapsKt.hashMapOf(TuplesKt.to("Tap From", tapFrom));
      }

      AnalyticsEvents.logEvent("Checkout_Tap Add an Address", "Checkout", attributes, tapFrom);
   }

   // Fills in the default arguments flagged in the mask.
   public static void trackShippingMethodTap$default(String tapFrom, HashMap extras, String checkoutType, TorvolioCart cart, int mask, Object unused) {
      if((mask & 2) != 0) {
         extras = null;
      }

      // Without bit 4, a null checkoutType is forwarded as it is. trackShippingTapFrom passes mask
      // 14 (2+4+8), so extras and cart become null and checkoutType becomes "regular".
      if((mask & 4) != 0) {
         checkoutType = "regular";
      }

      if((mask & 8) != 0) {
         cart = null;
      }

      trackShippingMethodTap(tapFrom, extras, checkoutType, cart);
   }

   /**
    * Builds the attributes the same way as trackAddAddress, then also reports the shipping step to
    * Analytics.
    */
   public static final void trackShippingMethodTap(String tapFrom, HashMap<String, String> extras, String checkoutType, TorvolioCart cart) {
      Map<String, String> attributes = extras;
      int empty;
      if(attributes != null && !attributes.isEmpty()) {
         empty = 0;
      } else {
         empty = 1;
      }

      if(empty == 0) {
         attributes = MapsKt.plus(MapsKt.hashMapOf(TuplesKt.to("Tap From", tapFrom)), attributes);
      } else {
         attributes = MapsKt.hashMapOf(TuplesKt.to("Tap From", tapFrom));
      }

      AnalyticsEvents.logEvent("Checkout_Tap Shipping Method Button", "Checkout", attributes, tapFrom);
      // Intrinsics.areEqual tolerates null. A "regular" type becomes the generic checkout step
      // "Add_Shipping_Method", and any other type, null included, is sent to logAddShippingInfo
      // together with the cart.
      if(Intrinsics.areEqual(checkoutType, "regular")) {
         Analytics.logCheckoutStep("Add_Shipping_Method", checkoutType, cart);
      } else {
         Analytics.logAddShippingInfo(cart, checkoutType);
      }

   }

   // Fills in the default arguments flagged in the mask.
   public static void trackPaymentBillingTap$default(String tapFrom, HashMap extras, String checkoutType, TorvolioCart cart, int mask, Object unused) {
      if((mask & 2) != 0) {
         extras = null;
      }

      // As in the shipping variant, mask 14 from trackPaymentTapFrom yields null extras, a null
      // cart and checkoutType "regular".
      if((mask & 4) != 0) {
         checkoutType = "regular";
      }

      if((mask & 8) != 0) {
         cart = null;
      }

      trackPaymentBillingTap(tapFrom, extras, checkoutType, cart);
   }

   /**
    * Builds the attributes the same way as trackAddAddress: the extra entries override the "Tap
    * From" entry, and null or empty extras leave only "Tap From".
    */
   public static final void trackPaymentBillingTap(String tapFrom, HashMap<String, String> extras, String checkoutType, TorvolioCart cart) {
      Map<String, String> attributes = extras;
      int empty;
      if(attributes != null && !attributes.isEmpty()) {
         empty = 0;
      } else {
         empty = 1;
      }

      if(empty == 0) {
         attributes = MapsKt.plus(MapsKt.hashMapOf(TuplesKt.to("Tap From", tapFrom)), attributes);
      } else {
         attributes = MapsKt.hashMapOf(TuplesKt.to("Tap From", tapFrom));
      }

      AnalyticsEvents.logEvent("Checkout_Tap Payment & Billing Button", "Checkout", attributes, tapFrom);
      // The payment type is Analytics' default, "CREDIT_CARD". checkoutType is forwarded as given,
      // with no "regular" branching here.
      Analytics.logAddPaymentInfo(cart, "CREDIT_CARD", checkoutType);
   }

   // Fills in the default arguments flagged in the mask.
   public static void trackCheckoutEvent$default(String name, HashMap attributes, String id, int mask, Object unused) {
      // trackCheckoutName passes mask 6, so both attributes and id become null.
      // trackCheckoutEventDefault passes mask 4, which keeps its attributes and nulls only the id.
      if((mask & 2) != 0) {
         attributes = null;
      }

      if((mask & 4) != 0) {
         id = null;
      }

      trackCheckoutEvent(name, attributes, id);
   }

   public static final void trackCheckoutEvent(String name, HashMap<String, String> attributes, String id) {
      // Every checkout event shares the category "Checkout". Attributes and id pass through
      // unchanged, nulls included.
      AnalyticsEvents.logEvent(name, "Checkout", attributes, id);
   }

   public static final void trackTabSelected(String tabName, CharSequence badgeCount) {
      // Only these two tab names produce an event. Any other tab, or a null name, logs nothing.
      if(Intrinsics.areEqual(tabName, "Launch_Calendar")) {
         // Mask 2 sends null attributes, so the launches tap carries no attributes.
         trackRaffleNamedTap$default("Raffle_Tap Launches Button", (Map)null, 2, (Object)null);
      } else if(Intrinsics.areEqual(tabName, "My_Bag")) {
         String badgeNumber;
         // Null or empty badge text is reported as "0", so the attribute is never blank. A badge
         // of "3" stays "3".
         if(badgeCount == null || badgeCount.length() == 0) {
            badgeNumber = "0";
         } else {
            badgeNumber = badgeCount.toString();
         }

         AnalyticsEvents.logEvent("Checkout_Tap Bag Button", "Checkout", MapsKt.hashMapOf(TuplesKt.to("Badge Number", badgeNumber)), badgeNumber);
      }

   }

   public static final void trackCategoryProductTap(TorvolioShortProduct product) {
      Map<String, String> attributes = AnalyticsEvents.shortProductAttributes(product);
      // The fixed source is put after the product attributes are built, so it replaces any entry
      // under the same key.
      attributes.put("Tap From", "Category_Details_Page");
      AnalyticsEvents.logEvent("Shop CDP_Tap PDP", "Shop CDP", attributes, product.getId());
   }

   public static final void trackPdpImageSwipe(TorvolioProduct product) {
      AnalyticsEvents.logEvent("Shop PDP_Swipe PDP Image", "Shop PDP", AnalyticsEvents.productAttributes(product), product.getId());
   }

   public static final void trackShopRdpTap(ShortLaunchProduct product) {
      Map<String, String> attributes = AnalyticsEvents.shortLaunchProductAttributes(product);
      // Every call is reported with the same fixed source, whichever screen triggers it.
      attributes.put("Tap From", "home page");
      AnalyticsEvents.logEvent("Shop RDP_Tap RDP", "Shop RDP", attributes, product.getId());
   }

   public static final void trackDeeplinkPdpTap(String product) {
      // The raw product id string is both the single attribute and the event id.
      AnalyticsEvents.logEvent("Deeplink PDP_Tap PDP", "Deeplink PDP", MapsKt.hashMapOf(TuplesKt.to("Product Id", product)), product);
   }

   public static final void trackMyLaunchRdpTap(ShortMyLaunchProduct product) {
      Map<String, String> attributes = AnalyticsEvents.myLaunchProductAttributes(product);
      attributes.put("Tap From", "my_launch from the register tab");
      // The event id is the raffle id, not the product id. The event name matches the one in
      // trackUpcomingRdpTap, so only the category and "Tap From" tell the two apart.
      AnalyticsEvents.logEvent("Raffle RDP_Tap RDP", "Raffle My Launch RDP", attributes, product.getRaffleId());
   }

   public static final void trackViewRaffleResults(LaunchProduct product) {
      AnalyticsEvents.logEvent("Raffle_Tap View Raffles Results", "Raffle", AnalyticsEvents.launchProductAttributes(product), product.getId());
   }

   public static final void trackRaffleRdpEvent(String name, LaunchProduct product) {
      // The caller chooses the event name. The category is fixed to "Raffle RDP" and the
      // attributes come from the launch product.
      AnalyticsEvents.logEvent(name, "Raffle RDP", AnalyticsEvents.launchProductAttributes(product), product.getId());
   }

   public static final void trackRafflePdpDetailsTap(TorvolioProduct product) {
      AnalyticsEvents.logEvent("Raffle PDP_Tap Product Details", "Raffle PDP", AnalyticsEvents.productAttributes(product), product.getId());
   }

   public static final void trackRaffleRdpDetailsTap(LaunchProduct product) {
      AnalyticsEvents.logEvent("Raffle RDP_Tap Product Details", "Raffle RDP", AnalyticsEvents.launchProductAttributes(product), product.getId());
   }

   public static final void trackUpcomingRdpTap(ShortLaunchProduct product) {
      Map<String, String> attributes = AnalyticsEvents.shortLaunchProductAttributes(product);
      attributes.put("Tap From", "Launch_Calendar_Page from the upcoming tab");
      AnalyticsEvents.logEvent("Raffle RDP_Tap RDP", "Raffle Upcoming RDP", attributes, product.getId());
   }

   public static final void trackLaunchedPdpTap(ShortLaunchProduct product) {
      Map<String, String> attributes = AnalyticsEvents.shortLaunchProductAttributes(product);
      attributes.put("Tap From", "Launch_Launched_Calendar_Page from the launched tab");
      // A PDP event in the "Raffle Launched PDP" category, unlike the RDP events logged for
      // upcoming and my-launch products.
      AnalyticsEvents.logEvent("Raffle PDP_Tap PDP", "Raffle Launched PDP", attributes, product.getId());
   }

   public static final void trackDeeplinkRdpTap(String product) {
      AnalyticsEvents.logEvent("Deeplink RDP_Tap RDP", "Deeplink RDP", MapsKt.hashMapOf(TuplesKt.to("Product Id", product)), product);
   }

   public static final void trackCheckInAvailability(String productName, String id, Double unitPrice, ZonedDateTime releaseDate) {
      Map<String, String> attributes = new HashMap<>();
      String releaseDateText = "Unknown";
      // The name falls back to "Unknown", while the id is stored raw and also serves as the event
      // id.
      attributes.put("Product Name", productName != null ? productName : "Unknown");
      attributes.put("Product Id", id);
      String priceText;
      // Double.toString turns 129.99 into "129.99" and 130 into "130.0". A null price becomes
      // "Unknown".
      if(unitPrice == null || (priceText = unitPrice.toString()) == null) {
         priceText = "Unknown";
      }

      attributes.put("Product Unit Price", priceText);
      if(releaseDate != null) {
         // ZonedDateTime.toString gives ISO-8601 text with offset and zone id. A null date leaves
         // the preset "Unknown".
         String dateText = releaseDate.toString();
         if(dateText != null) {
            releaseDateText = dateText;
         }
      }

      attributes.put("Release Date", releaseDateText);
      AnalyticsEvents.logEvent("Raffle RDP_Tap Check In-Store Availability", "Raffle RDP", attributes, id);
   }

   public static final void trackSaveSelectedLocation(List<TorvolioStore> stores) {
      // Holds two entries per store, keyed by the store's position in the list.
      HashMap<String, String> locations = new HashMap<>();
      int index = 0;
      Iterator<TorvolioStore> iterator = stores.iterator();

      while(iterator.hasNext()) {
         int current = index;
         TorvolioStore store = iterator.next();
         Map<String, String> map = locations;
         // stringPlus appends the index with no separator. The store at index 0 gives the keys
         // "location name0" and "location 0", and index 1 gives "location name1" and "location 1".
         // An empty list logs an empty map.
         map.put(Intrinsics.stringPlus("location name", Integer.valueOf(current)), store.getName());
         map.put(Intrinsics.stringPlus("location ", Integer.valueOf(current)), store.getId());
         index = current + 1;
      }

      // A limit of -1 means no truncation, so "..." never appears. Stores with ids "12" and "34"
      // give the id "12 34", and an empty list gives "".
      String storeIds = CollectionsKt.joinToString(stores, " ", "", "", -1, "...", AnalyticsEventsKt.StoreIdTransform.INSTANCE);
      AnalyticsEvents.logEvent("Raffle_Tap Save Selected Location Button", "Raffle", locations, storeIds);
   }

   public static final void trackRaffleEvent(String name, LaunchProduct product) {
      AnalyticsEvents.logEvent(name, "Raffle", AnalyticsEvents.launchProductAttributes(product), product.getId());
   }

   public static final void trackConfirmRaffleEntry(LaunchProduct product, String size, List<TorvolioStore> stores) {
      Map<String, String> attributes = AnalyticsEvents.launchProductAttributes(product);
      // The size is stored raw and may be null, unlike in trackRaffleSizeTap, which substitutes
      // "Unknown".
      attributes.put("Size", size);
      int index = 0;
      Iterator<TorvolioStore> iterator = stores.iterator();

      while(iterator.hasNext()) {
         int current = index;
         TorvolioStore store = iterator.next();
         // Keys start at "location 0" and follow the list order. Only ids are recorded here, not
         // store names.
         attributes.put(Intrinsics.stringPlus("location ", Integer.valueOf(current)), store.getId());
         index = current + 1;
      }

      AnalyticsEvents.logEvent("Raffle_Tap Confirm Entry", "Raffle", attributes, product.getId());
   }

   public static final void trackRaffleSizeTap(LaunchProduct product, String size) {
      Map<String, String> attributes = AnalyticsEvents.launchProductAttributes(product);
      String sizeText = size;
      // A null size is reported as "Unknown". The product id remains the event id.
      if(size == null) {
         sizeText = "Unknown";
      }

      attributes.put("Size", sizeText);
      AnalyticsEvents.logEvent("Raffle_Tap Size", "Raffle", attributes, product.getId());
   }

   // Fills in the default arguments flagged in the mask.
   public static void trackRaffleNamedTap$default(String name, Map attributes, int mask, Object unused) {
      if((mask & 2) != 0) {
         attributes = null;
      }

      trackRaffleNamedTap(name, attributes);
   }

   public static final void trackRaffleNamedTap(String name, Map<String, String> attributes) {
      // Mask 8 marks logEvent's fourth argument, the id, as omitted, so raffle named taps leave
      // the id to logEvent's default.
      AnalyticsEvents.logEvent$default(name, "Raffle", attributes, (String)null, 8, (Object)null);
   }

   public static final void trackLightboxExpanded(OutFit outFit) {
      // The attributes are derived from the outfit, and the outfit id is the event id. The
      // impression event below uses the same shape.
      AnalyticsEvents.logEvent("Lightbox expanded", "Stylitics", AnalyticsEvents.outfitAttributes(outFit), outFit.getId());
   }

   public static final void trackPdpImpressions(OutFit outFit) {
      AnalyticsEvents.logEvent("Impressions on PDP", "Stylitics", AnalyticsEvents.outfitAttributes(outFit), outFit.getId());
   }

   public static final void trackLightboxAdditionalTap(String outfitId) {
      Map<String, String> attributes = new HashMap<>();
      String idText = outfitId;
      // The attribute falls back to "Unknown", but the raw outfit id, possibly null, is passed as
      // the event id.
      if(outfitId == null) {
         idText = "Unknown";
      }

      attributes.put("ID", idText);
      AnalyticsEvents.logEvent("Lightbox Additional outfit tapped", "Stylitics", attributes, outfitId);
   }

   public static final void trackAddToBagTap(String id, String webId) {
      Map<String, String> attributes = new HashMap<>();
      String idText = id;
      if(id == null) {
         idText = "Unknown";
      }

      attributes.put("ID", idText);
      String webIdText = webId;
      if(webId == null) {
         webIdText = "Unknown";
      }

      attributes.put("web ID", webIdText);
      // The id joins the raw values with "-", so "7" and "W9" give "7-W9". Java string
      // concatenation turns a null part into "null" rather than "Unknown".
      AnalyticsEvents.logEvent("Add to bag tapped", "Stylitics", attributes, id + "-" + webId);
   }

   public static final void trackAddToBagSuccess(String id, String webId) {
      Map<String, String> attributes = new HashMap<>();
      String idText = id;
      if(id == null) {
         idText = "Unknown";
      }

      attributes.put("ID", idText);
      String webIdText = webId;
      if(webId == null) {
         webIdText = "Unknown";
      }

      attributes.put("web ID", webIdText);
      // Uses the same attribute and id scheme as trackAddToBagTap, under a different event name.
      AnalyticsEvents.logEvent("Add to bag success", "Stylitics", attributes, id + "-" + webId);
   }

   public static final void trackAddToBagOutOfStock(String id, String webId) {
      Map<String, String> attributes = new HashMap<>();
      String idText = id;
      if(id == null) {
         idText = "Unknown";
      }

      attributes.put("ID", idText);
      String webIdText = webId;
      if(webId == null) {
         webIdText = "Unknown";
      }

      attributes.put("web ID", webIdText);
      // Again the same scheme, logged for an out-of-stock attempt.
      AnalyticsEvents.logEvent("Add to bag attempt-out of stock", "Stylitics", attributes, id + "-" + webId);
   }

   public static final void trackStylisticsHome(boolean enabled) {
      // Logs a single boolean attribute under the screen event "Home". The PDP variant below
      // differs only in the names.
      AnalyticsEvents.logEventWithAttribute("Home", "Home on Stylitics T/F", Boolean.valueOf(enabled));
   }

   public static final void trackStylisticsPdp(boolean enabled) {
      AnalyticsEvents.logEventWithAttribute("Product_Detail_Page", "PDP on Stylitics T/F", Boolean.valueOf(enabled));
   }

   public static final void trackLightboxEvent(int position) {
      // The position arrives zero-based and is reported one-based, so position 0 logs 1.
      AnalyticsEvents.logEventWithAttribute("Stylitics_LightBox", "Event Detail", Integer.valueOf(position + 1));
   }

   public static final void trackStylisticsLightboxDetail(int count) {
      // The numbers are joined with "|" and no limit, so every element appears. If countUpTo
      // yielded 1, 2 and 3, the text would be "1|2|3".
      AnalyticsEvents.logEventWithAttribute("Stylitics_LightBox", "Event Detail", CollectionsKt.joinToString(AnalyticsEvents.countUpTo(count), "|", "", "", -1, "...", null));
   }

   public static final void trackPdpEventDetail(int count) {
      AnalyticsEvents.logEventWithAttribute("Product_Detail_Page", "Event Detail", CollectionsKt.joinToString(AnalyticsEvents.countUpTo(count), "|", "", "", -1, "...", null));
   }

   public static final void trackHomeEventDetail() {
      // The home screen always passes a fixed count of 16 instead of a caller value.
      AnalyticsEvents.logEventWithAttribute("Home", "Event Detail", CollectionsKt.joinToString(AnalyticsEvents.countUpTo(16), "|", "", "", -1, "...", null));
   }

   public static final void trackProductDetailPage(boolean value) {
      // Logs only an event name and a boolean value, with no attribute name. The screen methods
      // below follow the same pattern.
      AnalyticsEvents.logEventWithValue("Product_Detail_Page", Boolean.valueOf(value));
   }

   public static final void trackOrderConfirmation(boolean value) {
      AnalyticsEvents.logEventWithValue("Order_Confirmation", Boolean.valueOf(value));
   }

   public static final void trackCheckoutSummary(boolean value) {
      AnalyticsEvents.logEventWithValue("Checkout_Summary", Boolean.valueOf(value));
   }

   public static final void trackMyBag(boolean value) {
      AnalyticsEvents.logEventWithValue("My_Bag", Boolean.valueOf(value));
   }

   public static final void trackWishlist(boolean value) {
      AnalyticsEvents.logEventWithValue("My Account - Wishlist", Boolean.valueOf(value));
   }

   public static final void trackSavedItems(boolean value) {
      AnalyticsEvents.logEventWithValue("Saved_Items", Boolean.valueOf(value));
   }

   public static final void trackHome(boolean value) {
      AnalyticsEvents.logEventWithValue("Home", Boolean.valueOf(value));
   }

   public static final void trackLabeledEvent(String category, String name, String label) {
      Map<String, String> attributes = new HashMap<>();
      attributes.put("Event Label", label);
      AnalyticsEvents.logEvent(name, category, attributes, label);
      // The label is also sent to Analytics.logSearch, so every labelled event counts as a search
      // as well. The label doubles as the event id.
      Analytics.logSearch(label);
   }

   public static final void trackTenderType(String tenderType) {
      AnalyticsEvents.logEventWithAttribute("Order_Confirmation", "Tender Type", tenderType);
   }

   public static final void trackBlogViewed(String blog) {
      Map<String, String> attributes = new HashMap<>();
      // A blog named "Spring" gives "Blog Viewed|Spring|Blog read". Mask 8 leaves the id to
      // logEvent's default.
      attributes.put("Event Detail", "Blog Viewed|" + blog + "|Blog read");
      AnalyticsEvents.logEvent$default("Launches Calendar blog viewed", "Launch Calendar Blog", attributes, (String)null, 8, (Object)null);
   }

   public static final void trackLaunchCalendarBlog() {
      AnalyticsEvents.logScreen("Launch_Calendar_Blog");
   }

   public static final void trackScrollDepth(String screenName, int percent, String pixels) {
      String depth = percent + "%";
      Map<String, String> attributes = new HashMap<>();
      // Percent 50 and pixels "1200" give "50%|1200 pixels". The screen name serves as the event
      // category.
      attributes.put("Event Label", depth + "|" + pixels + " pixels");
      AnalyticsEvents.logEvent$default("Scroll Depth", screenName, attributes, (String)null, 8, (Object)null);
      // Analytics receives the raw integer percent, without the "%" suffix or the pixel count.
      Analytics.logScrollDepth(percent);
   }

   public static final void trackBlogProductTap(String action) {
      Map<String, String> attributes = new HashMap<>();
      String actionText = action;
      if(action == null) {
         actionText = "Unknown";
      }

      // A null action is reported as "Unknown".
      attributes.put("Event Action", actionText);
      AnalyticsEvents.logEvent$default("Blog Product Tapped", "Launch Calendar Blog", attributes, (String)null, 8, (Object)null);
   }

   public static final void trackLaunchBlogDetail(String productNumber) {
      AnalyticsEvents.logEventWithAttribute("Launch_Calendar_Blog", "Event Detail", productNumber);
   }

   public static final void trackBlogSwipe(String swipes, String tabCount) {
      // Swipes "2" and tabCount "5" give "Swipe 2 of 5".
      AnalyticsEvents.logEventWithAttribute("Launch_Calendar_Blog", "Event Detail", "Swipe " + swipes + " of " + tabCount);
   }

   public static final void trackLaunchBlogEvent(String detail) {
      AnalyticsEvents.logEventWithAttribute("Launch_Calendar_Blog", "Event Detail", detail);
   }

   public static final void trackRaffleConfirmation(String registeredText) {
      AnalyticsEvents.logEventWithAttribute("Raffle_Confirmation", "Event Detail", registeredText);
   }

   public static final void trackBlogElementTap(String blog, String element) {
      Map<String, String> attributes = new HashMap<>();
      // The action reads "Blog Tapped|<blog>|<element>", joined by pipes in that order.
      attributes.put("Event Action", "Blog Tapped|" + blog + "|" + element);
      AnalyticsEvents.logEvent$default("Blog Element", "Launch Calendar Blog", attributes, (String)null, 8, (Object)null);
   }

   public static final void trackCheckoutEventDefault(String name, HashMap<String, String> attributes) {
      trackCheckoutEvent$default(name, attributes, (String)null, 4, (Object)null);
   }

   public static final void trackAddAddressTap(String tapFrom) {
      trackAddAddress$default(tapFrom, (HashMap)null, 2, (Object)null);
   }

   public static final void trackShippingTapFrom(String tapFrom) {
      // Mask 14 nulls the extras and cart and sets checkoutType to "regular", so the step goes
      // through logCheckoutStep.
      trackShippingMethodTap$default(tapFrom, (HashMap)null, (String)null, (TorvolioCart)null, 14, (Object)null);
   }

   public static final void trackPaymentTapFrom(String tapFrom) {
      // Mask 14 gives the same defaults, and "regular" is passed straight to logAddPaymentInfo.
      trackPaymentBillingTap$default(tapFrom, (HashMap)null, (String)null, (TorvolioCart)null, 14, (Object)null);
   }

   public static final void trackCheckoutName(String name) {
      trackCheckoutEvent$default(name, (HashMap)null, (String)null, 6, (Object)null);
   }

   public static final void trackRaffleNameTap(String name) {
      trackRaffleNamedTap$default(name, (Map)null, 2, (Object)null);
   }

   // Maps a store to its id when joining the selected stores.
   static final class StoreIdTransform extends Lambda implements Function1 {
      /**
       * The transform holds no state, so this one instance serves every join.
       */
      public static final AnalyticsEventsKt.StoreIdTransform INSTANCE = new AnalyticsEventsKt.StoreIdTransform();

      StoreIdTransform() {
         // An arity of 1 tells Lambda that invoke takes a single argument.
         super(1);
      }

      public final CharSequence toStoreId(TorvolioStore store) {
         return store.getId();
      }

      @Override
      public Object invoke(Object store) {
         // joinToString passes each list element here. Anything other than a TorvolioStore fails
         // the cast.
         return this.toStoreId((TorvolioStore)store);
      }
   }
}
