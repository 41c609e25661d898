package com.torvolio.android.pcf.base.models;

import java.util.List;
import java.util.Map;

/**
 * Lighter than Product, with no SKUs, tags, personalizations or reviews; cart items and search
 * results use it.
 */
public interface ShortProduct<ImageResourceType extends ImageResource> {

    String getId();

    String getName();

    double getPrice();

    double getDiscountedPrice();

    List<String> getImageIds();

    Map<String,List<ImageResourceType>> getImageResources();

    List<String> getCategoryIds();

    List<String> getWishlistIds();

    String getDescription();
}
