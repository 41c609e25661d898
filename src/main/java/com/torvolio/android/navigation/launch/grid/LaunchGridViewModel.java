/*
 * Fetches pages of past launch products from TorvolioApi and publishes the results, the loading
 * flags and any errors through LiveData. The first page is requested from the constructor, and
 * later pages come from loadPage with an offset. Both kinds of request share one disposable, so a
 * new request starts only when RxUtils.isNotDisposed is false for it, and onCleared disposes
 * whatever request is held.
 */
package com.torvolio.android.navigation.launch.grid;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.util.LinkedHashMap;

public final class LaunchGridViewModel extends ViewModel {
    private io.reactivex.disposables.Disposable disposable;
    private final MutableLiveData<LaunchProductSearch> pageSearch = new MutableLiveData<>();
    private final MutableLiveData<LaunchProductSearch> initialSearch = new MutableLiveData<>();
    private final MutableLiveData<Boolean> initialLoading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pageLoading = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();
    private final TorvolioApi productService;

    LaunchGridViewModel(TorvolioApi productService) {
        this.productService = productService;
        loadInitial();
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);

        super.onCleared();
    }

    LiveData<LaunchProductSearch> getInitialSearch() {
        return initialSearch;
    }
    LiveData<LaunchProductSearch> getPageSearch() {
        return pageSearch;
    }
    LiveData<Boolean> getInitialLoading() {
        return initialLoading;
    }
    LiveData<Boolean> getPageLoading() {
        return pageLoading;
    }
    LiveData<Throwable> getError() {
        return error;
    }

    void loadInitial() {
        // A call made while RxUtils.isNotDisposed returns true does nothing, so the request is
        // dropped rather than queued.
        if (!RxUtils.isNotDisposed(disposable)) {
            initialLoading.setValue(true);

            String start = Integer.toString(0);
            // The page size is 24, the same step the grid adds to its offset.
            String limit = Integer.toString(24);

            // The event hook runs on success and on error alike, so the loading flag is cleared
            // either way; a result goes to initialSearch and a failure goes to error.
            disposable =
                productService.searchLaunchProducts("past", start, limit, new LinkedHashMap<>(), false)
                        .doOnEvent(this::onInitialResult)
                        .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                        .subscribe((io.reactivex.functions.Consumer<LaunchProductSearch>) initialSearch::setValue, error::setValue);
        }
    }

    private void onInitialResult(LaunchProductSearch inialSearch, Throwable t) throws Exception {
        // postValue is used because this hook sits ahead of the scheduler transformer and may run
        // off the main thread.
        initialLoading.postValue(false);
    }

    void loadPage(int offset) {
        if (!RxUtils.isNotDisposed(disposable)) {
            pageLoading.setValue(true);

            // Example: loadPage(48) sends start "48" and limit "24".
            String start = Integer.toString(offset);
            String limit = Integer.toString(24);

            disposable =
                productService.searchLaunchProducts("past", start, limit, new LinkedHashMap<>(), false)
                        .doOnEvent(this::onPageResult)
                        .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                        .subscribe((io.reactivex.functions.Consumer<LaunchProductSearch>) pageSearch::setValue, error::setValue);
        }
    }

    private void onPageResult(LaunchProductSearch launchProductSearch, Throwable t) throws Exception {
        pageLoading.postValue(false);
    }
}
