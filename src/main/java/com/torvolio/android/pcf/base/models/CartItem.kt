/*
 * One cart line, generic over its adjustment, personalization, product and sku types; ids,
 * product, quantity and both prices are required, while sku, adjustments and personalizations may
 * be null.
 */
package com.torvolio.android.pcf.base.models

interface CartItem<
        AdjustmentType : Adjustment,
        PersonalizationOptionType : PersonalizationOption,
        ShortProductType : ShortProduct<*>,
        SkuType : Sku<*>> {

    val id: String

    val masterId: String

    val product: ShortProductType

    val adjustments: List<AdjustmentType>?

    val sku: SkuType?

    val personalizations: List<PersonalizationOptionType>?

    val quantity: Int

    val totalPrice: Double

    val totalDiscountedPrice: Double

    val otherSKUsAvailable: Boolean
}
