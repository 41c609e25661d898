/*
 * Static setters that let dependency injection write the media-details activity's package-private
 * adapter and navigator fields. The adapter must be set before onCreate, which attaches it to the
 * pager. The navigator is only read when a recommended product is tapped.
 */
package com.torvolio.android.product.olapic;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.product.olapic.media.MediaAdapter;

public final class OlapicRecommendedProductInjector {

    public static void setAdapter(final OlapicRecommendedProductBaseActivity activity, final MediaAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setRecommendationTracker(final OlapicRecommendedProductBaseActivity activity, final ShopNavigator recommendationTracker) {
        activity.recommendationTracker = recommendationTracker;
    }

}
