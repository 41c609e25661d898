/*
 * Fetches media tags from the API and publishes the result, any error and a loading flag through
 * LiveData for the gallery screen to observe. loadTags sets loading to true, subscribes to the
 * request through the shared scheduler transformer, and clears loading when the request ends
 * either way. The subscription is kept in a field that RxUtils checks before a new request and
 * disposes in onCleared.
 */
package com.torvolio.android.navigation.home.olapic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.olapic.OlapicTag;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.util.List;

import io.reactivex.disposables.Disposable;

public final class OlapicViewModel extends ViewModel {
    private final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<OlapicTag>> tagsLiveData = new MutableLiveData<>();

    private final TorvolioApi repository;
    private final UserDataStore service;
    private Disposable disposable;

    public OlapicViewModel(TorvolioApi repository, UserDataStore service) {
        this.repository = repository;
        this.service = service;
    }

    @Override protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    LiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    LiveData<Throwable> getError() {
        return errorLiveData;
    }

    public LiveData<List<OlapicTag>> getTags() {
        return tagsLiveData;
    }

    public void loadTags(String tagId) {
        if (!RxUtils.isNotDisposed(disposable)) {
            // setValue must run on the main thread, so loadTags must be called from it.
            loadingLiveData.setValue(true);

            // doOnEvent fires on both success and error, so loading is cleared in both cases.
            // postValue works from any thread, which matters because this callback sits ahead of
            // the scheduler transformer in the chain.
            disposable = repository.getOlapicTags(tagId)
                    .doOnEvent(this::onLoadError)
                    .compose(SingleSchedulers.INSTANCE.getTransformer())
                    .subscribe(tagsLiveData::setValue,
                            errorLiveData::setValue);
        }
    }

    /**
     * Receives either the list or the throwable, with the other null; neither is read.
     */
    private void onLoadError(List list, Throwable throwable) throws Exception {
        loadingLiveData.postValue(false);
    }
}
