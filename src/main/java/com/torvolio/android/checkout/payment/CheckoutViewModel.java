/*
 * Backs a checkout screen by keeping the cart in live data shared with CartViewModel and turning
 * each user action into RxJava Single chains against the cart API, writing every returned cart
 * back into that live data. Many cart-changing actions first strip award-code adjustments through
 * requestAwardCodeRemovals and then run their own call. Each chain passes through
 * createCartTransformer so API failures can raise serviceError, and a doOnEvent step clears
 * loading on success or failure. Several Disposable fields act as in-flight guards, so a repeated
 * action returns early while its group's last subscription is not disposed. Card payments fetch a
 * nonce, encrypt and tokenize the card in parallel, check the result, then submit the tokens,
 * while the boolean queries read the current cart to decide readiness.
 */
package com.torvolio.android.checkout.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.AdjustmentType;
import com.torvolio.android.api.entities.commerce.EncryptedCreditCard;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.commerce.TokenizedCreditCard;
import com.torvolio.android.api.entities.exceptions.ApiException;
import com.torvolio.android.api.entities.requests.AddAwardcodeRequest;
import com.torvolio.android.api.entities.requests.CardEncryptionRequest;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.entities.requests.CardTokenizationRequest;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.api.entities.requests.RemoveAwardcodeRequest;
import com.torvolio.android.api.entities.requests.TokenizedPaymentRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.entities.user.UserNonce;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.AddressUtils;
import com.torvolio.android.base.error.EncryptionException;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.requests.CustomerInformationRequest;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.pcf.core.requests.ShippingOptionRequest;
import com.prolificinteractive.user.payment.encryption.CardEncryption;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.List;

public final class CheckoutViewModel {

    /**
     * Shared with CartViewModel (see the constructor); success paths write the returned cart here,
     * and the readiness checks read its current value.
     */
    private final MutableLiveData<TorvolioCart> cart;
    /**
     * Set true with setValue when a request starts and cleared with postValue from each chain's
     * doOnEvent, which sits before the scheduler transformer and so may run on whatever thread the
     * upstream emits on.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Only handleApiError writes this, and it only ever posts true; nothing here resets it to
     * false.
     */
    private final MutableLiveData<Boolean> serviceError = new MutableLiveData<>();
    /**
     * requestAwardCodeRemovals resets this to false on every call and sets it true after each
     * award removal succeeds.
     */
    private final SingleLiveEvent<Boolean> awardUpdated = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> promoApplied = new SingleLiveEvent<>();
    /**
     * Read by isCardTokenized and written only through setCardTokenized; saveCard signals a
     * caller-supplied live data instead.
     */
    private final SingleLiveEvent<Boolean> cardTokenized = new SingleLiveEvent<>();
    /**
     * Receives EncryptionException failures from submitCreditCard, split from other errors by
     * handleCheckoutError.
     */
    private final SingleLiveEvent<EncryptionException> errorEvent = new SingleLiveEvent<>();
    /**
     * Receives failures of most subscriptions plus the non-encryption failures of
     * submitCreditCard, and is exposed as getErrors.
     */
    private final SingleErrorLiveEvent errorSubject = new SingleErrorLiveEvent();
    @NonNull private final TorvolioApi cartApi;
    @NonNull private final CartPaymentChainer checkoutApi;
    @NonNull private final UserDataStore userSession;
    @NonNull private final Store<TorvolioCart, String> cartStore;
    @NonNull private final String cartId;
    @NonNull private final String storeId;
    @NonNull private final SchedulingCardApi userApi;
    /**
     * Each Disposable holds the last subscription for one group of actions, and
     * RxUtils.isNotDisposed on it is the busy check. cartDisposable is shared by loadCart,
     * refreshCustomerInformation, both saveShippingAddress overloads, updateShippingAddress,
     * applyPromoCode, refreshCart, saveCard, updateBillingById, applyAdjustment and the award-code
     * methods, so any of them returns early while another's subscription is live.
     */
    private Disposable cartDisposable;
    private Disposable paymentDisposable;
    private Disposable shippingOptionDisposable;
    private Disposable shippingAddressDisposable;
    private Disposable billingAddressDisposable;

