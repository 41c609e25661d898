/*
 * Holds the state and network calls behind the add-payment screen and exposes them as LiveData.
 * Constructing it starts an address load, and deleteAddress reloads the list after a delete
 * succeeds. tokenizeAndSave tokenizes the card, builds a PaymentRequest and submits it, posting
 * true to paymentSuccess when done. loading and addressesLoading are set true with setValue before
 * each request and set back to false from doOnEvent, doOnError or the result callbacks. Address
 * loads and deletes share addressDisposable, payment submission uses paymentDisposable, and
 * onCleared disposes both.
 */
package com.torvolio.android.navigation.account.settings.payments.payment;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.commerce.EncryptedCreditCard;
import com.torvolio.android.api.entities.commerce.TokenizedCreditCard;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.error.EncryptionException;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.prolificinteractive.user.payment.encryption.CardEncryption;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import okhttp3.ResponseBody;

public final class PaymentViewModel extends ViewModel {
    private final MutableLiveData<List<TorvolioAddress>> addresses;
    private final MutableLiveData<TorvolioAddress> selectedAddress;
    private final MutableLiveData<Boolean> paymentSuccess;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> addressesLoading;
    private final MutableLiveData<Throwable> error;

    private final TorvolioApi api;
    private final UserDataStore addressApi;
    private final SchedulingCardApi tokenService;

    /**
     * addressDisposable is shared by loadAddresses and deleteAddress, so both consult the same
     * guard before starting.
     */
    private Disposable addressDisposable, paymentDisposable;

    PaymentViewModel(TorvolioApi api, UserDataStore addressApi, SchedulingCardApi tokenService) {
        this.addresses = new MutableLiveData<>();
        this.selectedAddress = new MutableLiveData<>();
        this.paymentSuccess = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.addressesLoading = new MutableLiveData<>();
        this.error = new MutableLiveData<>();

        this.api = api;
        this.addressApi = addressApi;
        this.tokenService = tokenService;

        // Addresses start loading as soon as the view model exists, before the activity observes.
        // LiveData delivers the latest value to an observer that subscribes later.
        loadAddresses();
    }

    @Override
    protected void onCleared() {
        RxUtils.disposeAll(addressDisposable, paymentDisposable);
        super.onCleared();
    }
    
    LiveData<List<TorvolioAddress>> getAddresses() {
        return addresses;
    }

    LiveData<TorvolioAddress> getSelectedAddress() {
        return selectedAddress;
    }

    LiveData<Boolean> getPaymentSuccess()
    {
        return paymentSuccess;
    }

    LiveData<Throwable> getError() {
        return error;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Boolean> getAddressesLoading() {
        return addressesLoading;
    }

    public void deleteAddress(TorvolioAddress address) {
        // A delete starts only when RxUtils.isNotDisposed returns false for addressDisposable, the
        // same check loadAddresses makes.
        if (!RxUtils.isNotDisposed(addressDisposable)) {
            loading.setValue(true);
            // An error resets loading in doOnError and is then posted to error by the subscribe
            // callback; a success resets loading and reloads the list.
            addressDisposable = api.deleteWishListItem(this.addressApi.getAccessToken(), address.getId())
                    .doOnError(e -> onDeleteError(e))
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(res -> onAddressDeleted(res), error::setValue);
        }
    }

    private void onDeleteError(Throwable error) throws Exception {
        // postValue, unlike setValue, may be called from any thread; this hook sits upstream of
        // applySchedulers.
        loading.postValue(false);
    }

    private void onAddressDeleted(ResponseBody res) throws Exception {
        loading.setValue(false);
        loadAddresses();
    }

    public void selectAddressItem(TorvolioAddress item) {
        this.selectedAddress.setValue(item);
    }

    public void loadAddresses() {
        if (!RxUtils.isNotDisposed(addressDisposable)) {
            addressesLoading.setValue(true);
            // doOnEvent fires on both success and failure, so addressesLoading is cleared either
            // way. The list goes to addresses and a failure goes to error.
            addressDisposable = api.getAddresses(this.addressApi.getAccessToken())
                    .doOnEvent((a, e) -> onAddressesError(a, e))
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(addresses::setValue, error::setValue);
        }
    }

    private void onAddressesError(List addresses, Throwable error) throws Exception {
        addressesLoading.postValue(false);
    }

    public void tokenizeAndSave(String cardNumber, String cvv, CardInfo info) {
        if (!RxUtils.isNotDisposed(paymentDisposable)) {
            loading.setValue(true);
            // The tokenize step yields a Pair whose first element is the encrypted card and whose
            // second is the tokenized card, as buildPaymentRequest reads them.
            paymentDisposable = CardEncryption.tokenizeCard(api, tokenService, cardNumber, cvv)
                    .flatMap(cards -> (SingleSource<List>) buildPaymentRequest(info, cards))
                    .doOnEvent((a, e) -> onPaymentError(a, e))
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(any -> onPaymentSuccess(any), PaymentViewModel::logTokenizeError);
        }
    }

    private SingleSource buildPaymentRequest(CardInfo info, Pair cards) throws Exception {
        // A non-zero code from CardEncryption.getErrorCode becomes an EncryptionException carrying
        // that code, ending the chain as an error; zero builds and submits the request.
        int errorCode = CardEncryption.getErrorCode(cards);
        if (errorCode != 0) {
            return Single.error(new EncryptionException(errorCode));
        } else {
            // The request takes the masked number and the other card fields from CardInfo, the
            // encrypted security code from cards.first and the account token from cards.second.
            PaymentRequest request = new PaymentRequest.Builder()
                    .setType(info.getType())
                    .setName(info.getNameOnCard())
                    .setCard(info.getNumber())
                    .setCardType(info.getCardType())
                    .setExpirationMonth(info.getExpirationMonth())
                    .setExpirationYear(info.getExpirationYear())
                    .setEncryptedCVNValue(((EncryptedCreditCard) cards.first).getEncryptedCardSecurityCode())
                    .setCreditCardToken(((TokenizedCreditCard) cards.second).getAccountToken())
                    .create();
            // Submitted with the current access token and the address id carried in CardInfo.
            return api.getPaymentMethods(PaymentViewModel.this.addressApi.getAccessToken(),
                    info.getAddressId(),
                    request);
        }
    }

    private void onPaymentError(List buffer, Throwable error) throws Exception {
        this.loading.postValue(false);
    }

    private void onPaymentSuccess(List buffer) throws Exception {
        // Only true is ever posted here, and paymentSuccess has no other writer.
        this.paymentSuccess.setValue(true);
    }

    private static void logTokenizeError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "Error tokenizing card");
    }
}
