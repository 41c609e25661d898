/*
 * Describes one cart item to add, with no in-store pickup flag.
 */
package com.torvolio.android.api.entities.requests

import com.torvolio.android.pcf.core.requests.Personalization

/**
 * Omitted tracking flags default to false, but null can still be passed.
 */
data class AddToCartItem(
    val product: AddToCartProduct,
    val personalizations: List<Personalization>,
    val quantity: Int,
    val sku: AddToCartSku,
    val customerId: String?,
    val addOrigin: String?,
    val trackOlapic: Boolean? = false,
    val trackStylitics: Boolean? = false
)
