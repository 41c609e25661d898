/*
 * Holds the order-submission state of the checkout screen as an androidx ViewModel. submitOrder
 * sends one order request at a time to the API and exposes submitting and loading flags, the
 * created order and any error as LiveData that KlarnaCheckoutBase observes. On success it clears
 * the stored order token, the basket and cart stores and the cart, refreshes the cart and records
 * the purchase for analytics. orderTracker is set after construction by
 * KlarnaCheckoutViewModelInjector and must be present before a successful order completes.
 */
package com.torvolio.android.checkout.klarna;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.analytics.CartAnalytics;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.KlarnaOrderRequest;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.nytimes.android.external.store3.base.impl.Store;

public final class KlarnaCheckoutViewModel extends ViewModel {

    private final TorvolioApi api;
    private final SessionTokenStore orderStore;
    private final Store<Basket, String> basketStore;
    private final Store<TorvolioCart, String> cartStore;
    private final String merchantId;
    private final UserDataStore session;
    private final CartViewModel userStore;

    private final MutableLiveData<TorvolioOrder> order = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    /**
     * The in-flight order call; while it is live, submitOrder ignores new requests, and onCleared
     * disposes it.
     */
    private io.reactivex.disposables.Disposable pendingRequest;
    SyteSearchTracker orderTracker;

    KlarnaCheckoutViewModel(
            TorvolioApi api,
            String merchantId,
            Store<Basket, String> basketStore,
            Store<TorvolioCart, String> cartStore,
            UserDataStore session,
            SessionTokenStore orderStore,
            CartViewModel userStore
    ) {
        this.api = api;
        this.basketStore = basketStore;
        this.cartStore = cartStore;
        this.merchantId = merchantId;
        this.session = session;
        this.orderStore = orderStore;
        this.userStore = userStore;
    }

    @Override
    protected void onCleared() {
        // Disposing stops the request callbacks from writing LiveData once the owning screen is
        // gone.
        RxUtils.dispose(pendingRequest);
        super.onCleared();
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Throwable> getError() {
        return error;
    }

    LiveData<TorvolioOrder> getOrder() {
        return order;
    }

    LiveData<Boolean> getSubmitting() {
        return submitting;
    }

    void submitOrder(KlarnaOrderRequest request) {
        // Guards against double submission: a call made while the previous request is still live
        // does nothing and reports nothing.
        if (!RxUtils.isNotDisposed(pendingRequest)) {
            submitting.postValue(true);
            loading.postValue(true);
            // The flags use postValue because doOnEvent sits before the scheduler transform, on
            // whatever thread the call completes; results use setValue, which LiveData accepts
            // only on the main thread.
            pendingRequest = api.createKlarnaOrder(merchantId, session.getAccessToken(), request)
                    .doOnEvent(this::onRequestFinished)
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(this::onOrderSucceeded, error::setValue);
        }
    }

    // Runs once the request ends, whether it succeeded or failed
    private void onRequestFinished(TorvolioOrder order, Throwable throwable) throws Exception {
        loading.postValue(false);
        submitting.postValue(false);
    }

    private void onOrderSucceeded(TorvolioOrder response) throws Exception {
        orderStore.clearToken();
        basketStore.clear(session.getAccessTokenOrEmpty());
        cartStore.clear(session.getAccessTokenOrEmpty());
        // setValue notifies active observers at once, so the screen starts confirmation and
        // finishes before the cart is cleared below.
        order.setValue(response);
        userStore.clearCart();
        userStore.refreshCart();
        CartAnalytics.trackPurchase(response, session.isAuthenticated());
        // Reports under the name KlarnaCheckoutBase; a null orderTracker throws here, after the
        // stores are already cleared.
        orderTracker.searchOrder(response, KlarnaCheckoutBase.class.getSimpleName());
    }

}
