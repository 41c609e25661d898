package com.torvolio.android.pcf.base.models;

import java.util.List;

public interface Sku<ColorType extends Color<?>> {

    String getId();

    ColorType getColor();

    String getSize();

    List<String> getImageIds();

    String getStyle();

    /**
     * Availability is given both as a count and as a separate flag.
     */
    int getAvailableQuantity();

    boolean isAvailable();

    double getPrice();

    double getDiscountedPrice();
}
