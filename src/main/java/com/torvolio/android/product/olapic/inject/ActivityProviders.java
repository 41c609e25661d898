/*
 * Hands back the activity itself as both the tap listener for recommended products and the click
 * listener for media items, so every adapter click lands in that one activity.
 */
package com.torvolio.android.product.olapic.inject;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.product.olapic.OlapicRecommendedProductActivity_;

public class ActivityProviders {

    ItemTapListener<OlapicRecommendedProducts> provideProductsCallback(OlapicRecommendedProductActivity_ activity) {
        return activity;
    }

    ItemClickListener2<OlapicMedia> provideMediaCallback(OlapicRecommendedProductActivity_ activity) {
        return activity;
    }


}
