/*
 * A thin view model between the payment form and a CheckoutViewModel that serves as its
 * repository. Every stream except saveSuccess is passed through from the repository unchanged.
 * saveSuccess belongs to this instance and is handed to the repository on each submitCard call,
 * which is how the form learns that its save has finished.
 */
package com.torvolio.android.checkout.guest.billing.payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.base.error.EncryptionException;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

public final class PaymentViewModel extends ViewModel {

    private final SingleLiveEvent<Boolean> saveSuccess = new SingleLiveEvent<>();

    private final CheckoutViewModel repository;

    PaymentViewModel(CheckoutViewModel repository) {
        this.repository = repository;
    }

    LiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    LiveData<Throwable> getErrors() {
        return repository.getErrors();
    }

    LiveData<Boolean> getLoading() {
        return repository.getLoading();
    }

    /**
     * Despite the getter's name, this returns the repository's service-error stream.
     */
    LiveData<Boolean> getCardValidation() {
        return repository.getServiceError();
    }

    /**
     * Exposes the repository's encryption errors, which the form shows as messages.
     */
    LiveData<EncryptionException> getNavigationEvents() { return repository.getEncryptionErrors(); }

    void submitCard(String cardNumber, String cvv, CardInfo cardInfo) {
        repository.saveCard(cardNumber, cvv, cardInfo, saveSuccess);
    }

}
