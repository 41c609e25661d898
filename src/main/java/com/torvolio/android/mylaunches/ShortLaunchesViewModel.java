/*
 * Loads a list of short launch products for a search path from the store and exposes the list, a
 * loading flag and the last error as LiveData. Each loadLaunches call replaces the previous
 * subscription, and clearCache drops the store entry for the same path-and-token key. onCleared
 * disposes the active subscription.
 */
package com.torvolio.android.mylaunches;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.disposables.Disposable;
import io.reactivex.Notification;

import java.util.List;

public final class ShortLaunchesViewModel extends ViewModel {

    private final UserDataStore api;
    private final MutableLiveData<List<ShortMyLaunchProduct>> launches = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    private final Store<List<ShortMyLaunchProduct>, BarCode> store;

    private Disposable disposable;

    ShortLaunchesViewModel(Store<List<ShortMyLaunchProduct>, BarCode> store,
                           UserDataStore api) {
        this.store = store;
        this.api = api;
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);

        super.onCleared();
    }

    LiveData<List<ShortMyLaunchProduct>> getLaunches() {
        return launches;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Throwable> getError() {
        return error;
    }

    void loadLaunches(String searchPath) {
        // Set before the request and cleared by doOnEach on any notification, including error and
        // completion, so it drops after the first result of any kind.
        loading.setValue(true);

        RxUtils.dispose(disposable);

        // The key combines searchPath with the current access token; getRefreshing keeps the
        // subscription open and emits again when that key is refreshed.
        disposable = store.getRefreshing(new BarCode(searchPath, api.getAccessTokenOrEmpty()))
                .doOnEach((Notification<List<ShortMyLaunchProduct>> response) -> {
                    loading.postValue(false);
                })
                .compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
                .subscribe(launches::setValue, error::setValue);
    }

    /**
     * The key is built with the token at call time, so if the token changed since loading, a
     * different entry is cleared than the one loaded.
     */
    void clearCache(String searchPath) {
        store.clear(new BarCode(searchPath, api.getAccessTokenOrEmpty()));
    }
}