    /**
     * Package-private; it starts loadCart right away, so loading is true and cartDisposable is
     * busy as soon as the object exists, and it must run on the main thread because loadCart uses
     * setValue.
     */
    CheckoutViewModel(CartViewModel cartViewModel, @NonNull TorvolioApi cartApi,
                      @NonNull CartPaymentChainer checkoutApi, @NonNull UserDataStore userSession,
                      @NonNull Store<TorvolioCart, String> cartStore, @NonNull String cartId,
                      @NonNull String storeId, @NonNull SchedulingCardApi userApi) {
        // The cart field is the live data that CartViewModel exposes, so every cart written here
        // is seen by observers of that shared object. The cast holds only if getCart
        // returns a MutableLiveData.
        this.cart = (MutableLiveData<TorvolioCart>) cartViewModel.getCart();
        this.cartApi = cartApi;
        this.checkoutApi = checkoutApi;
        this.userSession = userSession;
        this.cartStore = cartStore;
        this.cartId = cartId;
        this.storeId = storeId;
        this.userApi = userApi;
        loadCart();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Throwable> getErrors() {
        return errorSubject;
    }

    public LiveData<TorvolioCart> getCart() {
        return cart;
    }

    public LiveData<Boolean> getPromoApplied() {
        return promoApplied;
    }

    public LiveData<Boolean> getServiceError() {
        return serviceError;
    }

    public LiveData<Boolean> getAwardUpdated() {
        return awardUpdated;
    }

    public LiveData<EncryptionException> getEncryptionErrors() {
        return errorEvent;
    }

    public String getStoreId() {
        return storeId;
    }

    public LiveData<Boolean> getCardTokenized() {
        return cardTokenized;
    }

    /**
     * postValue lets any thread call this, but the value arrives on the main thread later, so
     * isCardTokenized may still return the old value right after the call.
     */
    public void setCardTokenized(final boolean value) {
        cardTokenized.postValue(value);
    }

    /**
     * Fetches the cart for cartId and publishes it; onCartLoaded may then start a
     * customer-information refresh.
     */
    public void loadCart() {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        // LiveData.setValue must run on the main thread, so this method and every other public
        // action that sets loading this way must be called from it.
        loading.setValue(true);

        // Order matters: errors are inspected first, doOnEvent clears loading for either outcome,
        // and only then does the scheduler transformer move delivery, so subscribe writes the cart
        // and errors on the scheduler it selects.
        cartDisposable = cartApi.getCartByUser(cartId)
            .compose(createCartTransformer())
            .doOnEvent(this::onLoadCartError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this::onCartLoaded, errorSubject::setValue);
    }

    /**
     * doOnEvent calls this on success too, with a null throwable, so despite its name it clears
     * loading for every outcome.
     */
    private void onLoadCartError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * The loaded cart is published before the email check, so observers see it even when a refresh
     * follows.
     */
    private void onCartLoaded(final TorvolioCart cart) throws Exception {
        this.cart.setValue(cart);

        // If our customer information has changed, refresh the cart
        if (userSession.isAuthenticated() &&
            (cart.getCustomerInformation() == null ||
             cart.getCustomerInformation().getEmail() == null ||
             !cart.getCustomerInformation().getEmail().equals(userSession.getSessionIdPair().first))) {
            refreshCustomerInformation();
        }
    }

    /**
     * Sends the first element of the session id pair as the customer email with the flag false and
     * publishes the resulting cart; it is skipped while cartDisposable is busy.
     */
    private void refreshCustomerInformation() {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);
        final CustomerInformationRequest request = new CustomerInformationRequest(userSession.getSessionIdPair().first);

        // With no lambda parameter in scope, cart::setValue here refers to the field, so the
        // refreshed cart goes straight into the shared live data.
        cartDisposable = cartApi.updateCustomerInformation(cartId, request, false)
            .compose(createCartTransformer())
            .doOnEvent(this::onCustomerInformationError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart::setValue, errorSubject::setValue);
    }

