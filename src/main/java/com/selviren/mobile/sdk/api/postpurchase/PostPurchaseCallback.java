/*
 * Event sink for a post-purchase SDK. Each method receives the originating PostPurchaseSdk, plus
 * an error or a StateChange when the event carries one.
 */
package com.selviren.mobile.sdk.api.postpurchase;

/**
 * Receives events from a {@link PostPurchaseSdk}.
 */
public interface PostPurchaseCallback {
    void onError(PostPurchaseSdk postPurchaseSdk, PostPurchaseError postPurchaseError);

    void onFinished(PostPurchaseSdk postPurchaseSdk);

    void onLoaded(PostPurchaseSdk postPurchaseSdk);

    void onStateChange(PostPurchaseSdk postPurchaseSdk, StateChange stateChange);
}
