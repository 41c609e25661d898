/*
 * Holds the address form's network state. It sends a create or update request with the session
 * access token and publishes the saved address, a loading flag and the error for the fragment to
 * observe. Both requests share one subscription field and start only when RxUtils reports no live
 * subscription, so a second tap while a request runs is ignored. Loading user info is delegated to
 * CartViewModel, which writes into this view model's LiveData.
 */
package com.torvolio.android.checkout.user.address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

public final class AddressFormViewModel extends ViewModel {

    private final TorvolioApi repository;

    private final UserDataStore session;

    private final CartViewModel userUpdater;

    private final MutableLiveData<TorvolioAddress> address = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final MutableLiveData<Boolean> saved = new MutableLiveData<>();

    /**
     * Receives any throwable from either request. The fragment maps it to a dialog or a message.
     */
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    /**
     * Shared by saveNewAddress and updateAddress, so at most one of the two runs at a time.
     */
    private io.reactivex.disposables.Disposable disposable;

    AddressFormViewModel(TorvolioApi repository,
                         UserDataStore session,
                         CartViewModel userUpdater) {
        this.repository = repository;
        this.session = session;
        this.userUpdater = userUpdater;
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    LiveData<TorvolioAddress> getAddress() {
        AddressFormViewModel addressFormViewModel = this;
        return addressFormViewModel.address;
    }

    LiveData<Boolean> getLoading() {
        AddressFormViewModel addressFormViewModel = this;
        return addressFormViewModel.loading;
    }

    LiveData<Throwable> getError() {
        AddressFormViewModel addressFormViewModel = this;
        return addressFormViewModel.error;
    }

    LiveData<UserInfo> getUserInfo() {
        AddressFormViewModel addressFormViewModel = this;
        return addressFormViewModel.userInfo;
    }

    void saveNewAddress(TorvolioAddressRequest address, boolean isConfirmed) {
        // While a request is live, this call does nothing and leaves loading and all other
        // LiveData unchanged.
        if (!RxUtils.isNotDisposed(disposable)) {
            this.loading.setValue(true);
            // Creating a new address goes through the API's updateAddress with no id, and
            // isConfirmed is passed through unchanged.
            disposable = this.repository.updateAddress(session.getAccessToken(), address, isConfirmed)
                    .doOnEvent((savedAddress, throwable) -> AddressFormViewModel.this.onSaveFailed(savedAddress, throwable))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe(newAddress -> {
                        AddressFormViewModel.this.onSaveSucceeded(newAddress);
                    }, this.error::setValue);
        }
    }

    /**
     * Attached with doOnEvent, so it clears loading after success and error alike. postValue is
     * used because it may run before the hop to the main thread.
     */
    private void onSaveFailed(TorvolioAddress address, Throwable error) throws Exception {
        loading.postValue(false);
    }

    private void onSaveSucceeded(TorvolioAddress newAddress) throws Exception {
        // The fragment observes this value and routes the address according to its request code.
        this.address.setValue(newAddress);
    }

    void updateAddress(String addressId,
                       TorvolioAddressRequest address,
                       boolean isConfirmed) {
        if (!RxUtils.isNotDisposed(disposable)) {
            this.loading.setValue(true);
            // Editing goes through the API's saveAddress with the existing id.
            disposable = this.repository.saveAddress(session.getAccessToken(), addressId, address, isConfirmed)
                    .doOnEvent((savedAddress, throwable) -> AddressFormViewModel.this.onUpdateFailed(savedAddress, throwable))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe(newAddress -> {
                        AddressFormViewModel.this.onUpdateSucceeded(newAddress);
                    }, this.error::setValue);
        }
    }

    private void onUpdateFailed(TorvolioAddress address, Throwable error) throws Exception {
        loading.postValue(false);
    }

    private void onUpdateSucceeded(TorvolioAddress newAddress) throws Exception {
        this.address.setValue(newAddress);
    }

    /**
     * CartViewModel fills userInfo and is also handed the loading flag that the form's spinner
     * observes.
     */
    void refreshUserInfo() {
        userUpdater.loadUserInfo(userInfo, loading, saved);
    }

}
