/*
 * Sends social-proof lookups and tracking events to a SchedulingSitevibesApi and delivers results
 * through LiveData. Each public method owns one Disposable and starts its request only when
 * RxUtils.isNotDisposed returns false for that Disposable, so a repeated call of the same kind can
 * be skipped while calls of different kinds run side by side. Every request goes through
 * singleIoMainTransformer, successes are set on a LiveData, and every failure goes to errorLogger.
 */
package com.torvolio.android.base.sitevibes;

import androidx.lifecycle.MutableLiveData;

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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class SiteVibesTracker {
    private final SchedulingSitevibesApi apiClient;
    /**
     * Sent with all five requests, either as a call argument or inside the request object.
     */
    private final String platform = "Android";
    /**
     * Each Disposable guards only its own method, and each is overwritten by the next request of
     * that kind that passes the guard.
     */
    private Disposable socialProofSubscription;
    private Disposable singleProductSubscription;
    private Disposable pageViewSubscription;
    private Disposable addToCartSubscription;
    /**
     * Receives the throwable of a failed request from any of the five methods.
     */
    private final SingleErrorLiveEvent errorLogger;
    private Disposable orderSubscription;
    /**
     * Written only by submitOrder, the one method that takes no LiveData from the caller.
     */
    private final MutableLiveData<Success> orderSuccess;

    public SiteVibesTracker(SchedulingSitevibesApi siteVibesApiClient) {
        Intrinsics.checkNotNullParameter(siteVibesApiClient, "siteVibesApiClient");
        this.orderSuccess = new MutableLiveData();
        this.errorLogger = new SingleErrorLiveEvent();
        this.apiClient = siteVibesApiClient;
    }

    public final void loadSocialProof(String filter_type, String productIds, MutableLiveData<Boolean> loadingData, final MutableLiveData<SocialProof> socialProof) {
        Intrinsics.checkNotNullParameter(filter_type, "filter_type");
        Intrinsics.checkNotNullParameter(productIds, "productIds");
        Intrinsics.checkNotNullParameter(loadingData, "loadingData");
        Intrinsics.checkNotNullParameter(socialProof, "socialProof");

        // When isNotDisposed reports the previous subscription as live, the whole call is skipped
        // and neither loadingData nor socialProof changes.
        if (!RxUtils.isNotDisposed(this.socialProofSubscription)) {
            // setValue must run on the main thread, so this method must be called from it; the
            // flag is raised before the request starts.
            loadingData.setValue(true);
            // doOnEvent runs on success and error alike, so the loading flag always drops; it uses
            // postValue because this step sits before the thread switch applied by compose, and
            // postValue is allowed from any thread.
            this.socialProofSubscription = this.apiClient.getSocialProof(platform, filter_type, productIds)
                    .doOnEvent((response, throwable) -> loadingData.postValue(false))
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe((Consumer<SocialProof>) response -> { socialProof.setValue(response); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }

    public final void loadSingleProductSocialProof(String productId, MutableLiveData<Boolean> loadingData, final MutableLiveData<SocialProofSingleProduct> socialProofSingleProduct) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(loadingData, "loadingData");
        Intrinsics.checkNotNullParameter(socialProofSingleProduct, "socialProofSingleProduct");

        if (!RxUtils.isNotDisposed(this.singleProductSubscription)) {
            loadingData.setValue(true);
            // Same pattern as loadSocialProof, but platform is passed after productId here, while
            // getSocialProof takes it first.
            this.singleProductSubscription = this.apiClient.getSocialProofSingleProduct(productId, platform)
                    .doOnEvent((product, throwable) -> loadingData.postValue(false))
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe((Consumer<SocialProofSingleProduct>) product -> { socialProofSingleProduct.setValue(product); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }

    /**
     * Unlike the two load methods, takes no loading flag; only success and errorLogger hear about
     * the outcome.
     */
    public final void trackProductView(String deviceId, String id, String name, List<String> categories, String image_url, double cost, MutableLiveData<Success> success) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(image_url, "image_url");
        Intrinsics.checkNotNullParameter(success, "success");

        // The page URL is a fixed string rather than a parameter, and cost is sent as the given
        // double.
        ProductPageViewRequest request = new ProductPageViewRequest(platform, deviceId, id, name, categories, "https://www.storefront.example/", image_url, cost);
        // The request object is built before the guard, so a skipped call still builds one and
        // then drops it.
        if (!RxUtils.isNotDisposed(this.pageViewSubscription)) {
            this.pageViewSubscription = this.apiClient.postProductView(request)
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe((Consumer<Success>) response -> { success.setValue(response); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }

    public final void addToCart(String deviceId, String id, int quantity, MutableLiveData<Success> success) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(success, "success");

        // quantity is sent as given; this method does no range check on it.
        AddToCartRequest request = new AddToCartRequest(platform, deviceId, id, quantity);
        if (!RxUtils.isNotDisposed(this.addToCartSubscription)) {
            this.addToCartSubscription = this.apiClient.postAddToCart(request)
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe((Consumer<Success>) response -> { success.setValue(response); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }

    public final void submitOrder(String deviceId, String order_id, List<ProductRequest> products) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(order_id, "order_id");
        Intrinsics.checkNotNullParameter(products, "products");

        // products is passed through as the list given, and the request is built before the guard
        // as in the other track methods.
        OrderDataRequest request = new OrderDataRequest(platform, deviceId, order_id, products);
        if (!RxUtils.isNotDisposed(this.orderSubscription)) {
            // The response is set on the orderSuccess field, not on a LiveData supplied by the
            // caller.
            this.orderSubscription = this.apiClient.postOrderData(request)
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe((Consumer<Success>) response -> { orderSuccess.setValue(response); },
                        t -> { this.errorLogger.dispatchError(t); });
        }
    }
}
