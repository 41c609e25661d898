/*
 * Retrofit interface whose GET on ecommerce/shopview, relative to the base URL, emits one
 * TorvolioShopView or an error.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.shop.TorvolioShopView;

public interface ShopViewEndpoint {

	@retrofit2.http.GET("ecommerce/shopview")
	io.reactivex.Single<TorvolioShopView> getShopView();
}
