/*
 * Exposes loyalty data, login state, errors and the session's guest flag to the rewards screen as
 * LiveData. The constructor subscribes to the session's auth stream, reloading loyalty through the
 * repository on each emission, and to its guest stream, posting each value into loadingData.
 * onCleared disposes both subscriptions. Errors from loads and refreshes reach the screen through
 * the one SingleErrorLiveEvent passed to the repository.
 */
package com.torvolio.android.rewards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.CartViewModel.LoyaltyState;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;

/**
 * <p>Supports computing UI information for the loyalty screen</p>
 */
public final class RewardsViewModel extends ViewModel {

    private final CartViewModel repository;
    /**
     * The same event is handed to loadLoyalty and fetchLoyalty and returned by getErrors, so one
     * observer sees errors from both paths.
     */
    private final SingleErrorLiveEvent disposables = new SingleErrorLiveEvent();
    private final UserDataStore session;
    private io.reactivex.disposables.Disposable authDisposable;
    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    private io.reactivex.disposables.Disposable dataDisposable;

    public RewardsViewModel(CartViewModel repository, UserDataStore session) {
        this.repository = repository;
        this.session = session;
        if (!RxUtils.isNotDisposed(authDisposable)) {
            authDisposable = session.authState
                    .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                    .subscribe(authenticated -> onAuthChanged(repository, authenticated),
                            error -> logAuthStateError(error));
        }
        if (!RxUtils.isNotDisposed(dataDisposable)) {
            dataDisposable = session.guestState
                    .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                    .subscribe(loadingData::postValue,
                            error -> logAuthError(error));
        }
    }

    private void onAuthChanged(CartViewModel repository, Boolean authenticated) throws Exception {
        // The authenticated value is not read. Each emission, true or false, triggers a loyalty
        // load.
        repository.loadLoyalty(disposables);
    }

    private static void logAuthStateError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error getting user auth state.");
    }

    private static void logAuthError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "error getting auth.");
    }

    @Override
    protected void onCleared() {
        // Disposing both subscriptions stops the session streams from calling into the repository
        // or loadingData after the ViewModel is cleared.
        RxUtils.disposeAll(authDisposable,
                dataDisposable);
        super.onCleared();
    }

    /**
     * The user's login state
     */
    LiveData<LoyaltyState> getLoginState() {
        // Returns the repository's own LiveData, so observers see its state directly.
        return repository.getLoyaltyState();
    }

    /**
     * The observable loyalty model
     *
     * @return the observable loyalty model
     */
    LiveData<Loyalty> getLoyalty() {
        return repository.getLoyalty();
    }

    /**
     * Errors raised while loading the loyalty data
     *
     * @return the observable errors
     */
    LiveData<Throwable> getErrors() {
        return disposables;
    }

    /**
     * Refreshes the data from the application repository
     */
    void refresh() {
        // Refresh uses fetchLoyalty, while auth changes use loadLoyalty, and both report failures
        // to the shared error event.
        repository.fetchLoyalty(disposables);
    }

    Boolean isSignedIn() {
        // The fragment passes this value to setRefreshEnabled when it binds the view.
        return session.isGuest();
    }

    /**
     * Values emitted by the session's guest state stream
     */
    LiveData<Boolean> getLoading() {
        // loadingData starts with no value, so observers get nothing until the guest stream first
        // emits.
        return loadingData;
    }
}
