/*
 * Holds a related product's id plus an optional name and image URL.
 */
package com.torvolio.android.api.entities.shop

data class RelatedProduct(val id: String, val name: String?, val imageUrl: String?)
