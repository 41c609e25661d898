package com.torvolio.android.navigation.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Account screen state: login flags, whether unconfirmed wins exist, the unread notification
 * count, and events for wins and the selected product. Its subscriptions are released in
 * onCleared.
 */
public final class AccountViewModel extends ViewModel {
    private final MutableLiveData<Boolean> userAuthState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> nikeAuthState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasLaunches = new MutableLiveData<>();
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    private final UserDataStore accountApi;
    private final CartViewModel repository;
    private final NotificationRepository notificationDao;
    private final Store<List<ShortMyLaunchProduct>, BarCode> launchStore;

    private final SingleErrorLiveEvent refreshTrigger = new SingleErrorLiveEvent();
    private final SingleLiveEvent<Boolean> winsEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> winsState = new SingleLiveEvent<>();
    private final SingleLiveEvent<TorvolioProduct> selectedProduct = new SingleLiveEvent<>();

    private Disposable authSubscription;
    private Disposable launchesSubscription;
    private Disposable nikeSubscription;

    AccountViewModel(final UserDataStore accountApi,
                     final Store<List<ShortMyLaunchProduct>, BarCode> launchStore,
                     final CartViewModel repository,
                     final NotificationRepository notification) {
        this.repository = repository;
        this.launchStore = launchStore;
        this.accountApi = accountApi;
        this.notificationDao = notification;

        final AccountViewModel viewModel = this;

        // Observation starts in the constructor, so auth changes are seen for the whole life of
        // this view model.
        if (!RxUtils.isNotDisposed(this.authSubscription)) {
            this.authSubscription = accountApi.authState.compose(ObservableSchedulers.INSTANCE.getTransformer())
                    .subscribe(viewModel::onUserAuthChanged, AccountViewModel::logUserAuthError);
        }

        if (!RxUtils.isNotDisposed(this.nikeSubscription)) {
            this.nikeSubscription =
                    accountApi.guestState.compose(ObservableSchedulers.INSTANCE.getTransformer())
                            .subscribe(nikeAuthState::setValue, AccountViewModel::logNikeAuthError);
        }
    }

    /**
     * Every auth change is published. Only a logged-in state loads wins. Logging out leaves the
     * last hasLaunches value in place.
     */
    private void onUserAuthChanged(final Boolean loggedIn) throws Exception {
        userAuthState.setValue(loggedIn);
        if (loggedIn) {
            loadWins();
        }
    }

    /**
     * Errors are only logged. userAuthState keeps whatever it last held.
     */
    private static void logUserAuthError(final Throwable it) throws Exception {
        timber.log.Timber.e(it, "Error getting user auth state.");
    }

    private static void logNikeAuthError(final Throwable it) throws Exception {
        timber.log.Timber.e(it, "Error getting nike auth state.");
    }

    LiveData<Loyalty> getLoyalty() {
        return repository.loyaltyLiveData();
    }

    /**
     * Reads back the same flag map that saveAuthToken writes.
     */
    HashMap<String, Boolean> getAuthStates() {
        return accountApi.getFeatureFlags();
    }

    LiveData<Boolean> getWinsEvent() {
        return winsEvent;
    }

    LiveData<Boolean> getNikeAuthLive() {
        return repository.getListLoading();
    }

    LiveData<Boolean> getWinsState() {
        return winsState;
    }

    LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    LiveData<TorvolioProduct> getSelectedProduct() {
        return selectedProduct;
    }

    LiveData<TorvolioStore> getStore() {
        return repository.storeLiveData();
    }

    /**
     * The JSON is stored through setFeatureFlags, not as a token. getAuthStates returns the
     * resulting flags.
     */
    void saveAuthToken(final String json) {
        accountApi.setFeatureFlags(json);
    }

    @Override
    protected void onCleared() {
        // All three subscriptions are disposed before super, so none of them posts into this model
        // after clearing.
        RxUtils.disposeAll(authSubscription, launchesSubscription, nikeSubscription);
        super.onCleared();
    }

    LiveData<Boolean> getUserAuthState() {
        return userAuthState;
    }

    LiveData<Boolean> getNikeAuthState() {
        return nikeAuthState;
    }

    LiveData<Boolean> getHasLaunches() {
        return hasLaunches;
    }

    /**
     * Disposing the previous load first keeps an older response from overwriting hasLaunches after
     * a newer login.
     */
    private void loadWins() {
        RxUtils.dispose(launchesSubscription);

        final AccountViewModel viewModel = this;

        // Keyed by the current access token, so each user's wins are cached under a separate
        // BarCode.
        launchesSubscription = launchStore
                .get(new BarCode("wins", accountApi.getAccessTokenOrEmpty()))
                .flatMapObservable(viewModel::filterConfirmedWins)
                .compose(ObservableSchedulers.INSTANCE.getTransformer())
                .subscribe(viewModel::handleWins, AccountViewModel::logWinsError);
    }

    /**
     * Posts true only if at least one unconfirmed win survives the filter. An empty list posts
     * false.
     */
    private void handleWins(final List<ShortMyLaunchProduct> launches) throws Exception {
        hasLaunches.setValue(!launches.isEmpty());
    }

    private static void logWinsError(final Throwable it) throws Exception {
        timber.log.Timber.e(it, "error getting my launches for user");
    }

    // Keeps only the wins the user has not confirmed yet.
    private Observable<List<ShortMyLaunchProduct>> filterConfirmedWins(final List<ShortMyLaunchProduct> list) {
        return Observable.fromIterable(list)
                .filter(AccountViewModel::isUnconfirmedWin)
                .toList()
                .toObservable();
    }

    /**
     * Compared with ==, so a product with a null win state does not match and is dropped.
     */
    private static boolean isUnconfirmedWin(final ShortMyLaunchProduct it) throws Exception {
        return it.getWinState() == RaffleTimelineUserStatus.UNCONFIRMED;
    }

    /**
     * The repository does the filtering and reports through winsEvent and refreshTrigger.
     */
    void updateFilter(final String value) {
        repository.addProduct(winsEvent, refreshTrigger, value);
    }

    /**
     * Unlike loadWins, the token comes from the caller rather than from accountApi.
     */
    void fetchWins(final String accessToken) {
        repository.loadProduct(accessToken, winsState, selectedProduct, refreshTrigger);
    }

    public LiveData<List<WishListItem>> getWishList() {
        return repository.wishListLiveData();
    }

    /**
     * Results go to unreadCount. On error the message is only logged and the previous count stays.
     */
    void loadUnreadCount() {
        final AccountViewModel viewModel = this;

        notificationDao.getCount()
                .compose(ObservableSchedulers.INSTANCE.getTransformer())
                .subscribe(viewModel::onUnreadCountLoaded, AccountViewModel::logUnreadCountError);
    }

    private void onUnreadCountLoaded(final Integer count) throws Exception {
        unreadCount.setValue(count);
    }

    private static void logUnreadCountError(final Throwable it) throws Exception {
        timber.log.Timber.e(it, "error getting unread notification count");
    }

    void refreshWins() {
        repository.refresh(refreshTrigger);
    }
}
