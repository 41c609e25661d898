/*
 * Kotlin extension wrappers: each function passes its receiver, or its product argument, as the
 * first argument of the matching function in ProductSkusKt or ShortProductImagesKt, and returns
 * that result unchanged.
 */
package com.torvolio.android.pcf.formatting

import com.torvolio.android.pcf.base.models.Color
import com.torvolio.android.pcf.base.models.Product
import com.torvolio.android.pcf.base.models.ShortProduct
import com.torvolio.android.pcf.base.models.Sku

/*
 * The SKU, size, colour and image helpers of ProductSkusKt and ShortProductImagesKt, in the form
 * that Kotlin callers import them.
 */

fun <S : Sku<*>> Product<out S, *, *, *>.findBestSku(size: String?, color: Color<*>?): S? =
    ProductSkusKt.findBestSku(this, size, color)

fun Product<*, *, *, *>.findColorById(colorId: String): Color<*>? =
    ProductSkusKt.findColorById(this, colorId)

fun Product<*, *, *, *>.hasColorWithId(colorId: String?): Boolean =
    ProductSkusKt.hasColorWithId(this, colorId)

fun Product<*, *, *, *>.isAllUnavailable(): Boolean = ProductSkusKt.isAllUnavailable(this)

/**
 * Leaving out the colour passes null on to ProductSkusKt.
 */
fun Product<*, *, *, *>.getAvailableSizesForColor(color: Color<*>? = null): LinkedHashSet<String> =
    ProductSkusKt.getAvailableSizesForColor(this, color)

fun getImageUrl(product: ShortProduct<*>, imageId: String, usage: String): String? =
    ShortProductImagesKt.getImageUrl(product, imageId, usage)
