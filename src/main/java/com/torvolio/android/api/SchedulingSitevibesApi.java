/*
 * Decorates another SitevibesApi. Each of the five calls forwards its arguments unchanged to the
 * wrapped api and composes the returned Single with the transformer from the injected
 * SingleSchedulers.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.Success;
import com.torvolio.android.api.entities.requests.sitevibes.AddToCartRequest;
import com.torvolio.android.api.entities.requests.sitevibes.OrderDataRequest;
import com.torvolio.android.api.entities.requests.sitevibes.ProductPageViewRequest;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.sitevibes.SocialProofSingleProduct;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

/**
 * SitevibesApi that applies the schedulers to each call.
 */
public final class SchedulingSitevibesApi implements SitevibesApi, SingleSchedulers {
  /**
   * Both fields are set once in the constructor and read on every call. A null one throws
   * NullPointerException at the first request, not at construction.
   */
  private final SitevibesApi api;
  private final SingleSchedulers schedulers;

  /**
   * The argument order is api then schedulers, the reverse of SchedulingShopApi's constructor.
   */
  public SchedulingSitevibesApi(SitevibesApi api, SingleSchedulers schedulers) {
    this.api = api;
    this.schedulers = schedulers;
  }

  @Override
  public io.reactivex.Single<SocialProof> getSocialProof(String platform, String filterType, String productIds) {
    // productIds is passed through as one string. This wrapper neither splits nor joins ids.
    return this.api.getSocialProof(platform, filterType, productIds).compose(this.getTransformer());
  }

  @Override
  public io.reactivex.Single<SocialProofSingleProduct> getSocialProofSingleProduct(String productId, String platform) {
    return this.api.getSocialProofSingleProduct(productId, platform).compose(this.getTransformer());
  }

  /**
   * The three event posts follow the same pattern, and the request is sent only once the composed
   * Single is subscribed.
   */
  @Override
  public io.reactivex.Single<Success> postProductView(ProductPageViewRequest request) {
    return this.api.postProductView(request).compose(this.getTransformer());
  }

  @Override
  public io.reactivex.Single<Success> postAddToCart(AddToCartRequest request) {
    return this.api.postAddToCart(request).compose(this.getTransformer());
  }

  @Override
  public io.reactivex.Single<Success> postOrderData(OrderDataRequest request) {
    return this.api.postOrderData(request).compose(this.getTransformer());
  }

  @Override
  public <T> io.reactivex.SingleTransformer<T, T> getTransformer() {
    // The transformer is fetched again on each call, so whatever getTransformer returns is used
    // fresh for every request.
    return this.schedulers.getTransformer();
  }
}
