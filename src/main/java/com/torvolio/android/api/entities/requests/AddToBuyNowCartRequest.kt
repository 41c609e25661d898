/*
 * Carries cart items plus preferred shipping, billing and payment ids, each nullable, alongside
 * optional analytics.
 */
package com.torvolio.android.api.entities.requests

data class AddToBuyNowCartRequest(
    val cartItems                  : List<AddToCartItem>,
    val preferredShippingAddressId : String?,
    val preferredBillingAddressId  : String?,
    val preferredPaymentMethodId   : String?,
    val analytics                  : AnalyticsRequest?
)
