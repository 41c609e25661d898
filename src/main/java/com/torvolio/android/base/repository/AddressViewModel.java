/*
 * Holds one address and a loading flag as LiveData, and passes refresh requests to the
 * CartViewModel given at construction. The loading flag starts as false, while the address starts
 * with no value.
 */
package com.torvolio.android.base.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.user.TorvolioAddress;

public class AddressViewModel {

    private final MutableLiveData<TorvolioAddress> address;
    private final MutableLiveData<Boolean> loading;
    private final CartViewModel userInteractor;

    public AddressViewModel(CartViewModel userInteractor) {
        this.userInteractor = userInteractor;
        this.address = new MutableLiveData<>();
        this.loading = new MutableLiveData<>(false);
    }

    public LiveData<TorvolioAddress> getAddress() {
        return this.address;
    }

    public void setAddress(TorvolioAddress torvolioAddress) {
        // postValue hands the value to the main thread later, so this may be called from a
        // background thread. setLoading and clear use setValue, which updates at once but must run
        // on the main thread.
        this.address.postValue(torvolioAddress);
    }

    public void setLoading(boolean _loading) {
        this.loading.setValue(_loading);
    }

    /**
     * Reloads the cart and reservations of the shared state behind this address.
     */
    public void refresh() {
        this.userInteractor.refresh();
    }

    public void clear() {
        // Resets both values immediately, so an observer on the main thread sees a null address
        // and loading as false.
        this.address.setValue((TorvolioAddress) null);
        this.loading.setValue(false);
    }
}
