/*
 * Holds the product id and quantity for adding an item to a wish list.
 */
package com.torvolio.android.api.entities.requests.wishlist

data class AddToWishListRequest(
    val productId: String,
    val quantity: Int
)
