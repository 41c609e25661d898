package com.torvolio.android.mylaunches;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.nytimes.android.external.store3.a.a.a_2;
import com.nytimes.android.external.store3.a.a.j;

import io.reactivex.b.c_2;
import io.reactivex.j_2;

import java.util.List;

/**
 * Holds the short launch list for one search path and exposes the list, loading state and errors
 * to the screen.
 */
public final class ShortLaunchesViewModel extends ViewModel {

    private final UserDataStore api;
    private final u<List<ShortMyLaunchProduct>> launches = new u<>();
    private final u<Boolean> loading = new u<>();
    private final u<Throwable> error = new u<>();

    private final j<List<ShortMyLaunchProduct>, a_2> store;

    private c_2 disposable;

    ShortLaunchesViewModel(j<List<ShortMyLaunchProduct>, a_2> store,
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
        loading.b(true);

        // A new search replaces the previous request, so only the latest subscription is kept and
        // onCleared can release it.
        RxUtils.dispose(disposable);

        // Built from the search path and the current access token; clearCache builds its argument
        // from the same two values and must stay in step.
        disposable = store.b(new a_2(searchPath, api.getAccessTokenOrEmpty()))
                .a((j_2<List<ShortMyLaunchProduct>> response) -> {
                    loading.a(false);
                })
                .a(ObservableSchedulers.AuthSchedulers.applySchedulers())
                .a(launches::b, error::b);
    }

    void clearCache(String searchPath) {
        store.j(new a_2(searchPath, api.getAccessTokenOrEmpty()));
    }
}
