package com.torvolio.android.content;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ac;
import androidx.lifecycle.u;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.contentlist.ContentDetail;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import kotlin.f.b.l;

/**
 * api is public so ContentViewModelMembersInjector can assign it after construction.
 */
public final class ContentViewModel extends ac {
    public TorvolioApi api;

    public final TorvolioApi getApi() {
        TorvolioApi str = this.api;
        if (str == null) {
            l.b("api");
        }
        return str;
    }

    /**
     * Mutable holders stay private; callers only receive the LiveData view.
     */
    private final u<Boolean> loading = new u<>();

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();

    public final SingleErrorLiveEvent getErrorEvent() {
        return errorEvent;
    }

    private final u<ContentDetail> contentDetail = new u<>();

    public final LiveData<ContentDetail> getContentDetail() {
        return contentDetail;
    }

    /**
     * Holds the request in flight; it is the only guard against overlapping loads.
     */
    private io.reactivex.b.c_2 disposable;

    /**
     * contentId is not part of the guard, so a call with another id while a load runs is ignored,
     * not queued.
     */
    public final void loadContent(String contentId) {
        l.d(contentId, "contentId");
        // Skip while a previous request is still running.
        if (!RxUtils.isNotDisposed(this.disposable)) {
            this.loading.b(true);
            this.disposable =
                    this.getApi().getContentDetail(contentId).a((detail, error) -> {
                        this.loading.a(false);
                    })
                            .a(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                            .a(detail -> {
                                this.contentDetail.b(detail);
                            }, (io.reactivex.c.f_2<Throwable>) (t) -> {
                                this.errorEvent.b(t);
                            });
        }
    }
}
