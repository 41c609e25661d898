/*
 * Loads a customer's saved addresses and saves edited ones through TorvolioApi, publishing the
 * outcomes as LiveData. The constructor starts the first load. Loads and saves are each guarded by
 * their own disposable, so a call made while the same kind of request is still running is dropped.
 * A successful load publishes the list and selects the primary address when checkout has none yet.
 * A successful save reloads the list and hands the saved address, together with completedEvent, to
 * checkoutManager. Errors go to errorLiveData, the loading flag is cleared on both outcomes, and
 * both subscriptions are disposed in onCleared.
 */
package com.torvolio.android.checkout.user.shipping;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.util.List;

public final class ShippingAddressViewModel extends ViewModel {
    private final TorvolioApi api;
    private final UserDataStore cartApi;
    private final AddressViewModel preferences;
    private final CheckoutViewModel checkoutManager;
    private final MutableLiveData<List<TorvolioAddress>> addressesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> completedEvent = new SingleLiveEvent<>();
    private final String customerId;
    /**
     * Read by the fragment to find its shipment in the cart.
     */
    private final String shipmentId;
    private io.reactivex.disposables.Disposable loadDisposable;
    private io.reactivex.disposables.Disposable saveDisposable;

    ShippingAddressViewModel(TorvolioApi api,
            String customerId,
            String shipmentId,
            UserDataStore cartApi,
            CheckoutViewModel checkoutManager,
            AddressViewModel preferences) {
        this.api = api;
        this.customerId = customerId;
        this.shipmentId = shipmentId;
        this.cartApi = cartApi;
        this.checkoutManager = checkoutManager;
        this.preferences = preferences;
        // The load starts before any observer attaches. LiveData keeps the last value, so
        // observers added later still receive the list.
        loadAddresses();
    }

    @Override
    protected void onCleared() {
        RxUtils.disposeAll(loadDisposable, saveDisposable);
        super.onCleared();
    }

    LiveData<List<TorvolioAddress>> getAddresses() {
        return addressesLiveData;
    }

    LiveData<Throwable> getError() {
        return errorLiveData;
    }

    LiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    LiveData<Boolean> getCompleted() {
        return completedEvent;
    }

    String getShipmentId() {
        return shipmentId;
    }

    void saveAddress(String addressId, TorvolioAddress address) {
        // Example: a second save sent while the first is in flight is dropped entirely, even if it
        // carries different data.
        if (RxUtils.isNotDisposed(saveDisposable)) {
            return;
        }

        // setValue must run on the main thread, so saveAddress and loadAddresses have to be called
        // from it.
        loadingLiveData.setValue(true);
        TorvolioAddressRequest request = new TorvolioAddressRequest.Builder(address).create();
        // doOnEvent fires on success and on failure, so the loading flag is cleared either way. It
        // sits before the scheduler transformer and posts its value instead of setting it.
        saveDisposable = api.saveAddress(customerId, addressId, request, false)
                .doOnEvent(this::onSaveError)
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .subscribe((io.reactivex.functions.Consumer<TorvolioAddress>) this::onSaveSuccess, errorLiveData::setValue);
    }

    /**
     * Runs for success and failure alike. item is null on failure and throwable is null on
     * success.
     */
    private void onSaveError(TorvolioAddress item, Throwable throwable) throws Exception {
        loadingLiveData.postValue(false);
    }

    private void onSaveSuccess(TorvolioAddress address) throws Exception {
        loadAddresses();
        // The primary address is reselected only when checkout has no address, so the saved one is
        // applied here through checkoutManager instead.
        checkoutManager.updateShippingAddress(address, completedEvent);
    }

    void loadAddresses() {
        if (RxUtils.isNotDisposed(loadDisposable)) {
            return;
        }

        loadingLiveData.setValue(true);
        loadDisposable = api.getAddresses(customerId)
                .doOnEvent(this::onLoadError)
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .subscribe((io.reactivex.functions.Consumer<List<TorvolioAddress>>) this::onAddressesLoaded, errorLiveData::setValue);
    }

    private void onLoadError(List<TorvolioAddress> item, Throwable throwable) throws Exception {
        loadingLiveData.postValue(false);
    }

    /**
     * The list is published first, so the fragment sees it before any automatic selection happens.
     */
    private void onAddressesLoaded(List<TorvolioAddress> list) throws Exception {
        addressesLiveData.setValue(list);

        TorvolioAddress selected = null;
        // The first primary address wins. Example: for [A, B primary, C primary], B is chosen.
        for (TorvolioAddress address : list) {
            if (address.isPrimary()) {
                selected = address;
                break;
            }
        }

        // An address already chosen in checkout is never replaced by the primary one.
        if (selected != null && !checkoutManager.hasShippingAddress()) {
            checkoutManager.selectShippingAddress(selected);
        }
    }
}
