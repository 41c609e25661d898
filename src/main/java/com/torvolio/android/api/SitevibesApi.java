/*
 * Each method maps to one HTTP call. The two GETs read social-proof data, and the three POSTs send
 * events as JSON bodies and return a Success.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.Success;
import com.torvolio.android.api.entities.requests.sitevibes.AddToCartRequest;
import com.torvolio.android.api.entities.requests.sitevibes.OrderDataRequest;
import com.torvolio.android.api.entities.requests.sitevibes.ProductPageViewRequest;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.sitevibes.SocialProofSingleProduct;

/**
 * The social-proof service: what other shoppers are viewing and buying, and the events that feed
 * it.
 */
public interface SitevibesApi {

  /**
   * Retrofit percent-encodes each query value and leaves out any that is null.
   */
  @retrofit2.http.GET("sitevibes/social_proof")
  io.reactivex.Single<SocialProof> getSocialProof(@retrofit2.http.Query("platform") String platform,
                                                  @retrofit2.http.Query("filter_type") String filterType,
                                                  @retrofit2.http.Query("product_ids") String productIds);

  @retrofit2.http.GET("sitevibes/social_proof/{productId}")
  io.reactivex.Single<SocialProofSingleProduct> getSocialProofSingleProduct(@retrofit2.http.Path("productId") String productId,
                                                                            @retrofit2.http.Query("platform") String platform);

  /**
   * The event request is converted to the body by the converter registered with Retrofit. The
   * relative path resolves against the base URL given to Retrofit.
   */
  @retrofit2.http.POST("sitevibes/events/product_view")
  io.reactivex.Single<Success> postProductView(@retrofit2.http.Body ProductPageViewRequest request);

  @retrofit2.http.POST("sitevibes/events/add_to_cart")
  io.reactivex.Single<Success> postAddToCart(@retrofit2.http.Body AddToCartRequest request);

  @retrofit2.http.POST("sitevibes/events/order")
  io.reactivex.Single<Success> postOrderData(@retrofit2.http.Body OrderDataRequest request);
}
