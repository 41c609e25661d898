/*
 * Identifies a product by id; isRaffle is false when omitted.
 */
package com.torvolio.android.api.entities.requests

data class AddToCartProduct(
    val id: String,
    val isRaffle: Boolean = false
)
