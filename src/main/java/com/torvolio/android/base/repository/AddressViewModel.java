package com.torvolio.android.base.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import com.torvolio.android.api.entities.user.TorvolioAddress;

/**
 * The address and loading state live here, and callers read only the address, as LiveData.
 */
public class AddressViewModel {

    private final u<TorvolioAddress> address;
    private final u<Boolean> loading;
    private final CartViewModel userInteractor;

    public AddressViewModel(CartViewModel userInteractor) {
        this.userInteractor = userInteractor;
        this.address = new u<>();
        // loading starts at false, and clear() writes false again, so the fresh and cleared states
        // match.
        this.loading = new u<>(false);
    }

    public LiveData<TorvolioAddress> getAddress() {
        return this.address;
    }

    public void setAddress(TorvolioAddress torvolioAddress) {
        this.address.a(torvolioAddress);
    }

    public void setLoading(boolean _loading) {
        this.loading.b(_loading);
    }

    /**
     * Resets both values together; the address becomes null.
     */
    public void clear() {
        this.address.b((TorvolioAddress) null);
        this.loading.b(false);
    }
}
