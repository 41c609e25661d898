package com.torvolio.android.base.sitevibes;

import androidx.lifecycle.u;

import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.entities.Success;
import com.torvolio.android.api.entities.requests.sitevibes.AddToCartRequest;
import com.torvolio.android.api.entities.requests.sitevibes.OrderDataRequest;
import com.torvolio.android.api.entities.requests.sitevibes.ProductPageViewRequest;
import com.torvolio.android.api.entities.requests.sitevibes.ProductRequest;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.sitevibes.SocialProofSingleProduct;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.b.c_2;
import io.reactivex.c.f_2;

import java.util.List;

import kotlin.f.b.l;

/**
 * Each request kind has its own subscription field. A new call of a kind is ignored, not queued,
 * while RxUtils.isNotDisposed is true for the previous subscription of that kind.
 */
public class SiteVibesTracker {
    private final SchedulingSitevibesApi apiClient;
    /**
     * Sent with every request. Argument order differs between the API calls: getSocialProof takes
     * the platform first, getSocialProofSingleProduct takes it second.
     */
    private final String platform = "Android";
    private c_2 socialProofSubscription;
    private c_2 singleProductSubscription;
    private c_2 pageViewSubscription;
    private c_2 addToCartSubscription;
    /**
     * Shared by all five requests, so their errors go to one event and can only be told apart by
     * the throwable.
     */
    private final SingleErrorLiveEvent errorLogger;
    private c_2 orderSubscription;
    /**
     * submitOrder publishes here instead of to a holder passed in by the caller, unlike the other
     * tracking calls.
     */
    private final u<Success> orderSuccess;

    public SiteVibesTracker(SchedulingSitevibesApi siteVibesApiClient) {
        l.d(siteVibesApiClient, "siteVibesApiClient");
        this.orderSuccess = new u();
        this.errorLogger = new SingleErrorLiveEvent();
        this.apiClient = siteVibesApiClient;
    }

    public final void loadSocialProof(String filter_type, String productIds, u<Boolean> loadingData, final u<SocialProof> socialProof) {
        l.d(filter_type, "filter_type");
        l.d(productIds, "productIds");
        l.d(loadingData, "loadingData");
        l.d(socialProof, "socialProof");

        // The loading flag is set to true only when a request actually starts; an ignored call
        // leaves it unchanged.
        if (!RxUtils.isNotDisposed(this.socialProofSubscription)) {
            loadingData.b(true);
            // The lambda taking both response and throwable runs on success and on error, so the
            // loading flag is reset to false either way.
            this.socialProofSubscription = this.apiClient.getSocialProof(platform, filter_type, productIds)
                    .a((response, throwable) -> loadingData.a(false))
                    .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .a((f_2<SocialProof>) response -> { socialProof.b(response); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }

    public final void loadSingleProductSocialProof(String productId, u<Boolean> loadingData, final u<SocialProofSingleProduct> socialProofSingleProduct) {
        l.d(productId, "productId");
        l.d(loadingData, "loadingData");
        l.d(socialProofSingleProduct, "socialProofSingleProduct");

        if (!RxUtils.isNotDisposed(this.singleProductSubscription)) {
            loadingData.b(true);
            this.singleProductSubscription = this.apiClient.getSocialProofSingleProduct(productId, platform)
                    .a((product, throwable) -> loadingData.a(false))
                    .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .a((f_2<SocialProofSingleProduct>) product -> { socialProofSingleProduct.b(product); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }

    public final void trackProductView(String deviceId, String id, String name, List<String> categories, String image_url, double cost, u<Success> success) {
        l.d(deviceId, "deviceId");
        l.d(id, "id");
        l.d(name, "name");
        l.d(categories, "categories");
        l.d(image_url, "image_url");
        l.d(success, "success");

        // The request is built before the in-flight check, so an ignored call still constructs it
        // but sends nothing. The store URL is fixed and cost is passed unchanged.
        ProductPageViewRequest request = new ProductPageViewRequest(platform, deviceId, id, name, categories, "https://www.storefront.example/", image_url, cost);
        if (!RxUtils.isNotDisposed(this.pageViewSubscription)) {
            this.pageViewSubscription = this.apiClient.postProductView(request)
                    .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .a((f_2<Success>) response -> { success.b(response); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }

    public final void addToCart(String deviceId, String id, int quantity, u<Success> success) {
        l.d(deviceId, "deviceId");
        l.d(id, "id");
        l.d(success, "success");

        // quantity is sent as given, with no check here for zero or negative values.
        AddToCartRequest request = new AddToCartRequest(platform, deviceId, id, quantity);
        if (!RxUtils.isNotDisposed(this.addToCartSubscription)) {
            this.addToCartSubscription = this.apiClient.postAddToCart(request)
                    .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .a((f_2<Success>) response -> { success.b(response); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }

    public final void submitOrder(String deviceId, String order_id, List<ProductRequest> products) {
        l.d(deviceId, "deviceId");
        l.d(order_id, "order_id");
        l.d(products, "products");

        OrderDataRequest request = new OrderDataRequest(platform, deviceId, order_id, products);
        if (!RxUtils.isNotDisposed(this.orderSubscription)) {
            this.orderSubscription = this.apiClient.postOrderData(request)
                    .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .a((f_2<Success>) response -> { orderSuccess.b(response); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }
}
