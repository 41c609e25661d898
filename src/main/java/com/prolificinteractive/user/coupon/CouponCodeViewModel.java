/*
 * Runs the coupon request for CouponCodeFragment and exposes its progress as LiveData. applyCoupon
 * starts at most one request at a time through the cart repository and marks loading. On success
 * it drops the cached cart for that id, then publishes the updated cart and a completion flag.
 * Failures go to the error event.
 */
package com.prolificinteractive.user.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.disposables.Disposable;

public final class CouponCodeViewModel extends ViewModel {

    private final CartViewModel cartRepository;
    private final Store<TorvolioCart, String> cartStore;
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> completedState = new MutableLiveData<>();
    private final MutableLiveData<TorvolioCart> cartState = new MutableLiveData<>();
    private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();

    private Disposable disposable;

    public CouponCodeViewModel(CartViewModel cartRepository, Store<TorvolioCart, String> cartStore) {
        this.cartRepository = cartRepository;
        this.cartStore = cartStore;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    LiveData<Boolean> isLoading() {
        return loadingState;
    }

    LiveData<Boolean> isCompleted() {
        return completedState;
    }

    LiveData<TorvolioCart> getCart() {
        return cartState;
    }

    LiveData<Throwable> getError() {
        return errorEvent;
    }

    void applyCoupon(String cartId, String couponCode) {
        // A call made while the previous subscription is still active is ignored, so a double tap
        // sends one request.
        if (RxUtils.isNotDisposed(disposable)) return;
        loadingState.setValue(true);
        // Completion is set to false at the start of each new request.
        completedState.setValue(false);

        // The error event is handed to the repository as well as used as the subscribe error
        // handler. doOnEvent fires on both success and error, so loading is turned off either way.
        // compose applies the shared transformer from SingleSchedulers.
        disposable = cartRepository.applyCoupon(couponCode, errorEvent)
                .doOnEvent(this::onApplyFinished)
                .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                .subscribe(c -> onApplySuccess(cartId, c), errorEvent::setValue);
    }

    private void onApplyFinished(TorvolioCart cart, Throwable throwable) throws Exception {
        // postValue works from any thread, which matters because this runs before the scheduler
        // transformer is applied.
        loadingState.postValue(false);
    }

    private void onApplySuccess(String cartId, TorvolioCart coupons) throws Exception {
        // Drops the store's cached cart for this id, so the next read does not return the cart as
        // it was before the coupon.
        cartStore.clear(cartId);
        cartState.postValue(coupons);
        completedState.postValue(true);
    }
}
