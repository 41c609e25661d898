package com.torvolio.android.checkout.methods;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import java.util.List;

/**
 * Loads shipping options through TorvolioApi and exposes them, a loading flag and the last error
 * as LiveData. Only one request runs at a time: each load method returns early while the previous
 * subscription is still active, and onCleared disposes it. The subscription's results go through
 * the scheduler transformer before reaching the LiveData.
 */
public class ShippingMethodsViewModel extends ViewModel {

    private final TorvolioApi checkoutApi;

    /**
     * Supplied at construction and used only by loadShippingOptions; loadShippingOptionsFor takes
     * its ids as arguments.
     */
    private final String productId;
    private final String addressId;

    ShippingMethodsViewModel(TorvolioApi checkoutApi, String productId, String addressId) {
        this.checkoutApi = checkoutApi;
        this.productId = productId;
        this.addressId = addressId;
    }

    private final MutableLiveData<List<PCFShippingOption>> shippingOptions = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    private io.reactivex.disposables.Disposable disposable;

    /**
     * Disposes any pending request before the base onCleared runs.
     */
    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    void loadShippingOptions() {
        // A second call during a load is ignored rather than starting a parallel request.
        if (RxUtils.isNotDisposed(disposable)) {
            return;
        }
        // setValue needs the main thread, so both load methods must be called from it.
        loading.setValue(true);
        disposable = checkoutApi.getShippingOptions(productId, addressId)
                .doOnEvent(this::onLoadFinished)
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .subscribe(shippingOptions::setValue, error::setValue);
    }

    private void onLoadFinished(List options, Throwable throwable) throws Exception {
        // doOnEvent sits ahead of the scheduler transformer in the chain, so this may run off the
        // main thread; it fires on success and failure alike.
        loading.postValue(false);
    }

    void loadShippingOptionsFor(String cartId, String orderDesnLocationId) {
        if (RxUtils.isNotDisposed(disposable)) {
            return;
        }
        loading.setValue(true);
        disposable = checkoutApi.getShippingOptionsForCart(cartId, orderDesnLocationId)
                .doOnEvent(this::onRefreshFinished)
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .subscribe(shippingOptions::setValue, error::setValue);
    }

    private void onRefreshFinished(List options, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    LiveData<List<PCFShippingOption>> getShippingOptions() {
        return shippingOptions;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Throwable> getError() {
        return error;
    }

    void clearShippingOptions() {
        // Observers receive null, which the fragment ignores.
        shippingOptions.setValue(null);
    }
}
