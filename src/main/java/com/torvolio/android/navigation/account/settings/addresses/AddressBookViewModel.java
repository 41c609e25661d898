/*
 * Holds the address book screen's state as LiveData: the address list, a loading flag and one-shot
 * errors. Loading starts in the constructor. Deleting an address or flipping its primary flag each
 * sends one API call and reloads the list on success. All three operations share the single
 * subscription field, so only one request runs at a time, and a call made while it is active is
 * dropped rather than queued. onCleared disposes that subscription so no callback reaches LiveData
 * after the ViewModel is gone.
 */
package com.torvolio.android.navigation.account.settings.addresses;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.util.List;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public final class AddressBookViewModel extends ViewModel {

    private final MutableLiveData<List<TorvolioAddress>> addresses = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final UserDataStore session;
    private final TorvolioApi addressRepository;
    /**
     * Load, delete and toggle failures all reach this one channel through setValue.
     */
    private final SingleErrorLiveEvent error = new SingleErrorLiveEvent();

    /**
     * The in-flight request shared by load, delete and toggle; it is replaced only once the
     * previous one no longer counts as active.
     */
    private Disposable subscription;

    AddressBookViewModel(TorvolioApi addressRepository, UserDataStore userDataStore) {
        this.addressRepository = addressRepository;
        this.session = userDataStore;

        // Starts the first fetch as soon as the ViewModel is built, so observers attached later
        // already see loading set to true.
        loadAddresses();
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(subscription);
        super.onCleared();
    }

    LiveData<List<TorvolioAddress>> getAddresses() {
        return addresses;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Throwable> getError() {
        return error;
    }

    public void deleteAddress(TorvolioAddress address) {
        // ignored while another request is still running
        if (!RxUtils.isNotDisposed(subscription)) {
            loading.setValue(true);
            subscription = addressRepository.deleteWishListItem(session.getAccessToken(), address.getId())
                    .doOnError(this::onDeleteError)
                    .compose(SingleSchedulers.INSTANCE.getTransformer())
                    .subscribe(this::onDeleted, error::setValue);
        }
    }

    /**
     * Runs only on failure, before the throwable reaches the error LiveData; postValue is used
     * because this sits upstream of the scheduler transformer and so may run off the main thread.
     */
    private void onDeleteError(Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * The reload passes through the same guard in loadAddresses, so it starts only if the finished
     * delete no longer counts as active.
     */
    private void onDeleted(ResponseBody response) throws Exception {
        loadAddresses();
    }

    public void togglePrimary(TorvolioAddress address) {
        // ignored while another request is still running
        if (!RxUtils.isNotDisposed(subscription)) {
            loading.setValue(true);

            // Copies every field of the address into a new request and inverts only the primary
            // flag; for example, a primary address is sent with isPrimary false.
            TorvolioAddressRequest request = new TorvolioAddressRequest.Builder()
                    .setFirstName(address.getFirstName())
                    .setLastName(address.getLastName())
                    .setAddress1(address.getAddress1())
                    .setAddress2(address.getAddress2())
                    .setCity(address.getCity())
                    .setState(address.getState())
                    .setZip(address.getZip())
                    .setId(address.getId())
                    .setPhone(address.getPhone())
                    .setIsPrimary(!address.isPrimary())
                    .create();

            // The trailing false fills the API argument where the edit screen passes its
            // soft-warning flag.
            subscription = addressRepository.saveAddress(session.getAccessToken(), address.getId(), request, false)
                    .doOnError(this::onToggleError)
                    .compose(SingleSchedulers.INSTANCE.getTransformer())
                    .subscribe(this::onToggled, error::setValue);
        }
    }

    private void onToggleError(Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onToggled(TorvolioAddress address) throws Exception {
        loadAddresses();
    }

    void loadAddresses() {
        // ignored while another request is still running
        if (!RxUtils.isNotDisposed(subscription)) {
            loading.setValue(true);

            subscription = addressRepository.getAddresses(session.getAccessToken())
                    .doOnEvent(this::onAddressesLoaded)
                    .compose(SingleSchedulers.INSTANCE.getTransformer())
                    .subscribe(addresses::setValue, error::setValue);
        }
    }

    private void onAddressesLoaded(List address, Throwable throwable) throws Exception {
        loading.postValue(false);
    }
}
