/*
 * Performs the login call and publishes its outcome to LoginActivityBase through LiveData: a
 * loading flag, errors and the signed-in user. On success it resets stored store and session data,
 * and reloads the cart, wish lists, loyalty and purchases through userStore. It also marks the
 * intro as shown and the user as logged in. It forwards user info fetches and preferred-store
 * loading and saving to userStore, and replaces locally stored content cards with those received
 * from Braze. preferences and sessionStore are not constructor arguments; LoginViewModelFactory
 * sets them right after construction.
 */
package com.torvolio.android.auth.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braze.models.cards.Card;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.db.mapper.NotificationUtilsKt;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.SingleSource;

import java.util.List;

/**
 * View model for {@link LoginActivityBase}.
 */

public final class LoginViewModel extends ViewModel {

    private final TorvolioApi apiService;
    UserDataStore preferences;
    CartViewModel sessionStore;
    private final CartViewModel userStore;
    private io.reactivex.disposables.Disposable loginDisposable;
    private MutableLiveData<User> userLiveData;
    private MutableLiveData<Throwable> errorLiveData;
    private MutableLiveData<Boolean> loadingLiveData;
    private final MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> syncLiveData = new MutableLiveData<>();
    private String tapSource;

    private final NotificationRepository contentCardStore;

    LoginViewModel(TorvolioApi apiService, CartViewModel userStore,
                   NotificationRepository contentCardStore) {

        this.apiService = apiService;
        this.userStore = userStore;
        this.contentCardStore = contentCardStore;
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(loginDisposable);
        super.onCleared();
    }

    public void setTapSource(String tapSource) {
        this.tapSource = tapSource;
    }

    /**
     * Retrieves the error messages.
     */
    LiveData<Throwable> getErrors() {
        if (errorLiveData == null) {
            errorLiveData = new MutableLiveData<>();
        }
        return errorLiveData;
    }

    /**
     * Retrieves the loading state which depends on the login status.
     */
    LiveData<Boolean> getLoading() {
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }
        return loadingLiveData;
    }

    /**
     * Retrieves the details for the logged in {@link User}.
     */
    LiveData<User> getUser() {
        if (userLiveData == null) {
            userLiveData = new MutableLiveData<>();
        }
        return userLiveData;
    }

    /**
     * A request starts only when no earlier one is still live, so repeated taps while waiting are
     * ignored. It posts to loadingLiveData and errorLiveData, which exist only after getLoading
     * and getErrors have run. postValue is used because doOnEvent sits before the scheduler
     * transformer, so these callbacks may run off the main thread.
     */
    void login(String email, String password) {
        // creates a call to login, on success of login loads user data
        if (!RxUtils.isNotDisposed(loginDisposable)) {
            loadingLiveData.postValue(true);
            loginDisposable = apiService.loginUser(new LoginUserRequest(email, password)).doOnEvent((user, e) -> onLoginFinished(user, e))
                    .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                    .subscribe((user) -> onLoginSuccess(user), errorLiveData::postValue);
        }
    }

    /**
     * This runs on both success and error, so the loading flag drops either way.
     */
    private void onLoginFinished(User user, Throwable throwable) throws Exception {
        loadingLiveData.postValue(false);
    }

    /**
     * This needs getUser to have run, so that userLiveData exists. setIntroShown(true) is what
     * later lets LoginActivityBase prefill the email and open the biometric prompt on resume.
     */
    private void onLoginSuccess(User user) throws Exception {
        // refresh the info
        preferences.clearStoreData();
        sessionStore.clearSession();
        userLiveData.postValue(user);
        userStore.reloadCart();
        userStore.loadWishLists();
        userStore.refreshLoyalty();
        userStore.reloadPurchases();

        preferences.setIntroShown(true);
        preferences.setLoggedIn(true);
        SdkInitializer.logIn(user, this.tapSource);
    }

    LiveData<UserInfo> getUserInfo() {
        return userInfoLiveData;
    }

    LiveData<TorvolioStore> getStores() {
        return userStore.getPreferredStore();
    }

    /**
     * Shares userInfoLiveData, loadingLiveData and syncLiveData with userStore; the activity's
     * getUserInfo observer watches the same userInfoLiveData instance.
     */
    void refreshData() {
        userStore.fetchUserWithOptions(userInfoLiveData, loadingLiveData, syncLiveData, true, true);
    }

    void setPreferredStoreId(String preferredStoreId) {
        userStore.loadPreferredStore(preferredStoreId);
    }

    void onStoreSelected(TorvolioStore store) {
        userStore.savePreferredStore(store);
        userStore.setStoreSelected(true);
    }

    /**
     * This is the session store's error event, not a login error; LoginActivityBase treats it as a
     * sync failure.
     */
    public SingleErrorLiveEvent getUserSettings() {
        return sessionStore.getErrorEvent();
    }

    public void updateUserInfo(UserInfo info) {
        preferences.saveUserPreferences(info);
    }

    public void syncContentCards(List<Card> cards) {
        // Clears all stored cards and then inserts the mapped ones, so the stored set is replaced
        // by the latest one. Errors are only logged.
        List mappedCards = NotificationUtilsKt.fromCards(cards);
        contentCardStore.clearAll()
                .flatMap(integer -> fetchCardsForSync(mappedCards, integer))
                .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                .subscribe(list -> logSyncSuccess(list), throwable -> timber.log.Timber.e(throwable));
    }

    /**
     * The deleted row count is ignored; it only orders the insert after the clear.
     */
    private SingleSource<List<Long>> fetchCardsForSync(List mappedCards, Integer rowsDeleted) throws Exception {
        return contentCardStore.insertAll(mappedCards);
    }

    private static void logSyncSuccess(List<Long> result) throws Exception {
        timber.log.Timber.i("Synced Braze content cards");
    }

}
