/*
 * Declares the same single shop-view Single as the endpoint, without Retrofit annotations.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.shop.TorvolioShopView;

public interface ShopViewSource {

	io.reactivex.Single<TorvolioShopView> getShopView();
}
