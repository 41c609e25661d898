package com.torvolio.android.pcf.base.models;

import java.util.List;
import java.util.Map;

public interface Product<
        SkuType extends Sku<?>,
        PersonalizationOptionType extends PersonalizationOption,
        UserReviewType extends UserReview,
        ImageResourceType extends ImageResource
        > {

    String getId();

    String getName();

    double getPrice();

    double getDiscountedPrice();

    List<String> getTags();

    /**
     * Image ids and user image ids are plain id lists, kept apart from the keyed map of resources.
     */
    List<String> getImageIds();

    Map<String,List<ImageResourceType>> getImageResources();

    List<String> getUserImageIds();

    String getDescription();

    List<String> getCategoryIds();

    List<PersonalizationOptionType> getPersonalizationOptions();

    /**
     * Returns one review summary object, not a list.
     */
    UserReviewType getUserReviews();

    List<SkuType> getSkus();

    List<String> getWishlistIds();

}