    private void onCustomerInformationError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Runs award removal, then the customer email update, then the shipping address update, each
     * waiting on the previous one; customerUpdated becomes true only when all three succeed, and a
     * failure at any step skips the rest and goes to errorSubject.
     */
    public void saveShippingAddress(@NonNull String customerEmail,
                                                 TorvolioAddressRequest addressRequest,
                                                 final SingleLiveEvent<Boolean> customerUpdated,
                                                 boolean fromClaim) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);

        final CustomerInformationRequest request =
            new CustomerInformationRequest(customerEmail);

        // Precondition: the cart must already hold a value, because requestAwardCodeRemovals reads
        // its adjustments while the chain is being built.
        cartDisposable = requestAwardCodeRemovals(cartId, cart.getValue())
            .flatMap(cart -> requestCustomerInformation(request, fromClaim, cart))
            .doOnSuccess(this.cart::setValue)
            .flatMap(cart -> requestShippingAddressWithFlag(addressRequest, fromClaim, cart))
            .compose(createCartTransformer())
            .doOnEvent(this::onShippingAddressWithFlagError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart -> onCustomerShippingUpdated(customerUpdated, cart), errorSubject::setValue);
    }

    /**
     * The incoming cart is unused; flatMap only orders this call after the award removals, and
     * fromClaim is passed straight to the API.
     */
    private SingleSource<TorvolioCart> requestCustomerInformation(CustomerInformationRequest request,
                                                          boolean fromClaim, TorvolioCart result) throws Exception {
        return cartApi.updateCustomerInformation(cartId, request, fromClaim);
    }

    /**
     * Sends the address with the fourth argument true and the session access token, forwarding
     * fromClaim; the previous cart is again only used for ordering.
     */
    private SingleSource<TorvolioCart> requestShippingAddressWithFlag(TorvolioAddressRequest address,
                                                           boolean fromClaim, TorvolioCart result) throws Exception {
        return cartApi.updateAddressWithOptions(
            cartId, storeId, address, true, userSession.getAccessToken(),
            fromClaim);
    }

    private void onShippingAddressWithFlagError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * The cart is written before the signal, so an observer reacting to customerUpdated already
     * sees the updated cart.
     */
    private void onCustomerShippingUpdated(SingleLiveEvent customerUpdated, TorvolioCart cart) throws Exception {
        this.cart.setValue(cart);
        customerUpdated.setValue(true);
    }

    /**
     * Builds an address request from the given address, removes award codes, then updates the
     * address with fromClaim false; addressUpdated becomes true only on success.
     */
    public void updateShippingAddress(@NonNull TorvolioAddress address,
                                      final SingleLiveEvent<Boolean> addressUpdated) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);

        final TorvolioAddressRequest request = new TorvolioAddressRequest.Builder(address).create();

        cartDisposable = requestAwardCodeRemovals(cartId, cart.getValue())
            .flatMap(cart -> requestShippingAddress(request, cart))
            .compose(createCartTransformer())
            .doOnEvent(this::onShippingAddressError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart -> onShippingAddressUpdated(addressUpdated, cart), errorSubject::setValue);
    }

    private SingleSource<TorvolioCart> requestShippingAddress(TorvolioAddressRequest request,
                                                       TorvolioCart cart) throws Exception {
        return cartApi.updateAddressWithOptions(
            cartId, storeId, request, true,
            userSession.getAccessToken(), false);
    }

    private void onShippingAddressError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onShippingAddressUpdated(SingleLiveEvent addressUpdated, TorvolioCart cart) throws Exception {
        this.cart.setValue(cart);
        addressUpdated.setValue(true);
    }

    /**
     * Compares against the first shipment's address only. For example, a cart with no shipments
     * gives a null current address, so the request always goes ahead; a matching address returns
     * before loading is touched.
     */
    public void selectShippingAddress(@NonNull TorvolioAddress address) {
        TorvolioCart currentCart = cart.getValue();
        TorvolioAddress currentShippingAddress =
            currentCart != null && !currentCart.getShipments().isEmpty() ?
            currentCart.getShipments().get(0).getShippingAddress() : null;

        // No need to do anything if address hasn't changed
        if (currentShippingAddress != null && AddressUtils.isSameAddress(currentShippingAddress, address)) {
            return;
        }

        // This action uses its own guard, so it can run while a cartDisposable action is still in
        // flight.
        if (RxUtils.isNotDisposed(shippingAddressDisposable)) {
            return;
        }

        loading.setValue(true);
        shippingAddressDisposable = requestAwardCodeRemovals(cartId, cart.getValue())
            .flatMap(cart -> requestSelectedAddress(address, cart))
            .compose(createCartTransformer())
            .doOnEvent(this::onSelectedAddressError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this.cart::setValue, errorSubject::setValue);
    }

    private SingleSource<TorvolioCart> requestSelectedAddress(TorvolioAddress address,
                                                      TorvolioCart cart) throws Exception {
        // Passes the address id as the item argument of updateCartItem, the same API method
        // applyPromoCode uses with a promo code.
        return cartApi.updateCartItem(cartId, storeId, address.getId(), true, userSession.getAccessToken());
    }

    private void onSelectedAddressError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Same checks as selectShippingAddress but calls updateCartItemWithOptions with fromClaim;
     * both share shippingAddressDisposable, so they cannot overlap.
     */
    public void selectShippingAddressWithFlag(@NonNull TorvolioAddress address, boolean fromClaim) {
        TorvolioCart currentCart = cart.getValue();
        TorvolioAddress currentShippingAddress =
            currentCart != null && !currentCart.getShipments().isEmpty() ?
                currentCart.getShipments().get(0).getShippingAddress() : null;

        if (currentShippingAddress != null && AddressUtils.isSameAddress(currentShippingAddress, address)) {
            return;
        }

        if (RxUtils.isNotDisposed(shippingAddressDisposable)) {
            return;
        }

        loading.setValue(true);
        shippingAddressDisposable = requestAwardCodeRemovals(cartId, cart.getValue())
            .flatMap(cart -> requestSelectedAddressWithFlag(address, fromClaim, cart))
            .compose(createCartTransformer())
            .doOnEvent(this::onSelectedAddressWithFlagError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this.cart::setValue, errorSubject::setValue);
    }

    private SingleSource<TorvolioCart> requestSelectedAddressWithFlag(TorvolioAddress address,
                                                           boolean fromClaim, TorvolioCart result) throws Exception {
        return cartApi.updateCartItemWithOptions(cartId, storeId, address.getId(), true, userSession.getAccessToken(), fromClaim);
    }

    private void onSelectedAddressWithFlagError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Removes award codes first, then sends the code; promoApplied becomes true only on success,
     * while failures reach errorSubject without touching promoApplied.
     */
    public void applyPromoCode(@NonNull String promoCode) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);
        cartDisposable = requestAwardCodeRemovals(cartId, cart.getValue())
            .flatMap(cart -> requestPromoCode(promoCode, cart))
            .compose(createCartTransformer())
            .doOnEvent(this::onPromoCodeError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this::onPromoCodeApplied, errorSubject::setValue);
    }

    private SingleSource<TorvolioCart> requestPromoCode(String promoCode, TorvolioCart result) throws Exception {
        return cartApi.updateCartItem(cartId, storeId, promoCode, true, userSession.getAccessToken());
    }

    private void onPromoCodeError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onPromoCodeApplied(TorvolioCart cart) throws Exception {
        this.cart.setValue(cart);
        promoApplied.setValue(true);
    }

    /**
     * Compares option ids of the first shipment. For example, if the current id equals the new id,
     * the method returns without a request; with no shipments or no current option, it proceeds.
     */
    public void selectShippingOption(@NonNull PCFShippingOption shippingOption) {
        TorvolioCart currentCart = cart.getValue();
        PCFShippingOption currentShippingOption =
            currentCart != null && !currentCart.getShipments().isEmpty() ?
            currentCart.getShipments().get(0).getShippingOption() : null;
        String newShippingOptionId = shippingOption.getId();

        // No need to do anything if option hasn't changed
        if (currentShippingOption != null && currentShippingOption.getId().equals(newShippingOptionId)) {
            return;
        }

        if (RxUtils.isNotDisposed(shippingOptionDisposable)) {
            return;
        }

        loading.setValue(true);

        final ShippingOptionRequest request = new ShippingOptionRequest(newShippingOptionId);
        shippingOptionDisposable = requestAwardCodeRemovals(cartId, cart.getValue())
            .flatMap(cart -> requestShippingOption(request, cart))
            .compose(createCartTransformer())
            .doOnEvent(this::onShippingOptionError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this.cart::setValue, errorSubject::setValue);
    }

    private SingleSource<TorvolioCart> requestShippingOption(ShippingOptionRequest request,
                                                     TorvolioCart result) throws Exception {
        // Unlike the address calls, this one sends no access token.
        return cartApi.setShippingOption(cartId, storeId, request);
    }

    private void onShippingOptionError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Runs checkoutApi.chainPayments on the current cart and then submits the payment with the
     * access token; it has its own guard and does not remove award codes.
     */
    public void submitPayment(final PaymentRequest request) {
        if (RxUtils.isNotDisposed(paymentDisposable)) {
            return;
        }

        loading.setValue(true);
        paymentDisposable = checkoutApi.chainPayments(cartId, cart.getValue())
            .flatMap(cart -> requestPayment(request, cart))
            .compose(createCartTransformer())
            .doOnEvent(this::onPaymentError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this.cart::setValue, errorSubject::setValue);
    }

    private SingleSource<TorvolioCart> requestPayment(PaymentRequest request,
                                              TorvolioCart result) throws Exception {
        return cartApi.submitPayment(cartId, request, userSession.getAccessToken());
    }

    private void onPaymentError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Publishes only the cart from checkoutApi.chainPayments and then sets cartRefreshed to true.
     */
    public void refreshCart(SingleLiveEvent<Boolean> cartRefreshed) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);
        cartDisposable = checkoutApi.chainPayments(cartId, cart.getValue())
            .compose(createCartTransformer())
            .doOnEvent(this::onRefreshCartError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart -> onRefreshCartLoaded(cartRefreshed, cart), errorSubject::setValue);
    }

    private void onRefreshCartError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onRefreshCartLoaded(SingleLiveEvent cartRefreshed, TorvolioCart cart) throws Exception {
        this.cart.setValue(cart);
        cartRefreshed.setValue(true);
    }

    /**
     * Returns an unsubscribed Single with no busy guard, so nothing runs until the caller
     * subscribes; loading is set true immediately and cleared only by onCreditCardError inside
     * requestCreditCard's chain.
     */
    public Single<TorvolioCart> addCreditCard(String ccNumber, String expirationDate,
                                      CardInfo cardInfo) {
        loading.setValue(true);

        return checkoutApi.chainPayments(cartId, cart.getValue())
            .flatMap(cart -> requestCreditCard(ccNumber, expirationDate, cardInfo, cart));
    }

    private SingleSource<TorvolioCart> requestCreditCard(String ccNumber,
                                                        String expirationDate, CardInfo cardInfo, TorvolioCart result)
        throws Exception {
        // submitCreditCard has already applied createCartTransformer and published the cart; this
        // chain applies the transformer again, so handleApiError sees an API failure twice, and
        // the cart is set again after the scheduler transformer.
        return submitCreditCard(ccNumber, expirationDate, cardInfo)
            .compose(createCartTransformer())
            .doOnEvent(this::onCreditCardError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .doOnSuccess(cart::setValue);
    }

    private void onCreditCardError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Tokenizes and submits the card under the cartDisposable guard. Success writes true into the
     * cardTokenized parameter, which shadows the field of the same name. Failures are only logged
     * here, because submitCreditCard's doOnError has already routed them to errorEvent or
     * errorSubject.
     */
    public void saveCard(String ccNumber, String expirationDate,
                                   CardInfo cardInfo, MutableLiveData<Boolean> cardTokenized) {
        if (RxUtils.isNotDisposed(this.cartDisposable)) {
            return;
        }

        loading.setValue(true);
        this.cartDisposable = submitCreditCard(ccNumber, expirationDate, cardInfo)
            .doOnEvent(this::onTokenizeCreditCardError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart -> onCreditCardTokenized(cardTokenized, cart),
                    CheckoutViewModel::logTokenizationError);
    }

    private void onTokenizeCreditCardError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * The cart argument is unused because submitCreditCard already published it; only the signal
     * is sent.
     */
    private static void onCreditCardTokenized(MutableLiveData<Boolean> cardTokenized, TorvolioCart cart) throws Exception {
        cardTokenized.setValue(true);
    }

    private static void logTokenizationError(Throwable e) throws Exception {
        timber.log.Timber.e(e, "Error tokenizing card");
    }

    /**
     * Returns an unsubscribed chain: nonce, card encryption and tokenization, error-code check,
     * then tokenized payment, with the resulting cart published and failures split by
     * handleCheckoutError.
     */
    @NonNull
    public Single<TorvolioCart> submitCreditCard(@NonNull String ccNumber,
                                                                     @NonNull String expirationDate,
                                                                    @NonNull CardInfo cardInfo) {
            return requestCardNonceAndToken(ccNumber, expirationDate)
            .flatMap(cardKeys -> requestCardNonce(cardInfo, cardKeys))
            .doOnSuccess(cart::setValue)
            .doOnError(this::handleCheckoutError)
            .compose(createCartTransformer());
    }

    /**
     * A failed encryption becomes a Single error instead of a thrown exception, so it flows
     * through submitCreditCard's doOnError into errorEvent and no payment request is sent.
     */
    private SingleSource<TorvolioCart> requestCardNonce(CardInfo cardInfo, Pair<EncryptedCreditCard, TokenizedCreditCard> cardKeys)
        throws Exception {
        final int code = CardEncryption.getErrorCode(cardKeys);

        // A non-zero code means the card could not be encrypted or tokenized
        if (code != 0) {
            return Single.error(new EncryptionException(code));
        }

        return submitTokenizedPayment(cardKeys, cardInfo);
    }

    /**
     * Uses setValue, so it relies on the failure being delivered on the main thread.
     */
    private void handleCheckoutError(Throwable throwable) throws Exception {
        if (throwable instanceof EncryptionException) {
            errorEvent.setValue((EncryptionException) throwable);
        }
        else {
            errorSubject.setValue(throwable);
        }
    }

    /**
     * Precondition: the cart must already hold a value, since its billing address is read
     * directly. An unchanged address returns early; otherwise getCartForUser is called with the
     * address id and false, guarded by billingAddressDisposable.
     */
    public void updateBillingAddress(@NonNull TorvolioAddress address) {
        TorvolioAddress currentBillingAddress = cart.getValue().getBillingAddress();

        // No need to do anything if address hasn't changed
        if (currentBillingAddress != null && AddressUtils.isSameAddress(currentBillingAddress, address)) {
            return;
        }

        if (RxUtils.isNotDisposed(billingAddressDisposable)) {
            return;
        }

        loading.setValue(true);

        billingAddressDisposable = cartApi.getCartForUser(cartId, address.getId(), false)
            .compose(createCartTransformer())
            .doOnEvent(this::onBillingAddressError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this.cart::setValue, errorSubject::setValue);
    }

    private void onBillingAddressError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Same checks as updateBillingAddress but calls getCart with fromClaim; both share
     * billingAddressDisposable, so they cannot overlap.
     */
    public void updateBillingAddressWithFlag(@NonNull TorvolioAddress address, boolean fromClaim) {
        TorvolioAddress currentBillingAddress = cart.getValue().getBillingAddress();

        if (currentBillingAddress != null && AddressUtils.isSameAddress(currentBillingAddress, address)) {
            return;
        }

        if (RxUtils.isNotDisposed(billingAddressDisposable)) {
            return;
        }

        loading.setValue(true);

        billingAddressDisposable = cartApi.getCart(cartId, address.getId(), false, fromClaim)
            .compose(createCartTransformer())
            .doOnEvent(this::onBillingAddressWithFlagError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this.cart::setValue, errorSubject::setValue);
    }

    private void onBillingAddressWithFlagError(TorvolioCart result, Throwable throwable)
        throws Exception {
        loading.postValue(false);
    }

    /**
     * Same API call as updateBillingAddress, but it takes a raw id, skips the same-address check
     * and uses cartDisposable as its guard.
     */
    public void updateBillingById(final String id) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);
        cartDisposable = cartApi.getCartForUser(cartId, id, false)
            .compose(createCartTransformer())
            .doOnEvent(this::onBillingByIdError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart::setValue, errorSubject::setValue);
    }

    private void onBillingByIdError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * This overload sends only the address through updateAddressWithFlag with false and fromClaim,
     * with no award removal and no customer email step; addressChanged becomes true only on
     * success.
     */
    public void saveShippingAddress(final TorvolioAddressRequest addressRequest,
                                    final MutableLiveData<Boolean> addressChanged, boolean fromClaim) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);
        cartDisposable = cartApi.updateAddressWithFlag(cartId, addressRequest, false, fromClaim)
            .compose(createCartTransformer())
            .doOnEvent(this::onSaveShippingAddressError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart -> onSaveShippingAddressLoaded(addressChanged, cart), errorSubject::setValue);
    }

    private void onSaveShippingAddressError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onSaveShippingAddressLoaded(MutableLiveData addressChanged, TorvolioCart cart)
        throws Exception {
        this.cart.setValue(cart);
        addressChanged.setValue(true);
    }

    /**
     * Removes award codes, then applies the adjustment by id through updateCartByUser; on success
     * the cart is published and the cart store is cleared.
     */
    public void applyAdjustment(@NonNull final TorvolioAdjustment adjustment) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);
        cartDisposable = requestAwardCodeRemovals(cartId, cart.getValue())
            .flatMap(cart -> requestAdjustment(adjustment, cart))
            .compose(createCartTransformer())
            .doOnEvent(this::onAdjustmentError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(this::onAdjustmentApplied, errorSubject::setValue);
    }

    private SingleSource<TorvolioCart> requestAdjustment(TorvolioAdjustment adjustment,
                                                     TorvolioCart result) throws Exception {
        return cartApi.updateCartByUser(cartId, adjustment.getId());
    }

    private void onAdjustmentError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Store.clear() with no key drops every cached entry, unlike the keyed clear in
     * onAwardCodeAdded.
     */
    private void onAdjustmentApplied(TorvolioCart cart) throws Exception {
        this.cart.setValue(cart);
        cartStore.clear();
    }

    /**
     * The cartId parameter shadows the field, so the call targets whatever cart the caller passes.
     * With no createCartTransformer, API failures here never raise serviceError.
     */
    public void addAwardCode(String cartId, String code) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);

        AddAwardcodeRequest request = new AddAwardcodeRequest(code);

        cartDisposable = cartApi.addAwardcode(cartId, request)
            .doOnEvent(this::onAddAwardCodeError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart -> onAwardCodeAdded(code, cart), errorSubject::setValue);
    }

    private void onAddAwardCodeError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Clears only the store entry keyed by the access token, or by the value getAccessTokenOrEmpty
     * returns without one, then records the analytics event with the new cart and code.
     */
    private void onAwardCodeAdded(String code, TorvolioCart cart) throws Exception {
        this.cart.setValue(cart);
        cartStore.clear(this.userSession.getAccessTokenOrEmpty());
        AnalyticsEventsKt.trackAddAward(cart, code);
    }

    /**
     * Removes the single given adjustment by its code without checking its type, then publishes
     * the cart, clears the whole store and records the removal.
     */
    public void removeAwardCode(@NonNull final TorvolioAdjustment adjustment) {
        if (RxUtils.isNotDisposed(cartDisposable)) {
            return;
        }

        loading.setValue(true);

        RemoveAwardcodeRequest request = new RemoveAwardcodeRequest(adjustment.getCode());

        cartDisposable = cartApi.removeAwardcode(cartId, request)
            .compose(createCartTransformer())
            .doOnEvent(this::onRemoveAwardCodeError)
            .compose(SingleSchedulers.AppSchedulers.getTransformer())
            .subscribe(cart -> onAwardCodeRemoved(adjustment, cart), errorSubject::setValue);
    }

    private void onRemoveAwardCodeError(TorvolioCart result, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onAwardCodeRemoved(TorvolioAdjustment adjustment, TorvolioCart cart) throws Exception {
        this.cart.setValue(cart);
        cartStore.clear();
        AnalyticsEventsKt.trackRemoveAward(cart, adjustment);
    }

    /**
     * Null-safe: false for no cart, no shipments, or no address on the first shipment.
     */
    public boolean hasShippingAddress() {
        TorvolioCart currentCart = cart.getValue();
        return currentCart != null && !currentCart.getShipments().isEmpty()
            && currentCart.getShipments().get(0).getShippingAddress() != null;
    }

    /**
     * Precondition: a loaded cart with at least one shipment, since nothing here checks for
     * either; it reads the first shipment's address twice.
     */
    public boolean isShippingAddressValid() {
        return cart.getValue()
            .getShipments()
            .get(0)
            .getShippingAddress() != null
            && cart.getValue()
            .getShipments()
            .get(0)
            .getShippingAddress()
            .isValid();
    }

    public boolean hasShippingOption() {
        TorvolioCart currentCart = cart.getValue();
        return currentCart != null && !currentCart.getShipments().isEmpty()
            && currentCart.getShipments().get(0).getShippingOption() != null;
    }

    public boolean hasBillingAddress() {
        TorvolioCart currentCart = cart.getValue();
        return currentCart != null && currentCart.getBillingAddress() != null;
    }

    /**
     * Only a null cart is guarded; the payment-method list itself is assumed non-null.
     */
    public boolean hasPaymentMethods() {
        TorvolioCart currentCart = cart.getValue();
        return currentCart != null && !currentCart.getPaymentMethods().isEmpty();
    }

    /**
     * A field that was never set reads as null and counts as false.
     */
    public boolean isCardTokenized() {
        return cardTokenized.getValue() != null && cardTokenized.getValue();
    }

    /**
     * The boxed total is unboxed for the comparison: a total of 0.0 or -0.0 gives true, while a
     * null total or a null cart gives false.
     */
    public boolean isTotalZero() {
        TorvolioCart currentCart = cart.getValue();
        return currentCart != null && currentCart.getTotal() != null && currentCart.getTotal() == 0;
    }

    /**
     * A missing cart or total gives 0, and submitTokenizedPayment then sends that amount.
     */
    public double getTotal() {
        TorvolioCart currentCart = cart.getValue();
        return currentCart != null && currentCart.getTotal() != null ? currentCart.getTotal() : 0;
    }

    @Nullable
    public TorvolioAddress getShippingAddress2() {
        TorvolioCart currentCart = cart.getValue();

        return currentCart != null && !currentCart.getShipments().isEmpty() ?
            currentCart.getShipments().get(0).getShippingAddress() : null;
    }

    /**
     * Returns only the first payment method, or null when there is no cart or the list is empty.
     */
    @Nullable
    public TorvolioPaymentMethod getPaymentMethod() {
        TorvolioCart currentCart = cart.getValue();

        return currentCart != null && !currentCart.getPaymentMethods().isEmpty() ?
            currentCart.getPaymentMethods().get(0) : null;
    }

    /**
     * Precondition: a loaded cart with at least one shipment. For example, an address, an option
     * and a total of 0 give true even without billing; a total of 25.0 needs a billing address and
     * at least one payment method.
     */
    public boolean isReadyToPay() {
        TorvolioCart currentCart = cart.getValue();

        TorvolioShipment shipment = currentCart.getShipments().get(0);
        Double total = currentCart.getTotal();

        return shipment.getShippingAddress() != null &&
               shipment.getShippingOption() != null &&
               total != null &&
               ((currentCart.getBillingAddress() != null && !currentCart.getPaymentMethods().isEmpty())
                || total == 0);
    }

    /**
     * shipments.get(0) runs before the branch, so even the isPayPal path needs a shipment. That
     * path skips the address and option checks, and promotionsReady can replace a payment method.
     * For example, with isPayPal false, address and option set, a total of 10, billing set, no
     * methods and promotionsReady true, the result is true.
     */
    public boolean isReadyToPlaceOrder(boolean isPayPal, boolean promotionsReady) {
        TorvolioCart currentCart = cart.getValue();

        List<TorvolioShipment> shipments = currentCart.getShipments();
        TorvolioShipment shipment = shipments.get(0);
        Double total = currentCart.getTotal();

        if (isPayPal) {
            return total != null &&
                   ((currentCart.getBillingAddress() != null && (!currentCart.getPaymentMethods().isEmpty() || promotionsReady))
                    || total.doubleValue() == 0);
        }

        return shipment.getShippingAddress() != null &&
               shipment.getShippingOption() != null &&
               total != null &&
               ((currentCart.getBillingAddress() != null && (!currentCart.getPaymentMethods().isEmpty() || promotionsReady))
                || total.doubleValue() == 0);
    }

    /**
     * Follows the cart: true whenever the current cart has what isReadyToPay needs.
     */
    public LiveData<Boolean> canCheckout() {
        // Each call builds a new mapped LiveData that computes only while observed; isReadyToPay
        // reads cart.getValue(), which during the map callback is the value being dispatched, and
        // the empty-shipments check keeps its get(0) from running on a cart without shipments.
        return Transformations.map(cart, current -> current != null && !current.getShipments().isEmpty()
            && isReadyToPay());
    }

    /**
     * A payment is pending while the cart still has an amount to pay and no payment method.
     */
    public boolean isPaymentPending() {
        // A null total makes isTotalZero false, so a cart with no total and no payment methods
        // counts as pending.
        TorvolioCart currentCart = cart.getValue();

        return currentCart != null && !isTotalZero() && currentCart.getPaymentMethods().isEmpty();
    }

    /**
     * klarnaResult receives true once a cart arrives with the pending payment settled.
     */
    public void registerKlarnaResult(final MutableLiveData<Boolean> klarnaResult) {
        // observeForever must run on the main thread and delivers the current value at once, so if
        // the cart is already settled the given live data becomes true immediately. The observer
        // removes itself before signalling, so it fires only once and otherwise stays registered
        // until a settled cart arrives.
        cart.observeForever(new Observer<TorvolioCart>() {
            @Override
            public void onChanged(TorvolioCart current) {
                if (current != null && !isPaymentPending()) {
                    cart.removeObserver(this);
                    klarnaResult.setValue(true);
                }
            }
        });
    }

    /**
     * dismissEvent receives true once no cart request is loading.
     */
    public void observeDismissEvent(final MutableLiveData<Boolean> dismissEvent) {
        // Like registerKlarnaResult, it fires at most once and removes itself first; a false or
        // null loading value counts as not loading.
        loading.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (!Boolean.TRUE.equals(isLoading)) {
                    loading.removeObserver(this);
                    dismissEvent.setValue(true);
                }
            }
        });
    }

    /**
     * Precondition: a loaded cart with at least one shipment; both the first shipment's address
     * and the billing address must be present and valid for checkout.
     */
    public boolean isReadyForCheckout() {
        TorvolioCart currentCart = cart.getValue();

        TorvolioShipment shipment = currentCart.getShipments().get(0);

        return shipment.getShippingAddress() != null &&
               shipment.getShippingAddress().isValidForCheckout()&&
               currentCart.getBillingAddress() != null &&
               currentCart.getBillingAddress().isValidForCheckout();
    }

    /*
     * Helper methods
     */

    private SingleSource withErrorHandling(Single<TorvolioCart> chain) {
        // Only adds a side effect, so the error still propagates to the subscriber after
        // handleApiError runs.
        return chain
            .doOnError(this::handleApiError);
    }

    private <E> SingleTransformer<E, E> createCartTransformer() {
        // The cast is unchecked and erased at runtime, so this transformer also works on the nonce
        // chain in requestCardNonceAndToken, because handleApiError looks only at the throwable.
        return chain -> withErrorHandling((Single<TorvolioCart>) chain);
    }

    /**
     * Only ApiException is inspected. A code of 500 raises serviceError; otherwise the nested
     * error code is checked against the three listed values. For example, code 400 with nested
     * code 13002 raises it, and any other nested code does nothing.
     */
    private void handleApiError(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (exception.getCode() == 500) {
                serviceError.postValue(true);
            }
            else {
                switch (exception.getError().getCode()) {
                    case 12000:
                    case 13002:
                    case 13025:
                        serviceError.postValue(true);
                        break;
                }
            }
        }
    }

    /*
     * Chain helper methods
     */

    private Single<TorvolioCart> requestAwardCodeRemovals(String cartId,
                                                     TorvolioCart cart) {
        // Builds one sequential chain that removes every award-type adjustment. For example,
        // adjustments [award A, promo P, award B] give removeAwardcode(A) followed by
        // removeAwardcode(B), with P untouched. With no award adjustments or a null list, the
        // current cart is returned through Single.just and no request is made.
        awardUpdated.setValue(false);

        Single<TorvolioCart> chain = null;

        List<TorvolioAdjustment> adjustments = cart.getAdjustments();

        if (adjustments != null) {
            for (TorvolioAdjustment adjustment : adjustments) {
                // The type check is written so that an adjustment with a null type is skipped
                // rather than throwing.
                if (!AdjustmentType.AWARD.getType().equals(adjustment.getType())) {
                    continue;
                }

                final RemoveAwardcodeRequest removeRequest =
                    new RemoveAwardcodeRequest(adjustment.getCode());

                if (chain == null) {
                    chain = cartApi.removeAwardcode(cartId, removeRequest)
                        .doOnSuccess(this::onAwardRemovalStarted);
                }
                else {
                    // flatMap runs each later removal only after the previous one succeeds, so a
                    // failure stops the remaining removals; the intermediate carts are not used.
                    chain = chain.flatMap(cart1 -> requestAwardRemoval(cartId, removeRequest, cart1))
                        .doOnSuccess(this::onAwardRemovalFinished);
                }
            }
        }

        // When removals ran, the last removal's cart is what flows to the caller's next step.
        return chain != null ? chain : Single.just(cart);
    }

    /**
     * Runs after the first removal succeeds, while onAwardRemovalFinished runs after each later
     * one; both set the same flag.
     */
    private void onAwardRemovalStarted(TorvolioCart cart) throws Exception {
        awardUpdated.setValue(true);
    }

    private SingleSource<TorvolioCart> requestAwardRemoval(String cartId, RemoveAwardcodeRequest removeRequest,
                                                             TorvolioCart cart) throws Exception {
        return cartApi.removeAwardcode(cartId, removeRequest);
    }

    private void onAwardRemovalFinished(TorvolioCart cart) throws Exception {
        awardUpdated.setValue(true);
    }

    @NonNull
    private Single<Pair<EncryptedCreditCard, TokenizedCreditCard>>
        requestCardNonceAndToken(final String ccNumber, final String expirationDate) {
        // The nonce must arrive before the card can be encrypted or tokenized, so those requests
        // start only after this call succeeds.
        return cartApi.getNonce()
            .compose(createCartTransformer())
            .flatMap(nonce -> tokenizeCards(ccNumber, expirationDate, nonce));
    }

    private SingleSource<Pair<EncryptedCreditCard, TokenizedCreditCard>> tokenizeCards(String ccNumber,
                                                                          String expirationDate, UserNonce nonce) throws Exception {
        final CardTokenizationRequest request =
            new CardTokenizationRequest(ccNumber);
        final CardEncryptionRequest encryptionRequest =
            new CardEncryptionRequest(ccNumber, expirationDate);

        // zip starts both requests with the same nonce and waits for both; if either fails, the
        // whole step fails. The pair holds the encrypted card first and the token second, the
        // order submitTokenizedPayment reads.
        return Single.zip(userApi.encryptCard(nonce.getNonce(), encryptionRequest),
            userApi.tokenizeCard(nonce.getNonce(), request), Pair::create);
    }

    @NonNull
    private Single<TorvolioCart> submitTokenizedPayment(
        Pair<EncryptedCreditCard, TokenizedCreditCard> cardKeys, CardInfo cardInfo) {
        // The amount is getTotal() when this runs, so 0 if the cart or total is missing. The
        // security code comes from the encrypted card and the account token from the tokenized
        // card; every other field comes from cardInfo.
        final TokenizedPaymentRequest request = new TokenizedPaymentRequest(getTotal(),
            cardInfo.getType(),
            cardKeys.first.getEncryptedCardSecurityCode(),
            cardInfo.getNameOnCard(),
            cardInfo.getCardType(),
            cardInfo.getExpirationMonth(),
            cardInfo.getExpirationYear(),
            cardInfo.getNumber(),
            cardKeys.second.getAccountToken());

        return cartApi.submitTokenizedPayment(cartId, request, userSession.getAccessToken());
    }
}
