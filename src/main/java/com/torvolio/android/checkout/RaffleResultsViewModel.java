/*
 * Holds the raffle checkout state for RaffleResultsActivity. It sends order and forfeit requests
 * as RxJava Singles and exposes LiveData the activity observes. Several getters pass through
 * LiveData owned by the shared CartViewModel or CheckoutViewModel. A placed order clears the
 * session token and the cached basket and cart, resets the shared cart state, then publishes the
 * order. A finished forfeit refreshes the cart and emits loadingState, which the activity treats
 * as a request to finish. Each request has its own Disposable and is skipped while RxUtils reports
 * the previous one as not disposed.
 */
package com.torvolio.android.checkout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.analytics.CartAnalytics;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.payment.CheckoutOrderPlacer;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class RaffleResultsViewModel extends ViewModel {
    /**
     * The basket and cart caches are cleared, keyed by the user's access token, after an order is
     * placed.
     */
    private final Store<Basket, String> basketStore;
    private final SessionTokenStore sessionTokenStore;
    private final Store<TorvolioCart, String> cartStore;
    private final Store<LaunchProduct, BarCode> launchProductStore;
    private final Store<List<ShortMyLaunchProduct>, BarCode> launchProductsStore;
    private final String cartId;
    /**
     * Public so the activity can observe its cart and errors and call it directly.
     */
    public final CheckoutViewModel checkoutViewModel;
    private final CartViewModel cartViewModel;
    private final TorvolioApi torvolioApi;
    public final UserDataStore userSession;
    private final CheckoutOrderPlacer orderPlacer;
    /**
     * Set to true after a forfeit completes; the activity finishes when it sees true.
     */
    private final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> forfeitState = new MutableLiveData<>();
    private final SingleErrorLiveEvent errorState = new SingleErrorLiveEvent();
    /**
     * Set only by onOrderPlaced, and it carries the order the activity opens.
     */
    private final MutableLiveData<TorvolioOrder> orderResult = new MutableLiveData<>();
    /**
     * True while an order is in flight; the activity ignores back presses during that time.
     */
    private final SingleLiveEvent<Boolean> orderLoading = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> productLoading = new SingleLiveEvent<>();
    /**
     * The constructor does not set this field, so it has to be assigned before an order completes,
     * because onOrderPlaced calls it.
     */
    SyteSearchTracker analytics;
    private Disposable orderSubscription;
    private Disposable cartSubscription;
    private Disposable productSubscription;

    RaffleResultsViewModel(TorvolioApi torvolioApi,
                           UserDataStore userSession,
                           CheckoutOrderPlacer orderPlacer,
                           CartViewModel viewModel,
                           Store<Basket, String> basketStore,
                           Store<TorvolioCart, String> cartStore,
                           Store<LaunchProduct, BarCode> launchProductStore,
                           Store<List<ShortMyLaunchProduct>, BarCode> launchProductsStore,
                           String cartId,
                           SessionTokenStore sessionTokenStore,
                           CheckoutViewModel checkoutViewModel) {
        this.torvolioApi = torvolioApi;
        this.userSession = userSession;
        this.orderPlacer = orderPlacer;
        this.checkoutViewModel = checkoutViewModel;
        this.cartViewModel = viewModel;
        this.basketStore = basketStore;
        this.cartStore = cartStore;
        this.cartId = cartId;
        this.sessionTokenStore = sessionTokenStore;
        this.launchProductStore = launchProductStore;
        this.launchProductsStore = launchProductsStore;
    }

    LiveData<TorvolioOrder> getOrderResult() {
        return orderResult;
    }

    LiveData<Loyalty> getLoyalty() {
        return cartViewModel.getLoyalty();
    }

    LiveData<CartViewModel.LoyaltyState> getCartStatus() {
        return cartViewModel.getLoyaltyState();
    }

    LiveData<Boolean> getForfeitResult() {
        return cartViewModel.getDismissEvent();
    }

    LiveData<Boolean> getOrderLoading() {
        return orderLoading;
    }

    LiveData<Boolean> getCartAvailable() {
        return checkoutViewModel.getAwardUpdated();
    }

    LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    LiveData<Boolean> getForfeitState() {
        return forfeitState;
    }

    public SingleErrorLiveEvent getErrorState() {
        return errorState;
    }

    /**
     * productSubscription guards this request, so a second confirm while RxUtils reports it as not
     * disposed does nothing. It sends the checkout's current cart value and the code, which is
     * null when no CVV was asked for.
     */
    void placeOrder(String code) {
        if (!RxUtils.isNotDisposed(productSubscription)) {
            orderLoading.postValue(true);
            // doOnEvent sits before the scheduler transformer, so its callback uses postValue,
            // which may be called from any thread.
            productSubscription = orderPlacer.placeOrder(cartId, checkoutViewModel.getCart().getValue(), code)
                    .doOnEvent(this::onPlaceOrderError)
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe(this::onOrderPlaced, errorState::setValue);
        }
    }

    /**
     * doOnEvent calls this on success and on error, so the order-loading flag returns to false
     * either way.
     */
    private void onPlaceOrderError(TorvolioOrder placedOrder, Throwable throwable) throws Exception {
        orderLoading.postValue(false);
    }

    /**
     * The token and caches are cleared and the shared bag and cart reset before orderResult is
     * set. The activity finishes as soon as it observes the order, so this order of steps matters.
     */
    private void onOrderPlaced(TorvolioOrder order) throws Exception {
        sessionTokenStore.clearToken();
        basketStore.clear(userSession.getAccessTokenOrEmpty());
        cartStore.clear(userSession.getAccessTokenOrEmpty());
        cartViewModel.refreshLoyalty();
        cartViewModel.clearBag();
        cartViewModel.clearCart();
        orderResult.setValue(order);
        CartAnalytics.trackPurchase(order, userSession.isAuthenticated());
        analytics.searchOrder(order, RaffleResultsActivity.class.getSimpleName());
    }

    @Override
    protected void onCleared() {
        // Disposes every request still running when the view model is cleared.
        RxUtils.disposeAll(orderSubscription, productSubscription, cartSubscription);
        super.onCleared();
    }

    void refreshCart() {
        cartViewModel.refresh();
    }

    /**
     * Guarded by orderSubscription the same way placeOrder is guarded by productSubscription.
     * forfeitState goes true at once and is bound to the activity's expanded state. The request
     * fetches the launch product's details with the user's access token.
     */
    void forfeitRaffle(String productId) {
        if (!RxUtils.isNotDisposed(orderSubscription)) {
            forfeitState.setValue(true);
            orderSubscription = torvolioApi.getLaunchProductDetails(productId, userSession.getAccessToken())
                    .doOnEvent(this::onForfeitError)
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe(this::onForfeitSuccess, errorState::setValue);
        }
    }

    /**
     * Like onPlaceOrderError, this runs on both success and error, so forfeitState always returns
     * to false.
     */
    private void onForfeitError(LaunchProduct product, Throwable throwable) throws Exception {
        forfeitState.postValue(false);
    }

    private void onForfeitSuccess(LaunchProduct product) throws Exception {
        refreshProducts();
    }

    void refreshLoyalty() {
        cartViewModel.refreshLoyalty();
    }

    /**
     * The shared cart is refreshed before loadingState fires, so the refresh starts before the
     * activity finishes.
     */
    private void refreshProducts() {
        cartViewModel.refresh();
        loadingState.setValue(true);

    }
}
