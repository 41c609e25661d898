/*
 * Sends app events to Firebase Analytics through one shared instance that init sets. Until init
 * runs, every method does nothing, because each call goes through the null-safe analytics
 * reference. Login, logout and loyalty methods log an event and also update the user ID and user
 * properties. Commerce methods turn carts, cart items, products and orders into item bundles via
 * AnalyticsEvents and add value, USD currency and checkout type. Scroll tracking uses a map owned
 * by the caller so each threshold is logged once for that map.
 */
package com.torvolio.android.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.torvolio.android.api.entities.cart.TorvolioCart
import com.torvolio.android.api.entities.cart.TorvolioCartItem
import com.torvolio.android.api.entities.cart.TorvolioOrder
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct
import com.torvolio.android.api.entities.releases.ShortLaunchProduct
import com.torvolio.android.api.entities.shop.TorvolioCategory
import com.torvolio.android.api.entities.user.User
import java.util.Locale
import kotlin.math.roundToInt

object Analytics {

    /**
     * Null until init is called; because every method uses ?., events sent before init are dropped
     * rather than queued.
     */
    private var analytics: FirebaseAnalytics? = null

    @JvmStatic
    fun init() {
        analytics = Firebase.analytics
    }

    @JvmStatic
    fun logScreenView(screenName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The screen class is filled with the same string as the screen name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    @JvmStatic
    fun logLogin(user: User?) {
        analytics?.logEvent(FirebaseAnalytics.Event.LOGIN) {
            param(FirebaseAnalytics.Param.METHOD, "in_app")
        }
        // When user is null, setUserId receives null.
        analytics?.setUserId(user?.customerNumber)
        analytics?.setUserProperty("logged_in", "true")
        analytics?.setUserProperty("loyalty_member", "true")
    }

    @JvmStatic
    fun logLogout() {
        analytics?.logEvent("logout") {
            param(FirebaseAnalytics.Param.METHOD, "in_app")
        }
        // Logout sets the literal "(not_set)" as the user ID rather than clearing it with null.
        analytics?.setUserId("(not_set)")
        analytics?.setUserProperty("logged_in", "false")
    }

    @JvmStatic
    fun logLoyaltySignupStart() {
        analytics?.logEvent("loyalty_signup_start") {
            param(FirebaseAnalytics.Param.METHOD, "in_app")
        }
    }

    @JvmStatic
    fun logLoyaltySignupComplete(user: User) {
        // Completing signup first logs a login event, then its own signup event, and then sets the
        // same user state as logLogin.
        analytics?.logEvent(FirebaseAnalytics.Event.LOGIN) {
            param(FirebaseAnalytics.Param.METHOD, "in_app")
        }
        analytics?.logEvent("loyalty_signup_complete") {
            param(FirebaseAnalytics.Param.METHOD, "in_app")
        }
        analytics?.setUserId(user.customerNumber)
        analytics?.setUserProperty("logged_in", "true")
        analytics?.setUserProperty("loyalty_member", "true")
    }

    @JvmStatic
    fun resetLoyaltyMember() {
        analytics?.setUserId("(not_set)")
        analytics?.setUserProperty("loyalty_member", "false")
    }

    @JvmStatic
    fun logScrollDepth(percent: Int) {
        analytics?.logEvent("scroll_depth") {
            // The percentage is sent as a string parameter, not a number.
            param("percent_scrolled", "$percent")
        }
    }

    // Logs every scroll threshold reached up to the current scroll percentage.
    @JvmStatic
    fun trackScrollDepth(
        scrollPosition: Float,
        scrollEvents: HashMap<Int, Boolean>
    ) {
        // Rounds to the nearest integer, so 24.6 becomes 25, falls in 25..49 and asks for
        // thresholds 10 and 25. Values below 10 or above 100 match no branch and log nothing.
        val scrollPercent = scrollPosition.roundToInt()
        when (scrollPercent) {
            in 10..24 -> logPendingScrollEvents(listOf(10), scrollEvents)
            in 25..49 -> logPendingScrollEvents(listOf(10, 25), scrollEvents)
            in 50..74 -> logPendingScrollEvents(listOf(10, 25, 50), scrollEvents)
            in 75..89 -> logPendingScrollEvents(listOf(10, 25, 50, 75), scrollEvents)
            in 90..100 -> logPendingScrollEvents(listOf(10, 25, 50, 75, 90), scrollEvents)
        }
    }

    // Logs the given thresholds that were not logged yet and marks them as logged.
    @JvmStatic
    fun logPendingScrollEvents(ints: List<Int>, scrollEvents: HashMap<Int, Boolean>) {
        // Only thresholds that are already keys in the map can be logged, so the caller must
        // prefill it, for example {10: false, 25: false}. Writing to an existing key during
        // forEach replaces a value without changing the HashMap's structure, so iteration is not
        // interrupted.
        scrollEvents.forEach { (threshold, hasRun) ->
            if (!hasRun && ints.contains(threshold)) {
                logScrollDepth(threshold)
                scrollEvents[threshold] = true
            }
        }
    }

    @JvmStatic
    fun logSearch(searchTerm: String?) {
        analytics?.logEvent(FirebaseAnalytics.Event.SEARCH) {
            // A null search term is sent as an empty string.
            param("search_query", searchTerm ?: "")
            param("action", "search_submitted")
        }
    }

    @JvmOverloads
    @JvmStatic
    fun logSelectCategory(parents: List<TorvolioCategory>?, category: TorvolioCategory? = null) {
        analytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "browse_by_category")
            // Joins parent names with "|". Parents Men and Shoes with category Running give
            // "Men|Shoes|Running". With null parents the result is just "Running", and with both
            // null it is "".
            var cat = parents?.map { it.name }?.joinToString("|")
            category?.let { cat = cat?.let { c -> "$c|${it.name}" } ?: it.name }
            param("category", cat ?: "")
        }
    }

    @JvmStatic
    fun logViewItemList(products: List<TorvolioShortProduct>?, listId: String?, from: String) {
        analytics?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
            // When products is null, no items parameter is added, but the event is still logged.
            // listId and from go into every item bundle.
            products?.map { p -> AnalyticsEvents.shortProductBundle(p, listId, from) }
                ?.also { items ->
                    param(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
                }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun logCheckoutStep(stepName: String?, checkoutType: String = "regular", cart: TorvolioCart?) {
        // A null step name logs nothing. The lowercased step name becomes the event name, so
        // "Shipping" logs "shipping".
        stepName ?: return
        analytics?.logEvent(stepName.lowercase(Locale.getDefault())) {
            param("checkout_type", checkoutType)
            // A missing cart or total is reported as 0.0.
            param(FirebaseAnalytics.Param.VALUE, cart?.total ?: 0.0)
            param(FirebaseAnalytics.Param.CURRENCY, "USD")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logAddToCart(
        cart: TorvolioCart,
        cartItem: TorvolioCartItem,
        quantity: Int,
        index: Int = 0,
        checkoutType: String = "regular",
    ) {
        analytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_CART) {
            // Builds a one-item array. Its quantity comes from the argument, not from the cart
            // item, and index defaults to 0.
            cartItem.let { ci ->
                AnalyticsEvents.cartItemBundle(ci, index, quantity, checkoutType)
            }.also {
                param(FirebaseAnalytics.Param.CURRENCY, "USD")
                param(FirebaseAnalytics.Param.VALUE, cart.total ?: 0.0)
                param(FirebaseAnalytics.Param.ITEMS, arrayOf(it))
            }
        }
    }

    @JvmStatic
    fun logRemoveFromCart(
        cart: TorvolioCart,
        cartItem: TorvolioCartItem,
    ) {
        analytics?.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART) {
            cartItem.let { ci ->
                AnalyticsEvents.cartItemBundle(ci, 0, ci.quantity, "regular")
            }.also {
                param(FirebaseAnalytics.Param.CURRENCY, "USD")
                param(FirebaseAnalytics.Param.VALUE, cart.total ?: 0.0)
                param(FirebaseAnalytics.Param.ITEMS, arrayOf(it))
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun logViewCart(cart: TorvolioCart, checkoutType: String = "regular") {
        analytics?.logEvent(FirebaseAnalytics.Event.VIEW_CART) {
            // Passes this event's parameter builder so addCartParams writes straight into it.
            addCartParams(this, cart, checkoutType)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logBeginCheckout(cart: TorvolioCart, checkoutType: String = "regular") {
        analytics?.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
            addCartParams(this, cart, checkoutType)
        }
    }

    @JvmStatic
    fun logAddShippingInfo(cart: TorvolioCart?, checkoutType: String) {
        analytics?.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO) {
            addCartParams(this, cart, checkoutType)
            if (cart != null) {
                // The tier is the first word of the first shipment's option name, lowercased, so
                // "Express Delivery" gives "express". Any missing link in the chain gives "".
                param("shipping_tier", cart.shipments?.firstOrNull()?.shippingOption?.name?.split(" ")?.firstOrNull()?.lowercase(Locale.getDefault()) ?: "")
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logAddPaymentInfo(
        cart: TorvolioCart?,
        paymentType: String = "CREDIT_CARD",
        checkoutType: String = "regular",
    ) {
        analytics?.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO) {
            addCartParams(this, cart, checkoutType)
            param("payment_type", paymentType)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logAwardEvent(stepName: String?, cart: TorvolioCart?, giftCode: String? = null, award: TorvolioAdjustment? = null) {
        stepName ?: return
        // An explicit award takes priority. Otherwise the gift code is looked up on the cart only
        // when the cart is non-null, so the !! below is reached only with a cart present.
        val giftAward = award ?: giftCode?.takeIf { cart != null }?.run {
            cart!!.getAwardAdjustment(this)
        }
        analytics?.logEvent(stepName.lowercase(Locale.getDefault())) {
            param("checkout_type", "regular")
            param(FirebaseAnalytics.Param.VALUE, cart?.total ?: 0.0)
            param(FirebaseAnalytics.Param.CURRENCY, "USD")
            param("award_code", giftAward?.code ?: "")
            // The amount is sent as a string, or as "" when no award was found.
            param("award_amount", giftAward?.amount?.toString() ?: "")
        }
    }

    @JvmStatic
    fun logCouponSaved(cart: TorvolioCart?, couponName: String?) {
        analytics?.logEvent("coupon_saved") {
            param("checkout_type", "regular")
            param(FirebaseAnalytics.Param.VALUE, cart?.total ?: 0.0)
            param(FirebaseAnalytics.Param.CURRENCY, "USD")
            param(FirebaseAnalytics.Param.COUPON, couponName ?: "")
            // The discount is the cart's total adjustment, or 0.0 when there is no cart.
            param("discount", cart?.totalAdjustment ?: 0.0)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun logPlaceOrder(cart: TorvolioCart?, checkoutType: String = "regular") {
        analytics?.logEvent("place_order") {
            param("checkout_type", checkoutType)
            param(FirebaseAnalytics.Param.VALUE, cart?.total ?: 0.0)
            param(FirebaseAnalytics.Param.CURRENCY, "USD")
            // The coupon comes from the cart's applied coupon, or "" when it is absent.
            param(FirebaseAnalytics.Param.COUPON, cart?.appliedCoupon ?: "")
            param("discount", cart?.totalAdjustment ?: 0.0)
        }
    }

    @JvmStatic
    fun logPurchase(order: TorvolioOrder, checkoutType: String) {
        analytics?.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            // Each order item becomes a bundle with index 0, the order item's quantity, and true
            // as the final argument.
            order.orderItems.map { oi ->
                AnalyticsEvents.cartItemBundle(oi, 0, oi.quantity, checkoutType, true)
            }.also { items ->
                param(FirebaseAnalytics.Param.TRANSACTION_ID, order.id)
                param(FirebaseAnalytics.Param.VALUE, order.total)
                param(FirebaseAnalytics.Param.CURRENCY, "USD")
                param("checkout_type", checkoutType)
                param(FirebaseAnalytics.Param.TAX, order.tax)
                param(FirebaseAnalytics.Param.SHIPPING, order.totalShippingAmount)
                param(FirebaseAnalytics.Param.COUPON, order.appliedCoupon ?: "")
                param(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
            }
        }
    }

    /**
     * Item indexes follow each item's position in the cart. Because also runs even when the array
     * is null, a missing cart or item list still sets checkout_type, currency and a 0.0 value, and
     * only the items parameter is left out.
     */
    private fun addCartParams(params: ParametersBuilder, cart: TorvolioCart?, checkoutType: String) {
        cart?.cartItems?.mapIndexed { index, ci ->
            AnalyticsEvents.cartItemBundle(ci, index, ci.quantity, checkoutType)
        }?.toTypedArray().also { items ->
            params.param("checkout_type", checkoutType)
            params.param(FirebaseAnalytics.Param.CURRENCY, "USD")
            params.param(FirebaseAnalytics.Param.VALUE, cart?.total ?: 0.0)
            items?.let { params.param(FirebaseAnalytics.Param.ITEMS, it) }
        }
    }

    @JvmStatic
    fun logSelectBlog(shortLaunchProduct: ShortLaunchProduct) {
        analytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "blog")
            // The blog selection is identified by the launch product's id and name.
            param("product_id", shortLaunchProduct.id)
            param("product_name", shortLaunchProduct.name)
        }
    }
}
