package com.torvolio.android.pcf.base.models;

import java.util.List;

/**
 * Binding these parameters fixes the adjustment, personalization, product and SKU classes that an
 * item returns.
 */
public interface CartItem<
        AdjustmentType extends Adjustment,
        PersonalizationOptionType extends PersonalizationOption,
        ShortProductType extends ShortProduct<?>,
        SkuType extends Sku<?>> {

    String getId();

    String getMasterId();

    ShortProductType getProduct();

    List<AdjustmentType> getAdjustments();

    SkuType getSku();

    List<PersonalizationOptionType> getPersonalizations();

    int getQuantity();

    double getTotalPrice();

    double getTotalDiscountedPrice();

    boolean getOtherSKUsAvailable();
}
