/*
 * Runs the logout workflow for the settings screen. logout lets only one API request run at a time
 * and turns loading on and off around it. On success it wipes the session, user data, token,
 * cached cart state and notification store, then reports success. Results leave through three
 * lazily created LiveData objects, so getLoading and getLogoutSuccess must have been called before
 * logout, because logout and logoutUser write those fields directly. The subscription is kept so
 * onCleared can dispose it.
 */
package com.torvolio.android.navigation.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.Success;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

public final class AccountSettingsViewModel extends ViewModel {

    private final CartViewModel userSession;
    private final SessionManager cartRepository;
    private final UserDataStore preferences;
    private final SessionTokenStore wishlistRepository;
    private final NotificationRepository database;

    private Disposable logoutDisposable;
    private final TorvolioApi accountApi;
    private MutableLiveData<Boolean> logoutSuccess;
    private MutableLiveData<Throwable> error;
    private MutableLiveData<Boolean> loading;

    AccountSettingsViewModel(TorvolioApi accountApi,
                             SessionManager cartRepository,
                             UserDataStore preferences,
                             SessionTokenStore wishlistRepository,
                             CartViewModel userSession,
                             NotificationRepository database) {

        this.accountApi = accountApi;
        this.userSession = userSession;
        this.cartRepository = cartRepository;
        this.preferences = preferences;
        this.wishlistRepository = wishlistRepository;
        this.database = database;
    }

    @Override
    protected void onCleared() {
        // Disposing here stops the logout callbacks from writing to LiveData once the owning scope
        // has ended.
        RxUtils.dispose(logoutDisposable);
        super.onCleared();
    }

    /**
     * Each getter creates its LiveData on the first call and returns that same instance afterward,
     * so every observer shares one stream.
     */
    LiveData<Boolean> getLogoutSuccess() {
        if (logoutSuccess == null) {
            logoutSuccess = new MutableLiveData<>();
        }
        return logoutSuccess;
    }

    LiveData<Throwable> getError() {
        if (error == null) {
            error = new MutableLiveData<>();
        }
        return error;
    }

    LiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    void logout() {
        // A logout request is already running.
        if (RxUtils.isNotDisposed(logoutDisposable)) {
            return;
        }
        // Loading goes on before subscribing; doOnEvent turns it off on either outcome, before the
        // success or error consumer runs.
        loading.setValue(true);
        // Storing the Disposable lets the guard above skip a second tap while a request is
        // pending, and lets onCleared cancel it.
        logoutDisposable = accountApi.logout()
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .doOnEvent((success, error) -> onLogoutComplete(success, error))
                .subscribe(success -> onLogoutSuccess(success), error -> onLogoutError(error));
    }

    private void onLogoutComplete(Success success, Throwable error) throws Exception {
        loading.setValue(false);
    }

    private void onLogoutSuccess(Success success) throws Exception {
        // Local data is cleared only after the server accepts the logout; an error leaves every
        // stored session value untouched.
        logoutUser();
        userSession.refreshCart();
    }

    private void onLogoutError(Throwable error) throws Exception {
        // The Throwable is passed on unchanged, and the screen turns it into text.
        this.error.setValue(error);
    }

    /**
     * Package-private and callable on its own, it performs the local sign-out with no network
     * request but still needs logoutSuccess to exist.
     */
    void logoutUser() {
        cartRepository.clearSession();
        preferences.clearUserData();
        wishlistRepository.clearToken();
        userSession.clearCart();
        userSession.clearSession();
        userSession.clearLaunches();
        userSession.clearFavorites();
        userSession.clearRewards();
        userSession.clearOrders();
        // setValue notifies active observers synchronously, so the screen's onSignedOut, including
        // its onBackPressed, runs before SdkInitializer.logOut and database.clear below.
        Boolean loggedOut = true;
        this.logoutSuccess.setValue(loggedOut);
        userSession.setLoggedOut(loggedOut);
        SdkInitializer.logOut();
        database.clear();
    }

}
