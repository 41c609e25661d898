package com.torvolio.android.pcf.core.environment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public interface DebounceSchedulers {
    <T> ObservableTransformer<T, T> getTransformer();

    /**
     * Shared constant, used through the getTransformer signature.
     */
    DebounceSchedulers debounceMainTransformer = new DebounceSchedulers() {
        private ObservableSource applyDebounce(Observable upstream) {
            // The first call takes a 300 millisecond window. The two calls after it both receive
            // AndroidSchedulers.mainThread(). Changing the order changes which part of the chain each
            // call affects.
            return upstream
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        @Override
        public <T> ObservableTransformer<T, T> getTransformer() {
            return upstream -> (ObservableSource<T>) applyDebounce(upstream);
        }
    };

    /**
     * Returns upstream as is, with no time window and no scheduler change.
     */
    DebounceSchedulers identityTransformer = new DebounceSchedulers() {
        @Override
        public <T> ObservableTransformer<T, T> getTransformer() {
            return upstream -> (ObservableSource<T>) applyIdentity(upstream);
        }

        private ObservableSource applyIdentity(Observable upstream) {
            return upstream;
        }
    };

    DebounceSchedulers INSTANCE = debounceMainTransformer;

    /**
     * The same transformer as getTransformer, under the name click handlers use.
     */
    default <T> ObservableTransformer<T, T> clickTransformer() {
        return getTransformer();
    }
}
