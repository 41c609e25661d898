/*
 * Holds the state and requests for the address edit screen: saving a new address, updating an
 * existing one and loading the user's info. Both write calls share one disposable, so a second
 * submit while one is active is dropped. On success saved becomes true, and on failure the
 * throwable goes to error. The loading flag is set when a request starts and cleared after either
 * outcome, and onCleared disposes the active request.
 */
package com.torvolio.android.navigation.account.settings.addresses.address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

public final class AccountAddressViewModel extends ViewModel {

    private final MutableLiveData<Boolean> saved = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validated = new MutableLiveData<>();
    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    private final SingleErrorLiveEvent error = new SingleErrorLiveEvent();

    /**
     * The active write request; user-info loading does not use it.
     */
    private Disposable disposable;

    private final TorvolioApi addressRepository;
    private final UserDataStore session;
    private final CartViewModel userUpdater;

    public AccountAddressViewModel(TorvolioApi addressRepository, UserDataStore session, CartViewModel userUpdater) {
        this.addressRepository = addressRepository;
        this.session = session;
        this.userUpdater = userUpdater;
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    public LiveData<Boolean> getSaved() {
        return saved;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Throwable> getError() {
        return error;
    }

    LiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public void saveAddress(TorvolioAddressRequest request, boolean validate) {
        // ignored while another request is still running
        if (!RxUtils.isNotDisposed(disposable)) {
            loading.setValue(true);

            // A new address has no id and goes through the API's updateAddress; validate is the
            // screen's soft-warning flag, false on a first submit and true on a resubmit.
            disposable = addressRepository.updateAddress(session.getAccessToken(), request, validate)
                    .doOnEvent(this::onSaveError)
                    .compose(SingleSchedulers.INSTANCE.getTransformer())
                    .subscribe(this::onSaveSuccess, error::setValue);
        }
    }

    /**
     * Runs through doOnEvent on both outcomes, clearing loading either way; postValue lets it run
     * off the main thread.
     */
    private void onSaveError(TorvolioAddress address, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onSaveSuccess(TorvolioAddress address) throws Exception {
        saved.setValue(true);
    }

    public void updateAddress(String addressId, TorvolioAddressRequest request, boolean validate) {
        // ignored while another request is still running
        if (!RxUtils.isNotDisposed(disposable)) {
            loading.setValue(true);

            // An existing address is sent with its id through the API's saveAddress.
            disposable = addressRepository.saveAddress(session.getAccessToken(), addressId, request, validate)
                    .doOnEvent(this::onUpdateError)
                    .compose(SingleSchedulers.INSTANCE.getTransformer())
                    .subscribe(this::onUpdateSuccess, error::setValue);
        }
    }

    private void onUpdateError(TorvolioAddress address, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onUpdateSuccess(TorvolioAddress address) throws Exception {
        saved.setValue(true);
    }

    void load() {
        // Hands this ViewModel's own userInfo, loading and validated LiveData to the
        // CartViewModel, which fills them, so the loading flag is shared with the write requests.
        userUpdater.loadUserInfo(userInfo, loading, validated);
    }
}
