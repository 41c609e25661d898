/*
 * Backs the my-launches screen in three parts. It counts the user's unconfirmed wins from the
 * launches store. It loads one launch product by PLU from the API and works out from it the order
 * and whether checkout is enabled. It forwards auth changes and bag clearing to the cart
 * navigator. Results reach the UI through LiveData fields, and the launch load plus the navigator
 * calls share one error event. Each Rx stream is kept in its own Disposable so a reload can cancel
 * the previous one, and onCleared disposes them when the ViewModel is destroyed.
 */
package com.torvolio.android.mylaunches;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.RaffleOrder;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.orderdetails.RaffleUserStatusHelper;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.SingleSource;

import java.util.List;

public final class MyLaunchesViewModel extends ViewModel {

    /**
     * Cart helper that gets refreshed on auth changes, performs bag clearing, and supplies the
     * cart loading flag and both share labels.
     */
    private final CartViewModel navigator;
    private final TorvolioApi raffleApi;

    private final UserDataStore userRepository;
    private final Store<List<ShortMyLaunchProduct>, BarCode> launchesStore;

    /**
     * Count of launches whose win state is UNCONFIRMED, set again on every store emission in
     * loadWins.
     */
    private final MutableLiveData<Integer> winsCount = new MutableLiveData<>();
    private final MutableLiveData<LaunchProduct> launchProduct = new MutableLiveData<>();
    /**
     * Recomputed from every launch loaded by loadLaunch; true only when the status helper reports
     * the order both visible and confirmable.
     */
    private final MutableLiveData<Boolean> checkoutEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> launchLoading = new MutableLiveData<>();
    /**
     * Passed to the navigator by clearBag; the UI reads it through getClearBagState.
     */
    private final SingleLiveEvent<Boolean> clearBagState = new SingleLiveEvent<>();

    /**
     * Launch-load failures are set here directly, and the same instance is handed to every
     * navigator.refresh and addToBag call, so all those errors reach one observer.
     */
    private final SingleErrorLiveEvent errorSubject = new SingleErrorLiveEvent();

    private Disposable launchDisposable;
    private Disposable winsDisposable;
    private Disposable authDisposable;
    private Disposable clearBagDisposable;

    /**
     * Order from the last loaded launch's outcome; null before any launch loads or when that
     * launch has no outcome.
     */
    private RaffleOrder order;


    MyLaunchesViewModel(Store<List<ShortMyLaunchProduct>, BarCode> launchesStore,
                        UserDataStore userRepository,
                        CartViewModel navigator,
                        SessionTokenStore authRepository,
                        TorvolioApi raffleApi) {
        this.launchesStore = launchesStore;
        this.userRepository = userRepository;
        this.navigator = navigator;
        this.raffleApi = raffleApi;

        // Wins start loading at construction, before any view observes winsCount.
        loadWins();

        if (!RxUtils.isNotDisposed(authDisposable)) {
            // Every auth-state emission, logged in or not, triggers a cart refresh; the boolean
            // value is not inspected.
            authDisposable =
                    userRepository.authState
                            .compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
                            .subscribe(
                                    isLoggedIn -> {
                                        handleAuthState(navigator, isLoggedIn);
                                    },
                                    MyLaunchesViewModel::logAuthError
                            );
        }

        if (!RxUtils.isNotDisposed(clearBagDisposable)) {
            // The session store's logged-in flag is inverted first, so the value passed on is true
            // when signed out, yet the handler refreshes the cart for either value.
            clearBagDisposable =
                    authRepository.loggedInState
                            .map(MyLaunchesViewModel::isSignedOut)
                            .compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
                            .subscribe(
                                    isLoggedIn -> {
                                        handleClearBagState(navigator, isLoggedIn);
                                    },
                                    MyLaunchesViewModel::logClearBagError
                            );
        }
    }

    private void handleAuthState(CartViewModel navigator, Boolean isLoggedIn) throws Exception {
        navigator.refresh(errorSubject);
    }

