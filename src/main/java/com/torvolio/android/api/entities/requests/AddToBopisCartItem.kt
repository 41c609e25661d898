/*
 * Bundles one cart line to add: product, SKU, quantity, personalizations, optional customer and
 * origin, plus an in-store pickup flag.
 */
package com.torvolio.android.api.entities.requests

import com.torvolio.android.pcf.core.requests.Personalization

data class AddToBopisCartItem(
    val product: AddToCartProduct,
    val personalizations: List<Personalization>,
    val quantity: Int,
    val sku: AddToCartSku,
    val customerId: String?,
    val inStorePickUp: Boolean,
    val addOrigin: String?,
    val trackOlapic: Boolean? = false,
    val trackStylitics: Boolean? = false
)
