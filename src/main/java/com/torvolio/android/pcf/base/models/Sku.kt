/*
 * A sku with stock count, availability flag, prices and imageIds; color, size and style may be
 * null.
 */
package com.torvolio.android.pcf.base.models

interface Sku<ColorType : Color<*>> {

    val id: String

    val color: ColorType?

    val size: String?

    val imageIds: List<String>

    val style: String?

    val availableQuantity: Int

    val isAvailable: Boolean

    val price: Double

    val discountedPrice: Double
}
