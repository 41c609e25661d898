/*
 * Wraps a SKU id in its own type.
 */
package com.torvolio.android.api.entities.requests

data class AddToCartSku(
    val id: String
)
