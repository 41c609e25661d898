/*
 * Pairs the cart items to add with optional analytics.
 */
package com.torvolio.android.api.entities.requests

data class AddToCartRequest(
    val cartItems : List<AddToCartItem>,
    val analytics : AnalyticsRequest?
)
