/*
 * Gives callers the endpoint's shop view with the injected schedulers applied, and also acts as a
 * SingleSchedulers by passing that role through.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

/**
 * ShopViewSource over the ShopViewEndpoint proxy that applies the schedulers to each call.
 */
public final class SchedulingShopApi implements ShopViewSource, SingleSchedulers {
  private final SingleSchedulers schedulers;
  private final ShopViewEndpoint endpoint;

  public SchedulingShopApi(SingleSchedulers schedulers, ShopViewEndpoint endpoint) {
    this.schedulers = schedulers;
    this.endpoint = endpoint;
  }

  @Override
  public io.reactivex.Single<TorvolioShopView> getShopView() {
    // compose applies the delegate's transformer to the endpoint's Single before any subscriber
    // sees it.
    return this.endpoint.getShopView().compose(this.getTransformer());
  }

  @Override
  public <T> io.reactivex.SingleTransformer<T, T> getTransformer() {
    // T is inferred at the call site, so one schedulers object serves every response type.
    return this.schedulers.getTransformer();
  }
}
