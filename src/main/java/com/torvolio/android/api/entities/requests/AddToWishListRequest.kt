/*
 * Immutable data class holding a type string, a product id and an integer quantity.
 */
package com.torvolio.android.api.entities.requests

data class AddToWishListRequest (
    val type: String,
    val productId: String,
    val quantity: Int
)
