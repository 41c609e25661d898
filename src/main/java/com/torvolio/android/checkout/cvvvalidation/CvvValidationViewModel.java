/*
 * ViewModel for the CVV validation screen that exposes cart, loading and error streams. reloadCart
 * and the getCartData, getLoading and getErrorStream getters pass straight through to the shared
 * CheckoutViewModel, so every observer sees that object's state. The other three getters return
 * LiveData held by this instance. onCleared disposes the stored Rx subscription when the ViewModel
 * is discarded.
 */
package com.torvolio.android.checkout.cvvvalidation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.core.RxUtils;

public final class CvvValidationViewModel
    extends ViewModel
{
    private final CheckoutViewModel checkoutInteractor;
    private final UserDataStore userManager;
    private final String basketId;
    private final TorvolioApi api;
    private io.reactivex.disposables.Disposable disposables;
    private final MutableLiveData<TorvolioCart> cartData;
    private final MutableLiveData<Boolean> loadingData;
    private final MutableLiveData<Throwable> errorData;

    /**
     * All four dependencies are stored as given, and the three LiveData holders start out without
     * a value.
     */
    public CvvValidationViewModel(CheckoutViewModel checkoutInteractor, UserDataStore userManager, String basketId, TorvolioApi api){


        super();
        this.checkoutInteractor = checkoutInteractor;
        this.userManager = userManager;
        this.basketId = basketId;
        this.api = api;
        cartData = new MutableLiveData<>();
        loadingData = new MutableLiveData<>();
        errorData = new MutableLiveData<>();
    }

    public final void reloadCart() {
        checkoutInteractor.loadCart();
    }

    public final LiveData<TorvolioCart> getCartData() {
        return checkoutInteractor.getCart();
    }

    public final LiveData<Boolean> getLoading() {
        return this.checkoutInteractor.getLoading();
    }

    public final LiveData<Throwable> getErrorStream() {
        return checkoutInteractor.getErrors();
    }

    public final LiveData<Throwable> getErrorData() {
        return errorData;
    }

    public final LiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public final LiveData<TorvolioCart> getCartLiveData() {
        return cartData;
    }

    @Override
    protected void onCleared() {
        // Ends the stored Rx subscription before the base class finishes clearing, so its
        // callbacks stop once the ViewModel is discarded.
        RxUtils.dispose(this.disposables);
        super.onCleared();
    }
}
