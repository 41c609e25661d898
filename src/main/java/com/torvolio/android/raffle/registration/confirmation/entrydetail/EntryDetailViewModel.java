/*
 * Holds the state of a raffle entry screen as LiveData: loading, registered, the loaded launch
 * product and an error event. setRaffleId must be called before loadLaunchProduct or register,
 * because both throw while it is null. Each request is skipped while RxUtils.isNotDisposed reports
 * its stored Disposable as live. Otherwise the request goes through the shared scheduler
 * transformer, posts loading false when it ends, and routes its result or failure to the matching
 * LiveData. Both subscriptions are disposed in onCleared.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class EntryDetailViewModel extends ViewModel {
    private final TorvolioApi api;
    private final UserDataStore userManager;
    private final CartViewModel userInteractor;
    /**
     * Set true when a request starts and posted false from doOnEvent when it ends.
     */
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> registered;
    private final MutableLiveData<LaunchProduct> launchProduct;
    private final SingleErrorLiveEvent errorReporter;
    private String raffleId;
    /**
     * Kept so a repeat call is ignored while this request is live, and disposed in onCleared.
     */
    private Disposable registerDisposable;
    private Disposable launchDisposable;


    public EntryDetailViewModel(TorvolioApi api, UserDataStore userManager,
                                CartViewModel interactor) {
        super();
        this.api = api;
        this.userManager = userManager;
        this.userInteractor = interactor;
        this.loading = new MutableLiveData<>();
        this.registered = new MutableLiveData<>();
        this.launchProduct = new MutableLiveData<>();
        this.errorReporter = new SingleErrorLiveEvent();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getRegistered() {
        return registered;
    }

    public SingleErrorLiveEvent getErrorReporter() {
        return errorReporter;
    }

    public LiveData<LaunchProduct> getLaunchProduct() {
        return launchProduct;
    }

    public void setRaffleId(String raffleId) {
        this.raffleId = raffleId;
    }

    /**
     * Passes raffleId, the stored access token and upcomingLaunches unchanged to the API.
     */
    public void loadLaunchProduct(boolean upcomingLaunches) {
        if (!RxUtils.isNotDisposed(launchDisposable)) {
            if (this.raffleId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("raffleId");
            }

            loading.setValue(true);

            // doOnEvent sits before the transformer and uses postValue, which is valid from any
            // thread, while the subscribe callbacks use setValue.
            launchDisposable = api.getLaunchProduct(raffleId, userManager.getAccessTokenOrEmpty(), upcomingLaunches)
                    .doOnEvent((launchProduct, throwable) -> onLaunchProductError(EntryDetailViewModel.this, launchProduct, throwable))
                    .compose(SingleSchedulers.INSTANCE.singleIoMainTransformer())
                    .subscribe(value -> onLaunchProductLoaded(EntryDetailViewModel.this, value), throwable -> onLaunchFailed(EntryDetailViewModel.this, throwable));
        }
    }

    // Called when the request ends, successfully or not.
    private static void onLaunchProductError(EntryDetailViewModel viewModel, LaunchProduct launchProduct, Throwable throwable) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        viewModel.loading.postValue(false);
    }

    /**
     * Only publishes the product; resetting loading is left to onLaunchProductError.
     */
    private static void onLaunchProductLoaded(EntryDetailViewModel viewModel, LaunchProduct value) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(value, "value");

        viewModel.launchProduct.setValue(value);
    }

    private static void onLaunchFailed(EntryDetailViewModel viewModel, Throwable t) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(t, "t");

        viewModel.errorReporter.setValue(t);
    }

    /**
     * Sets loading before the raffleId check, unlike loadLaunchProduct. The call made is
     * api.removeRaffleEntry with the raffle id and access token, and its response body is only
     * used as a success signal.
     */
    public void register() {
        if (!RxUtils.isNotDisposed(registerDisposable)) {
            loading.setValue(true);

            if (this.raffleId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("raffleId");
            }

            registerDisposable = api.removeRaffleEntry(raffleId, userManager.getAccessTokenOrEmpty())
                    .doOnEvent((aeResponse, throwable) -> onRegisterError(EntryDetailViewModel.this, aeResponse, throwable))
                    .compose(SingleSchedulers.INSTANCE.singleIoMainTransformer())
                    .subscribe(value -> onRegisterSuccess(EntryDetailViewModel.this, value), t -> onRegisterFailed(EntryDetailViewModel.this, t));
        }
    }

    // Called when the request ends, successfully or not.
    private static void onRegisterError(EntryDetailViewModel viewModel, ResponseBody aeResponse, Throwable throwable) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        viewModel.loading.postValue(false);
    }

    /**
     * After the call succeeds, marks registered true and calls setDate(null) on the cart view
     * model.
     */
    private static void onRegisterSuccess(EntryDetailViewModel viewModel, ResponseBody aeResponse) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        viewModel.registered.setValue(true);
        viewModel.userInteractor.setDate(null);
    }

    private static void onRegisterFailed(EntryDetailViewModel viewModel, Throwable t) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        viewModel.errorReporter.setValue(t);
    }

    /**
     * Disposes both requests so their callbacks no longer reach the LiveData once the ViewModel is
     * cleared.
     */
    @Override
    protected void onCleared() {
        RxUtils.disposeAll(registerDisposable, launchDisposable);

        super.onCleared();
    }
}
