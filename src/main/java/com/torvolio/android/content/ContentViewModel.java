/*
 * Loads one content detail from the API and exposes it as LiveData, together with a loading flag
 * and a one-shot error event for the view. loadContent starts a request only when none is in
 * flight and runs it through the IO-to-main scheduler transform. onCleared disposes the request.
 * The api field must be injected before loadContent runs, or getApi throws.
 */
package com.torvolio.android.content;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.contentlist.ContentDetail;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ContentViewModel extends ViewModel {
    public TorvolioApi api;

    public final TorvolioApi getApi() {
        TorvolioApi api = this.api;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
        }
        return api;
    }

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();

    public final SingleErrorLiveEvent getError() {
        return errorEvent;
    }

    private final MutableLiveData<ContentDetail> contentDetail = new MutableLiveData<>();

    public final LiveData<ContentDetail> getContentDetail() {
        return contentDetail;
    }

    private io.reactivex.disposables.Disposable disposable;

    public final void loadContent(String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        // Skip while a previous request is still running.
        if (!RxUtils.isNotDisposed(this.disposable)) {
            // setValue must run on the main thread, so loadContent must be called from there.
            this.loading.setValue(true);
            this.disposable =
                    this.getApi().getContentDetail(contentId).doOnEvent((detail, error) -> {
                        this.loading.postValue(false);
                    })
                            .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                            .subscribe(detail -> {
                                // These callbacks come after the scheduler transform and use
                                // setValue, so that transform has to deliver on the main thread.
                                this.contentDetail.setValue(detail);
                            }, (io.reactivex.functions.Consumer<Throwable>) (t) -> {
                                this.errorEvent.setValue(t);
                            });
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels a pending request, so its callbacks do not write into a cleared model.
        RxUtils.dispose(this.disposable);
    }
}
