/*
 * A product without skus, reviews or options; unlike Product, description is required, while the
 * image map, category ids and wishlist ids may be null.
 */
package com.torvolio.android.pcf.base.models

interface ShortProduct<ImageResourceType : ImageResource> {

    val id: String

    val name: String

    val price: Double

    val discountedPrice: Double

    val imageIds: List<String>

    val imageResources: Map<String, List<ImageResourceType>>?

    val categoryIds: List<String>?

    val wishlistIds: List<String>?

    val description: String
}
