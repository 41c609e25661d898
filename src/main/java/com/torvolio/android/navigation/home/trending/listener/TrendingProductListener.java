/*
 * Callback that receives the TrendingProduct chosen from a trending page card.
 */
package com.torvolio.android.navigation.home.trending.listener;

import com.torvolio.android.api.entities.shop.TrendingProduct;

public interface TrendingProductListener {

    void onProductSelected(TrendingProduct trendingProduct);

}
