/*
 * Request body holding only the name for a duplicated wish list.
 */
package com.torvolio.android.api.entities.wishlist

data class DuplicateWishListRequest (val name: String)
