/*
 * A full product, generic over sku, personalization, review and image types. Only id, name, both
 * prices and imageIds are required; imageResources maps a string key to image lists, and every
 * other field, skus and reviews included, may be null.
 */
package com.torvolio.android.pcf.base.models

interface Product<
        SkuType : Sku<*>,
        PersonalizationOptionType : PersonalizationOption,
        UserReviewType : UserReview,
        ImageResourceType : ImageResource
        > {

    val id: String

    val name: String

    val price: Double

    val discountedPrice: Double

    val tags: List<String>?

    val imageIds: List<String>

    val imageResources: Map<String, List<ImageResourceType>>?

    val userImageIds: List<String>?

    val description: String?

    val categoryIds: List<String>?

    val personalizationOptions: List<PersonalizationOptionType>?

    val userReviews: UserReviewType?

    val skus: List<SkuType>?

    val wishlistIds: List<String>?

}
