/*
 * Request body giving the target wish list and an optional item quantity.
 */
package com.torvolio.android.api.entities.wishlist

data class MoveItemToWishListRequest (val newWishlistId: String, val quantity: Int?)
