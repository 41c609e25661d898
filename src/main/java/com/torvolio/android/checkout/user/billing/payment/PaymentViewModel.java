/*
 * Handles the card-entry step of checkout and exposes its state as LiveData for loading,
 * processing, errors and a matched payment method. A submission runs CardEncryption.tokenizeCard,
 * builds a PaymentRequest from the card fields plus the returned encrypted security code and
 * account token, and asks the API for payment methods. For a saved card it also adds the card to
 * the cart through the checkout view model and zips both results. Only one Rx request runs at a
 * time through the shared disposable, which is disposed when the ViewModel is cleared.
 * encryptedCvn is written while the request is built and read afterwards to pick the matching
 * returned method.
 */
package com.torvolio.android.checkout.user.billing.payment;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.EncryptedCreditCard;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.commerce.TokenizedCreditCard;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.error.EncryptionException;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.prolificinteractive.user.payment.encryption.CardEncryption;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public final class PaymentViewModel extends ViewModel {

  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private final MutableLiveData<Boolean> processing = new MutableLiveData<>();
  private final MutableLiveData<Throwable> error = new MutableLiveData<>();
  private final MutableLiveData<TorvolioPaymentMethod> paymentMethod = new MutableLiveData<>();

  private final CheckoutViewModel checkoutRepository;
  private final TorvolioApi paymentApi;
  private final SchedulingCardApi userSession;
  private final UserDataStore cardTokenApi;
  /**
   * Holds the one in-flight request; both submit methods start work only when the RxUtils check on
   * it passes, and onCleared disposes it.
   */
  private Disposable disposable;
  /**
   * Set by createPaymentRequest on every successful encryption, so it always reflects the most
   * recent request; findMatchingMethod compares against it.
   */
  private String encryptedCvn;

  /**
   * Package-private, so instances come from PaymentViewModelFactory in the same package.
   */
  PaymentViewModel(CheckoutViewModel checkoutRepository, TorvolioApi paymentApi, SchedulingCardApi userSession, UserDataStore cardTokenApi) {
    this.checkoutRepository = checkoutRepository;
    this.paymentApi = paymentApi;
    this.userSession = userSession;
    this.cardTokenApi = cardTokenApi;
  }

  @Override protected void onCleared() {
    // Disposing here stops pending callbacks from writing to LiveData after the ViewModel is gone.
    RxUtils.dispose(disposable);
    super.onCleared();
  }

  LiveData<Boolean> getLoading() {
    return loading;
  }

  /**
   * Errors come from the checkout repository and from the local error field.
   */
  LiveData<Throwable> getError() {
    // Each call builds a new mediator, so callers should observe the returned object once rather
    // than calling this repeatedly; whichever source emits last is the value seen.
    MediatorLiveData<Throwable> errors = new MediatorLiveData<>();
    errors.addSource(checkoutRepository.getErrors(), errors::setValue);
    errors.addSource(error, errors::setValue);
    return errors;
  }

  LiveData<Boolean> getProcessing() {
    return processing;
  }

  LiveData<Boolean> getCartLoading() {
    return checkoutRepository.getLoading();
  }

  LiveData<TorvolioPaymentMethod> getPaymentMethod() {
    return paymentMethod;
  }

  void clearLoading() {
    // Resets the flag that the success handlers set to true.
    loading.setValue(false);
  }

  void submitPayment(String lastNameEncode, String firstNameEncode, CardInfo cardInfo, boolean forSavedCard) {
    // Ignored while a previous request is still running
    if (!RxUtils.isNotDisposed(disposable)) {
      // Set before the request starts; the doOnEvent handlers reset it on both success and error.
      processing.setValue(true);
      final Single<TorvolioCart> cartRequest = checkoutRepository.addCreditCard(lastNameEncode, firstNameEncode, cardInfo);
      if (forSavedCard) {
        // zipWith emits a pair only when both the payment-method call and the cart call succeed;
        // if either fails, the error goes to the error LiveData and no pair arrives.
        disposable = fetchPaymentMethods(lastNameEncode, firstNameEncode, cardInfo).zipWith(cartRequest, Pair::create)
          .doOnEvent((__, err) -> onTokenError(__, err))
          .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
          .subscribe(this::onTokenSuccess, error::setValue);

      } else  {
        // Non-saved-card path: only the cart update runs, and success just sets loading.
        disposable = cartRequest.doOnEvent((__, err) -> onCartError(__, err))
          .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
          .subscribe(this::onCartSuccess, error::setValue);
      }
    }
  }

  /**
   * Runs through doOnEvent for success as well as error, before the scheduler transformer, so it
   * uses postValue, which works from any thread.
   */
  private void onTokenError(Pair<List<TorvolioPaymentMethod>, TorvolioCart> __, Throwable err) throws Exception {
    processing.postValue(false);
  }

  private void onTokenSuccess(Pair<List<TorvolioPaymentMethod>, TorvolioCart> pair) throws Exception {
    loading.setValue(true);
    // Publishes null when no returned method matches the remembered encrypted CVN.
    paymentMethod.setValue(findMatchingMethod(pair.first));
  }

  private void onCartError(TorvolioCart __, Throwable err) throws Exception {
    processing.postValue(false);
  }

  private void onCartSuccess(TorvolioCart torvolioCart) throws Exception {
    loading.setValue(true);
  }

  /**
   * Same request chain as the saved-card path but without the cart update; the returned list is
   * not used.
   */
  void submitPaymentRequest(String lastNameEncode, String firstNameEncode, CardInfo cardInfo) {
    if (!RxUtils.isNotDisposed(disposable)) {
      processing.setValue(true);
      disposable = fetchPaymentMethods(lastNameEncode, firstNameEncode, cardInfo)
          .doOnEvent((__, err) -> onPaymentError(__, err))
          .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
          .subscribe(this::onPaymentSuccess, error::setValue);
    }
  }

  private void onPaymentError(List<TorvolioPaymentMethod> paymentMethods, Throwable err) throws Exception {
    processing.postValue(false);
  }

  private void onPaymentSuccess(List<TorvolioPaymentMethod> methods) throws Exception {
    loading.setValue(true);
  }

  private Single<List<TorvolioPaymentMethod>> fetchPaymentMethods(String lastNameEncode, String firstNameEncode, CardInfo cardInfo) {
    // The encryption result pair feeds createPaymentRequest, which turns it into the API call or
    // an error.
    return CardEncryption.tokenizeCard(paymentApi, userSession, lastNameEncode, firstNameEncode)
      .flatMap(tokens -> createPaymentRequest(cardInfo, tokens));
  }

  private SingleSource createPaymentRequest(CardInfo cardInfo, Pair<EncryptedCreditCard, TokenizedCreditCard> tokens) throws Exception {
    int code = CardEncryption.getErrorCode(tokens);
    // A nonzero code from CardEncryption.getErrorCode becomes an EncryptionException, which
    // reaches the error LiveData through subscribe.
    if (code != 0)
      return Single.error(new EncryptionException(code));
    else {
      PaymentRequest request = new PaymentRequest.Builder()
          .setType(cardInfo.getType())
          .setName(cardInfo.getNameOnCard())
          .setCard(cardInfo.getNumber())
          .setCardType(cardInfo.getCardType())
          .setExpirationMonth(cardInfo.getExpirationMonth())
          .setExpirationYear(cardInfo.getExpirationYear())
          .setEncryptedCVNValue(tokens.first.getEncryptedCardSecurityCode())
          .setCreditCardToken(tokens.second.getAccountToken())
          .create();
      // Kept so findMatchingMethod can later pick out the method created by this request.
      encryptedCvn = tokens.first.getEncryptedCardSecurityCode();
      // The customer id comes from the user data store and the address id from cardInfo.
      return paymentApi.getPaymentMethods(cardTokenApi.getCustomerId(), cardInfo.getAddressId(), request);
    }
  }

  // Picks the method whose encrypted CVN equals the one sent with the last request
  private TorvolioPaymentMethod findMatchingMethod(List<TorvolioPaymentMethod> paymentMethods) {
    // With no remembered CVN, nothing can match, so null is returned at once.
    if(StringUtils.isNullOrEmpty(encryptedCvn)) {
      return null;
    }

    if (paymentMethods != null && !paymentMethods.isEmpty()) {
      for (TorvolioPaymentMethod ret : paymentMethods) {
        // The first entry whose encrypted CVN equals the remembered one, ignoring case, wins; null
        // entries and null CVNs are skipped.
        if(ret != null && ret.getPaymentObject().getEncryptedCVNValue() != null && ret.getPaymentObject().getEncryptedCVNValue().equalsIgnoreCase(encryptedCvn)){
          return ret;
        }
      }
    }
    // Reached for a null or empty list, or when no entry matched.
    return null;
  }
}
