/*
 * Runs the checkout screen's network flows and publishes their results through LiveData. Each
 * action (placeOrder, placeOrderWithPayment, placeOrderForCustomer, startKlarnaPayment,
 * checkoutWithKlarna) builds one RxJava Single chain and stores it in the shared disposable. It
 * raises loading at the start and lowers it again on success or error. A placed order clears the
 * session cache, both stores and the customer session, then goes to orderData and the analytics
 * calls. The two payment flows clear only the cart store and publish the returned cart. Cart
 * contents are read from checkoutState, and several getters just forward customerManager's
 * LiveData.
 */
package com.torvolio.android.checkout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.analytics.CartAnalytics;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.requests.KlarnaPaymentRequest;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.payment.CartPaymentChainer;
import com.torvolio.android.checkout.payment.CheckoutOrderPlacer;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.requests.CustomerInformationRequest;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class CheckoutViewModel extends ViewModel {

    private final MutableLiveData<TorvolioOrder> orderData = new MutableLiveData<>();
    private final MutableLiveData<TorvolioCart> cartData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> paymentRequired = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorData = new MutableLiveData<>();
    /**
     * The same instance is returned by getKlarnaResult and handed to checkoutState in onErrorCode.
     * This class never sets a value on it itself.
     */
    private final SingleLiveEvent<Boolean> klarnaResult = new SingleLiveEvent<>();

    private final Store<Basket, String> basketStore;
    private final Store<TorvolioCart, String> cartStore;
    /**
     * Fixed at construction and passed as the first argument to every order, customer and payment
     * request below.
     */
    private final String userToken;
    private final CheckoutOrderPlacer orderRepository;
    private final CartPaymentChainer klarnaRepository;
    private final SessionTokenStore cartCache;
    private final UserDataStore userSession;
    private final com.torvolio.android.checkout.payment.CheckoutViewModel checkoutState;
    private final CartViewModel customerManager;
    private final TorvolioApi apiService;
    /**
     * One slot shared by all five flows, so at most one chain is held here at a time. Each flow
     * overwrites it when it starts.
     */
    private Disposable disposable;

    /**
     * Package-private and not final so CheckoutViewModel_MembersInjector can assign them after the
     * constructor. tracker must be set before any order succeeds, because trackOrder dereferences
     * it.
     */
    Converter<ResponseBody, ApiError> errorConverter;
    SyteSearchTracker tracker;

    CheckoutViewModel(Store<Basket, String> basketStore, Store<TorvolioCart, String> cartStore,
            String userToken, CheckoutOrderPlacer orderRepository,
            CartPaymentChainer klarnaRepository, SessionTokenStore cartCache,
            UserDataStore userSession, com.torvolio.android.checkout.payment.CheckoutViewModel checkoutState,
            CartViewModel customerManager, TorvolioApi apiService) {
        this.basketStore = basketStore;
        this.cartStore = cartStore;
        this.userToken = userToken;
        this.orderRepository = orderRepository;
        this.klarnaRepository = klarnaRepository;
        this.cartCache = cartCache;
        this.userSession = userSession;
        this.checkoutState = checkoutState;
        this.customerManager = customerManager;
        this.apiService = apiService;
    }

    @Override
    protected void onCleared() {
        // Passes the held chain to RxUtils.dispose before the base cleanup, so a request still in
        // flight is no longer observed once the view model is cleared.
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    LiveData<TorvolioOrder> getOrder() {
        return orderData;
    }

    LiveData<TorvolioCart> getCart() {
        return cartData;
    }

    /**
     * This getter and the next two return customerManager's LiveData directly. Observers therefore
     * see that object's state, not copies kept here.
     */
    LiveData<Loyalty> getLoyalty() {
        return customerManager.getLoyalty();
    }

    LiveData<CartViewModel.LoyaltyState> getPaymentMethod() {
        return customerManager.getLoyaltyState();
    }

    LiveData<Boolean> isPaymentRequired() {
        return paymentRequired;
    }

    LiveData<Boolean> isSignedIn() {
        return customerManager.isSignedIn();
    }

    LiveData<Throwable> getError() {
        return errorData;
    }

    LiveData<Boolean> isLoading() {
        return loading;
    }

    LiveData<Boolean> canCheckout() {
        return checkoutState.canCheckout();
    }

    LiveData<Boolean> getKlarnaResult() {
        return klarnaResult;
    }

    void placeOrder(String customerId) {
        // Starts a new chain only when RxUtils.isNotDisposed(disposable) returns false. While it
        // returns true, a repeated tap does nothing, and no error or loading change is emitted.
        if (!RxUtils.isNotDisposed(disposable)) {
            loading.postValue(true);

            // The cart is taken from checkoutState at the moment of the call. Later edits to that
            // LiveData do not affect this request.
            disposable = orderRepository.placeOrder(userToken, checkoutState.getCart().getValue(), customerId)
                    .doOnEvent((torvolioOrder, throwable) -> {
                        loading.postValue(false);
                    })
                    .compose(SingleSchedulers.singleIoMainTransformer())
                    .subscribe(order -> {
                        // Every cached cart and basket for the current user key is dropped before
                        // the order is published. Observers that react to orderData therefore find
                        // the old cart already gone.
                        cartCache.clear();
                        basketStore.clear(userSession.getUserKey());
                        cartStore.clear(userSession.getUserKey());
                        customerManager.clearSession();
                        customerManager.refresh();

                        // setValue delivers to active observers synchronously, so the screen sees
                        // the order before the purchase analytics and tracker calls below run.
                        orderData.setValue(order);
                        CartAnalytics.trackPurchase(order,
                                userSession.isAuthenticated());
                        trackOrder(order);
                    }, errorData::setValue);
        }
    }

    /**
     * Reports the placed order to the tracker, tagged with the summary screen's name.
     */
    private void trackOrder(TorvolioOrder order) {
        tracker.searchOrder(order, CheckoutSummaryActivity.class.getSimpleName());
    }

    /**
     * Same flow as placeOrder, but it calls the six-argument placeOrder overload carrying the new
     * payment token, the save flag and the payment nonce.
     */
    void placeOrderWithPayment(String customerId, String newPaymentToken,
            boolean savePaymentMethod, String paymentNonce) {
        if (!RxUtils.isNotDisposed(disposable)) {
            loading.postValue(true);
            disposable = orderRepository
                    .placeOrder(userToken, checkoutState.getCart().getValue(), customerId,
                            newPaymentToken, savePaymentMethod, paymentNonce)
                    .doOnEvent((torvolioOrder, throwable) -> {
                        loading.postValue(false);
                    })
                    .compose(SingleSchedulers.singleIoMainTransformer())
                    .subscribe(order -> {
                        cartCache.clear();
                        basketStore.clear(userSession.getUserKey());
                        cartStore.clear(userSession.getUserKey());
                        customerManager.clearSession();
                        customerManager.refresh();

                        orderData.setValue(order);
                        CartAnalytics.trackPurchase(order,
                                userSession.isAuthenticated());
                        trackOrder(order);
                    }, errorData::setValue);
        }
    }

    void placeOrderForCustomer(String customerId, boolean savePaymentMethod,
            String customerEmail, String paymentNonce) {
        if (!RxUtils.isNotDisposed(disposable)) {
            loading.postValue(true);
            // Sends the customer email first. The cart returned by that call becomes the cart the
            // order is placed with.
            disposable = apiService.updateCustomerInformation(
                    userToken,
                    new CustomerInformationRequest(customerEmail),
                    false
            ).compose(SingleSchedulers.singleIoMainTransformer())
                    .flatMap((Function<TorvolioCart, Single<TorvolioOrder>>)
                            torvolioCart -> {
                                // Picks the overload. A null or empty customerId, for example "",
                                // uses the three-argument call with only the nonce. A non-empty id
                                // uses the six-argument call only when a billing first name
                                // exists, so with id "c1" and no first name, savePaymentMethod is
                                // ignored.
                                if (customerId == null || customerId.isEmpty()) {
                                    return orderRepository.placeOrder(
                                            userToken, torvolioCart, paymentNonce);
                                } else {
                                    // The first name comes from checkoutState's cart, not from
                                    // torvolioCart returned by the update call.
                                    String customerName = checkoutState.getCart()
                                            .getValue().getBillingAddress().getFirstName();

                                    if (customerName != null) {
                                        return orderRepository.placeOrder(userToken,
                                                torvolioCart, customerId, customerName,
                                                savePaymentMethod, paymentNonce);

                                    } else {
                                        return orderRepository.placeOrder(
                                                userToken, torvolioCart, paymentNonce);

                                    }
                                }
                            }
                    ).doOnEvent((torvolioOrder, throwable) -> {
                        // Placed after flatMap, so loading stays raised across both the customer
                        // update and the order request. It is lowered once when either of them
                        // ends.
                        loading.postValue(false);
                    })
                    .subscribe(order -> {
                        // Same post-order cleanup and reporting as placeOrder.
                        cartCache.clear();
                        basketStore.clear(userSession.getUserKey());
                        cartStore.clear(userSession.getUserKey());
                        customerManager.clearSession();
                        customerManager.refresh();

                        orderData.setValue(order);
                        CartAnalytics.trackPurchase(order,
                                userSession.isAuthenticated());

                        trackOrder(order);
                    }, errorData::setValue);
        }
    }

    void startKlarnaPayment() {
        if (!RxUtils.isNotDisposed(disposable)) {
            loading.postValue(true);
            // The cart emitted by chainPayments is ignored. The flatMap below reads
            // checkoutState's cart again when it runs, to get the total for the
            // submitKlarnaPayment request.
            disposable = klarnaRepository.chainPayments(userToken, checkoutState.getCart().getValue())
                    .flatMap(
                            (Function<TorvolioCart, SingleSource<TorvolioCart>>) cart -> {
                                TorvolioCart tmpCart = checkoutState.getCart().getValue();
                                return apiService.submitKlarnaPayment(userToken,
                                        KlarnaPaymentRequest.create("KLARNA", tmpCart.getTotal()),
                                        userSession.getUserKey()
                                );
                            }
                    )
                    .doOnEvent((torvolioCart, throwable) -> {
                        loading.postValue(false);
                    })
                    .compose(SingleSchedulers.singleIoMainTransformer())
                    .subscribe(torvolioCart -> {
                        // Only the cart store is cleared here. The basket store, cartCache and
                        // customer session are kept, and the resulting cart goes to cartData
                        // instead of an order to orderData.
                        cartStore.clear(userSession.getUserKey());
                        cartData.postValue(torvolioCart);
                    }, errorData::setValue);
        }
    }

    void checkoutWithKlarna(String customerEmail) {
        if (!RxUtils.isNotDisposed(disposable)) {
            loading.postValue(true);
            // Three sequential requests: chainPayments, then the customer email update, then
            // submitKlarnaPayment. Each step waits for the previous one, and any failure skips the
            // rest and goes to errorData. The intermediate carts are discarded, and the total is
            // read from checkoutState's cart.
            disposable = klarnaRepository.chainPayments(userToken, checkoutState.getCart().getValue())
                    .flatMap((Function<TorvolioCart, SingleSource<TorvolioCart>>) cart ->
                            apiService.updateCustomerInformation(userToken,
                                    new CustomerInformationRequest(customerEmail), false))
                    .flatMap((Function<TorvolioCart, SingleSource<TorvolioCart>>) cart ->
                            apiService.submitKlarnaPayment(userToken,
                                    KlarnaPaymentRequest
                                            .create("KLARNA",
                                                    checkoutState.getCart().getValue().getTotal()),
                                    userSession.getUserKey()))
                    .doOnEvent((torvolioCart, throwable) -> {
                        loading.postValue(false);
                    })
                    .compose(SingleSchedulers.singleIoMainTransformer())
                    .subscribe(torvolioCart -> {
                        cartStore.clear(userSession.getUserKey());
                        cartData.postValue(torvolioCart);
                    }, errorData::setValue);
        }
    }

    void clearSession() {
        customerManager.clearSession();
    }

    /**
     * True when the order is paid with a saved card that still needs its CVV, so the screen asks
     * for it before placing the order.
     */
    boolean createCustomerInfoRequest(TorvolioCart cart, TorvolioPaymentObject payment) {
        return cart != null && payment != null && payment.getCreditCardToken() != null
                && payment.getEncryptedCVNValue() == null;
    }

    void updateCustomer(String customerId) {
        customerManager.updateCustomer(customerId);
    }

    /**
     * Only this single error code has an effect: it flags paymentRequired and registers
     * klarnaResult with checkoutState. Any other code is ignored.
     */
    void onErrorCode(int errorCode) {
        if (errorCode == 13050) {
            paymentRequired.setValue(true);
            checkoutState.registerKlarnaResult(klarnaResult);
        }
    }

    /**
     * Returns true when code is 0 and statusCode is positive, for example (0, 500). Otherwise it
     * returns the inverse of checkoutState.isPaymentPending(), so (13, 200) with a pending payment
     * gives false.
     */
    boolean shouldRetry(int code, int statusCode) {
        boolean isSaved;
        if (code == 0 && statusCode > 0) {
            isSaved = true;
        } else {
            isSaved = !checkoutState.isPaymentPending();
        }
        return isSaved;
    }
}
