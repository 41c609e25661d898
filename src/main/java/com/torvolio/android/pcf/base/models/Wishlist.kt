/*
 * A named wishlist with an item count and images that may be null.
 */
package com.torvolio.android.pcf.base.models

interface Wishlist<ImageResourceType : ImageResource> {

    val id: String

    val name: String

    val itemsCount: Int

    val images: List<ImageResourceType>?
}
