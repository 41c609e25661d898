/*
 * Request body giving the product id to switch a wish list item to.
 */
package com.torvolio.android.api.entities.wishlist

data class UpdateWishListItemSkuRequest (val newProductId: String)
