/*
 * Request body naming a new wish list, private unless isPublic is set.
 */
package com.torvolio.android.api.entities.wishlist

data class CreateWishListRequest (val name: String, val isPublic: Boolean = false)
