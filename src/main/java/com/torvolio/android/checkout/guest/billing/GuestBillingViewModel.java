/*
 * View model for the billing screen that forwards every query and action to a CheckoutViewModel
 * repository and holds two streams of its own. loadingState is handed to the repository when an
 * address is saved, and clearEvent when the cart is refreshed. The other getters return the
 * repository's LiveData directly, so observers subscribe to those streams. The boolean checks call
 * differently named repository methods; for example, hasBillingAddress returns hasPaymentMethods
 * and hasPaymentMethod returns isCardTokenized.
 */
package com.torvolio.android.checkout.guest.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

public final class GuestBillingViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loadingState;
    private final CheckoutViewModel repository;
    private final SingleLiveEvent<Boolean> clearEvent;

    /**
     * Package-private, so instances are built through GuestBillingViewModelFactory.newInstance.
     */
    GuestBillingViewModel(CheckoutViewModel repository) {
        loadingState = new MutableLiveData<>();
        clearEvent = new SingleLiveEvent<>();
        this.repository = repository;
    }

    LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    LiveData<Boolean> getSaveState() {
        return repository.getServiceError();
    }

    LiveData<Throwable> getErrors() {
        return repository.getErrors();
    }

    LiveData<Boolean> getProgress() {
        return repository.getLoading();
    }

    LiveData<TorvolioCart> getCart() {
        return repository.getCart();
    }

    LiveData<Boolean> getClearEvent() {
        return clearEvent;
    }

    boolean canProceed() {
        return repository.isTotalZero();
    }

    boolean hasBillingAddress() {
        return repository.hasPaymentMethods();
    }

    boolean hasPaymentMethod() {
        return repository.isCardTokenized();
    }

    void submitAddress(TorvolioAddressRequest request, boolean isVerified) {
        // loadingState is passed along so the repository can post to it; the activity finishes on
        // any value posted.
        repository.saveShippingAddress(request, loadingState, isVerified);
    }

    void setBopisEnabled(boolean isEnabled) {
        repository.setCardTokenized(isEnabled);
    }

    void clearPaymentEvent() {
        repository.refreshCart(clearEvent);
    }
}
