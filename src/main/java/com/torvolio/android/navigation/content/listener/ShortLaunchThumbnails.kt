/*
 * Expands a nullable list of short-launch products into a display list in which each product
 * appears once as a PRODUCT entry, plus one thumbnail entry placed before or after it. The
 * thumbnail entry is added when the product's content has a thumbnail and a position of "above" or
 * "below". The helper at the end turns a stored thumbnail type string into a ThumbnailType.
 */
package com.torvolio.android.navigation.content.listener

import com.torvolio.android.api.entities.releases.ShortLaunchProduct
import com.torvolio.android.api.entities.releases.ThumbnailType

/**
 * Each input product yields one or two copies that differ only in thumbnailType, and input order
 * is kept. For example, content with a thumbnailUrl, position "Above" and a null thumbnailType
 * gives [IMAGE copy, PRODUCT copy]. A null receiver gives an empty list.
 */
fun List<ShortLaunchProduct>?.assignThumbnailTypes(): List<ShortLaunchProduct> {
    val result = mutableListOf<ShortLaunchProduct>()

    this?.forEach { product ->
        val content = product.content
        // Every branch of the when returns true, so handled is null only when content is null.
        val handled = content?.run {
            when {

                // No thumbnail → Product only
                thumbnailUrl.isNullOrEmpty() && thumbnail.isNullOrBlank() -> {
                    result.add(product.copy(thumbnailType = ThumbnailType.PRODUCT))
                    true
                }

                // Above the product image
                position.equals("above", true) -> {
                    // When a type string is present it is mapped through thumbnailTypeOf;
                    // otherwise the thumbnail is treated as an image.
                    thumbnailType
                        ?.let { result.add(product.copy(thumbnailType = it.thumbnailTypeOf())) }
                        ?: result.add(product.copy(thumbnailType = ThumbnailType.IMAGE))
                    result.add(product.copy(thumbnailType = ThumbnailType.PRODUCT))
                    true
                }

                // Below the product image
                position.equals("below", true) -> {
                    result.add(product.copy(thumbnailType = ThumbnailType.PRODUCT))
                    thumbnailType
                        ?.let { result.add(product.copy(thumbnailType = it.thumbnailTypeOf())) }
                        ?: result.add(product.copy(thumbnailType = ThumbnailType.IMAGE))
                    true
                }

                // Fallback
                else -> {
                    result.add(product.copy(thumbnailType = ThumbnailType.PRODUCT))
                    true
                }

            }
        }
        // A product without content still appears once, as a PRODUCT entry.
        if (handled == null) result.add(product.copy(thumbnailType = ThumbnailType.PRODUCT))
    }
    return result
}

/**
 * Only an exact, case-sensitive match with VIDEO's value gives VIDEO; every other string,
 * including an empty one, falls back to IMAGE.
 */
fun String.thumbnailTypeOf(): ThumbnailType = when(this){
    ThumbnailType.VIDEO.value -> ThumbnailType.VIDEO
    else -> ThumbnailType.IMAGE
}
