/*
 * View model for the guest shipping screen that forwards every call to a CheckoutViewModel acting
 * as its repository. All streams except saveSuccess, as well as the selected id, the address check
 * and the stored address, come straight from the repository. saveSuccess belongs to this instance
 * and is passed into both repository calls that change the address.
 */
package com.torvolio.android.checkout.guest.shipping;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

public final class ShippingViewModel extends ViewModel {

    private final SingleLiveEvent<Boolean> saveSuccess = new SingleLiveEvent<>();

    private final CheckoutViewModel repository;

    ShippingViewModel(CheckoutViewModel repository) {
        this.repository = repository;
    }

    void saveAddress(String email, TorvolioAddressRequest address, boolean overrideWarnings) {
        repository.saveShippingAddress(email, address, saveSuccess, overrideWarnings);
    }

    /**
     * Shares saveSuccess with saveAddress, so the screen cannot tell which call produced an
     * emission.
     */
    void verifyAddress(TorvolioAddress address) {
        repository.updateShippingAddress(address, saveSuccess);
    }

    LiveData<TorvolioCart> getCart() {
        return repository.getCart();
    }

    LiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    LiveData<Throwable> getError() {
        return repository.getErrors();
    }

    LiveData<Boolean> getLoading() {
        return repository.getLoading();
    }

    /**
     * Returns the repository's service-error stream, which the activity treats as a request to
     * close.
     */
    LiveData<Boolean> getValidating() {
        return repository.getServiceError();
    }

    /**
     * The id that the activity compares with shipment ids is the repository's store id.
     */
    String getSelectedShipmentId() {
        return repository.getStoreId();
    }

    boolean isShippingAddressValid() {
        return repository.isShippingAddressValid();
    }

    /**
     * Returns the repository's shipping address; the activity treats null as nothing to act on.
     */
    TorvolioAddress getAddress() {
        return repository.getShippingAddress2();
    }

}
