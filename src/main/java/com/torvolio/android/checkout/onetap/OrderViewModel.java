/*
 * View model for placing an order. Cart data, readiness checks, cart loading and cart errors are
 * passed straight through to the injected CheckoutViewModel. Placing the order is handled here,
 * with its own order, loading and error LiveData. placeOrder starts one API request at a time, and
 * the Disposable it keeps lets onCleared cancel that request.
 */
package com.torvolio.android.checkout.onetap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.analytics.CartAnalytics;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

public final class OrderViewModel extends ViewModel {
    private final CheckoutViewModel checkoutInteractor;
    private final UserDataStore userManager;
    private final String basketId;
    private final TorvolioApi api;
    private final CartViewModel interactor;
    /**
     * Subscription of the order request in flight; placeOrder skips new requests while it is live,
     * and onCleared disposes it.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * These three streams track only placeOrder, separately from the checkout interactor's cart
     * streams.
     */
    private final MutableLiveData<TorvolioOrder> orderLiveData;
    private final MutableLiveData<Boolean> loadingLiveData;
    private final MutableLiveData<Throwable> errorLiveData;

    public OrderViewModel(CheckoutViewModel checkoutInteractor, UserDataStore userManager, String basketId, TorvolioApi api, CartViewModel interactor) {
        this.checkoutInteractor = checkoutInteractor;
        this.userManager = userManager;
        this.basketId = basketId;
        this.api = api;
        this.interactor = interactor;
        this.orderLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
    }

    public final CheckoutViewModel getCheckoutInteractor() {
        return checkoutInteractor;
    }

    /**
     * Returns isReadyToPay, while canPlaceOrder returns isReadyForCheckout.
     */
    public final boolean canCheckout() {
        return checkoutInteractor.isReadyToPay();
    }

    public final boolean canPlaceOrder() {
        return checkoutInteractor.isReadyForCheckout();
    }

    public final void refreshCart() {
        checkoutInteractor.loadCart();
    }

    public final LiveData<TorvolioCart> getCartData() {
        return checkoutInteractor.getCart();
    }

    /**
     * Loading and error state of the checkout interactor, not of placeOrder; use
     * getLoadingLiveData and getErrorLiveData for the order request.
     */
    public final LiveData<Boolean> getLoadingState() {
        return checkoutInteractor.getLoading();
    }

    public final LiveData<Throwable> getErrorState() {
        return checkoutInteractor.getErrors();
    }

    public final LiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    public final LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public final LiveData<TorvolioOrder> getOrderLiveData() {
        return orderLiveData;
    }

    /**
     * Sends basketId, the access token as read at call time, cvv and true.
     */
    public final void placeOrder(final String cvv) {
        // Ignore the request while a previous one is still running
        if (!RxUtils.isNotDisposed(disposable)) {
            // setValue is synchronous, so placeOrder must be called on the main thread.
            loadingLiveData.setValue(true);
            final OrderViewModel self = this;
            // doOnEvent sits before compose, so it runs on whichever thread the request finishes
            // on and resets loading for both success and error.
            disposable = api.getOrderDetails(basketId, userManager.getAccessToken(), cvv, true).doOnEvent((order, e) -> {
                onOrderFailed(self, order, e);
            }).compose(SingleSchedulers.singleIoMainTransformer.getTransformer()).subscribe((io.reactivex.functions.Consumer<TorvolioOrder>) order -> {
                onOrderPlaced(self, order);
            }, e1 -> onErrorReceived(self, e1));
        }
    }

    // Runs when the request ends, whether it succeeded or failed
    private static final void onOrderFailed(final OrderViewModel self, TorvolioOrder order, Throwable e) {
        // postValue is used because this may run off the main thread.
        self.loadingLiveData.postValue(false);
    }

    private static final void onOrderPlaced(final OrderViewModel self, TorvolioOrder order) {
        // The order is published before the purchase is tracked.
        self.orderLiveData.setValue(order);
        CartAnalytics.trackPurchase(order, true, true);
    }

    private static final void onErrorReceived(final OrderViewModel self, final Throwable e) {
        // Only the error is stored; loading was already reset by doOnEvent.
        self.errorLiveData.setValue(e);
    }

    public final void updateAddress(TorvolioAddress torvolioAddress) {
        checkoutInteractor.selectShippingAddress(torvolioAddress);
    }

    @Override
    protected void onCleared() {
        // Disposing stops a pending request from calling back into LiveData after the view model
        // is cleared.
        RxUtils.dispose(disposable);
        super.onCleared();
    }
}