    private static void logAuthError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error getting user auth state.");
    }

    private static boolean isSignedOut(Boolean isAuthenticated) throws Exception {
        return !isAuthenticated;
    }

    private void handleClearBagState(CartViewModel navigator, Boolean isLoggedIn) throws Exception {
        navigator.refresh(errorSubject);
    }

    private static void logClearBagError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error getting clear bag state.");
    }

    @Override
    protected void onCleared() {
        // Disposes all four subscriptions so none keeps writing to LiveData after the screen is
        // gone.
        RxUtils.disposeAll(launchDisposable, winsDisposable, clearBagDisposable);
        RxUtils.dispose(authDisposable);

        super.onCleared();
    }

    public LiveData<Integer> getWinsCount() {
        return winsCount;
    }

    public LiveData<LaunchProduct> getLaunchProduct() {
        return launchProduct;
    }

    public RaffleOrder getOrder() {
        return order;
    }

    public LiveData<Boolean> getClearBagState() {
        return clearBagState;
    }

    public LiveData<Boolean> getLaunchLoading() {
        return launchLoading;
    }

    /**
     * Loading state here comes from the cart navigator, not from the launch request, which has its
     * own flag in getLaunchLoading.
     */
    public LiveData<Boolean> getLoadingState() {
        return navigator.getCartLoading();
    }

    public LiveData<Boolean> getCheckoutEnabled() {
        return checkoutEnabled;
    }

    public LiveData<Throwable> getErrors() {
        return errorSubject;
    }

    public boolean isAuthenticated() {
        return userRepository.isAuthenticated();
    }

    /**
     * Both bag ids go to navigator.addToBag together with the clear-bag event and the shared error
     * sink.
     */
    public void clearBag(String bagOfflineId, String bagId) {
        navigator.addToBag(clearBagState, errorSubject, bagOfflineId, bagId);
    }

    void loadWins() {
        // Disposing first makes repeated calls leave only one stream feeding winsCount.
        RxUtils.dispose(winsDisposable);

        // The store key pairs the fixed path "wins" with the current access token, so each token
        // has its own cache entry, and getRefreshing emits again when that entry is refreshed.
        // Each emitted list becomes a count, e.g. three launches of which two are UNCONFIRMED give
        // 2. Errors are only logged, leaving winsCount at its last value.
        winsDisposable = launchesStore.getRefreshing(new BarCode("wins", userRepository.getAccessTokenOrEmpty()))
                .flatMapSingle(MyLaunchesViewModel::filterUnconfirmed)
                .map(Long::intValue)
                .compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
                .subscribe(winsCount::setValue, MyLaunchesViewModel::logWinsError);
    }

    // Counts the wins that still wait for confirmation.
    private static SingleSource<Long> filterUnconfirmed(List<ShortMyLaunchProduct> launches) throws Exception {

        // count yields a Single, which is why the caller uses flatMapSingle; an empty list gives
        // 0.
        return Observable.fromIterable(launches)
                .filter(MyLaunchesViewModel::isUnconfirmed)
                .count();
    }

    private static boolean isUnconfirmed(ShortMyLaunchProduct product) throws Exception {
        return product.getWinState() == RaffleTimelineUserStatus.UNCONFIRMED;
    }

    private static void logWinsError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "error getting my launches for user");
    }

    public void loadLaunch(String plu) {
        // Any in-flight launch request is cancelled first; a null plu then issues no request and
        // leaves launchLoading unchanged.
        RxUtils.dispose(launchDisposable);

        if (!RxUtils.isNotDisposed(launchDisposable) && plu != null) {
            launchLoading.setValue(true);

            // doOnEvent fires on success and on failure, so the loading flag is cleared either
            // way; it sits before the scheduler compose and may run off the main thread, hence
            // postValue there.
            launchDisposable =
                    raffleApi.getRaffleProduct(plu, userRepository.getAccessTokenOrEmpty())
                            .doOnEvent(this::onLaunchLoadFinished)
                            .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                            .subscribe(
                                    this::onLaunchReceived,
                                    errorSubject::setValue
                            );
        }
    }

    private void onLaunchLoadFinished(LaunchProduct product, Throwable error) throws Exception {
        launchLoading.postValue(false);
    }

    private void onLaunchReceived(LaunchProduct launch) {
        launchProduct.setValue(launch);

        // Taken from the outcome only, so getOrder is null for a launch that has a registration
        // but no outcome yet.
        order = launch.getOutcome() != null ? launch.getOutcome().getOrder() : null;

        RaffleUserStatusHelper helper =
                buildOrderDetails(launch.getRegistration(), launch.getOutcome());

        // The launch is published before this flag, so observers of launchProduct may briefly see
        // the previous checkoutEnabled value.
        checkoutEnabled.setValue(helper.isOrderVisible() && helper.isConfirmable());
    }

    private RaffleUserStatusHelper buildOrderDetails(RaffleRegistration launch, RaffleOutcome outcome) {

        // Once an outcome exists its status is used instead of the registration's; with no outcome
        // the registration must be non-null, or getStatus throws.
        RaffleTimelineUserStatus status =
                outcome == null ? launch.getStatus() : outcome.getStatus();

        return new RaffleUserStatusHelper(status);
    }

    /**
     * Both labels come from the navigator's share message and share title.
     */
    public String getWinsLabel() {
        return navigator.getShareMessage();
    }

    public String getLaunchesLabel() {
        return navigator.getShareTitle();
    }
}
