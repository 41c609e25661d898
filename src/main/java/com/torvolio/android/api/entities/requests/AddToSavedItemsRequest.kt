/*
 * Immutable request value holding a type, product id and quantity.
 */
package com.torvolio.android.api.entities.requests

data class AddToSavedItemsRequest(
    val type: String,
    val productId: String,
    val quantity: Int
)
