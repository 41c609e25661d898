/*
 * Holds pickup cart state for its screen. Item lists, the selected store and cart loading come
 * from the CartViewModel repository, while the loading flag, errors and the placed order live
 * here. The constructor subscribes to two session streams: any auth change clears and refetches
 * items, and a signed-out state clears them. Fetch and update calls pass loadingState and
 * errorEvent so the repository reports into them; placeReservation calls the API directly and
 * publishes the order or error. onCleared disposes all three subscriptions.
 */
package com.torvolio.android.navigation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.bropis.TorvolioReservationOrder;
import com.torvolio.android.api.entities.bropis.RopisCrudRequest;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class PickupViewModel extends ViewModel {
    private final TorvolioApi reservationRepository;
    private final CartViewModel accountRepository;
    /**
     * Error channel filled by repository calls and by reservation failures.
     */
    private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();
    /**
     * Written by repository fetches and by placeReservation; exposed through getAuthStateLiveData.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<TorvolioReservationOrder> orderResult = new MutableLiveData<>();
    private Disposable authDisposable;
    private Disposable clearBagDisposable;
    private Disposable orderDisposable;

    public PickupViewModel(UserDataStore userDataStore,
            SessionTokenStore sessionTokenStore,
            CartViewModel accountRepository,
            TorvolioApi reservationRepository) {

        this.reservationRepository = reservationRepository;
        this.accountRepository = accountRepository;

        // Both subscriptions use the auth scheduler transformer; each error handler only logs.
        if (!RxUtils.isNotDisposed(authDisposable)) {
            // Every auth emission, logged in or out, clears the items and refetches with the
            // access token current at that moment.
            authDisposable = userDataStore.authState
                    .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                    .subscribe(isLoggedIn -> PickupViewModel.this
                                    .onAuthStateChanged(accountRepository, userDataStore, isLoggedIn),
                            PickupViewModel::logAuthError);
        }
        if (!RxUtils.isNotDisposed(clearBagDisposable)) {
            // Only false values pass isSignedOut, so this stream clears items on sign-out and
            // ignores sign-in.
            clearBagDisposable = sessionTokenStore.loggedInState
                    .filter(PickupViewModel::isSignedOut)
                    .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                    .subscribe(isLoggedOut -> PickupViewModel.this
                                    .onClearBagStateChanged(accountRepository, isLoggedOut),
                            PickupViewModel::logClearBagError);
        }
    }

    private void onAuthStateChanged(CartViewModel cartViewModel,
            UserDataStore userDataStore,
            Boolean isLoggedIn) throws Exception {
        cartViewModel.clearRopisItems();
        cartViewModel.fetchRopisItems(loadingState, userDataStore.getAccessToken(), errorEvent);
    }

    private static void logAuthError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error getting user auth state.");
    }

    private static boolean isSignedOut(Boolean isLoggedIn) throws Exception {
        return !isLoggedIn;
    }

    private void onClearBagStateChanged(CartViewModel cartViewModel,
            Boolean isLoggedOut) throws Exception {
        cartViewModel.clearRopisItems();
    }

    private static void logClearBagError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error getting clear bag state.");
    }

    @Override
    protected void onCleared() {
        // Disposes both session subscriptions and any reservation still in flight before the
        // ViewModel is cleared.
        RxUtils.disposeAll(authDisposable, clearBagDisposable);
        RxUtils.dispose(orderDisposable);
        super.onCleared();
    }

    LiveData<TorvolioStore> getStoreLiveData() {
        return this.accountRepository.getSelectedStore();
    }

    LiveData<Throwable> getErrorLiveData() {
        return errorEvent;
    }

    /**
     * Returns the local loading flag; getLoadingLiveData returns the repository's own cart-loading
     * value instead.
     */
    LiveData<Boolean> getAuthStateLiveData() {
        return loadingState;
    }

    LiveData<List<RopisItem>> getRopisItemsLiveData() {
        return this.accountRepository.getRopisItems();
    }

    LiveData<TorvolioReservationOrder> getOrderLiveData() {
        return orderResult;
    }

    void fetchCart(String accessToken) {
        // These three calls share loadingState and errorEvent, so their progress and failures
        // appear in the same LiveData as the reservation.
        accountRepository.fetchRopisItems(loadingState, accessToken, errorEvent);
    }

    void fetchCartItem(String accessToken, String ropisId) {
        accountRepository.fetchRopisItemsByStore(loadingState, accessToken, ropisId, errorEvent);
    }

    void updateCartItem(String accessToken,
            String ropisId,
            RopisCrudRequest ropisCrudRequest) {
        accountRepository
                .updateRopisItemsForUser(loadingState, accessToken,
                        ropisId, ropisCrudRequest,
                        errorEvent);
    }

    void placeReservation(String accessToken, String storeId, String checkoutToken, boolean anonymous, boolean shouldCancel) {
        // Only one reservation runs at a time. While the previous subscription is live, further
        // calls are ignored, not queued.
        if (!RxUtils.isNotDisposed(orderDisposable)) {
            // setValue requires the main thread, so placeReservation must be called from it;
            // onReservationResult clears the flag.
            loadingState.setValue(true);
            orderDisposable = reservationRepository.createReservation(accessToken, storeId, checkoutToken, anonymous, shouldCancel)
                    .doOnEvent((order, e1) -> PickupViewModel.this.onReservationResult(order, e1))
                    .compose(SingleSchedulers.AppSchedulers.getTransformer())
                    .subscribe(orderResult::setValue, errorEvent::setValue);
        }
    }

    /**
     * Both arguments are ignored; only the loading flag changes.
     */
    private void onReservationResult(TorvolioReservationOrder order, Throwable e1) throws Exception {
        loadingState.postValue(false);
    }

    LiveData<Boolean> getLoadingLiveData() {
        return this.accountRepository.getCartLoading();
    }
}
