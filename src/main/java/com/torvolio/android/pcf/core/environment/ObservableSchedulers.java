package com.torvolio.android.pcf.core.environment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface ObservableSchedulers {

    <T> ObservableTransformer<T, T> getTransformer();

    /**
     * Shared constant. The same instance serves every caller.
     */
    ObservableSchedulers ioMainTransformer = new ObservableSchedulers() {
        @Override
        public <T> ObservableTransformer<T, T> getTransformer() {
            // Unchecked cast of the raw result back to ObservableSource<T>. The element type is never checked at
            // runtime.
            return upstream -> (ObservableSource<T>) applySchedulers(upstream);
        }

        // The two calls run in this order on the same upstream, and each takes a different
        // scheduler value.
        private ObservableSource applySchedulers(Observable upstream) {
           return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Passes the stream through unchanged. It can stand in wherever ioMainTransformer is accepted.
     */
    ObservableSchedulers identityTransformer = new ObservableSchedulers() {
        @Override
        public <T> ObservableTransformer<T, T> getTransformer() {
            return upstream -> (ObservableSource<T>) applyIdentity(upstream);
        }

        private ObservableSource applyIdentity(Observable upstream) {
            return upstream;
        }
    };

    /**
     * The same transformer as getTransformer, under the names some callers use.
     */
    default <T> ObservableTransformer<T, T> applySchedulers() {
        return getTransformer();
    }

    default <T> ObservableTransformer<T, T> get() {
        return getTransformer();
    }

    /**
     * Other names under which callers reach ioMainTransformer.
     */
    ObservableSchedulers AuthSchedulers = ioMainTransformer;

    ObservableSchedulers AppSchedulers = ioMainTransformer;

    Instance INSTANCE = new Instance();

    /**
     * The shared instance; every getter gives the io to main thread transformer.
     */
    final class Instance implements ObservableSchedulers {
        private Instance() {
        }

        @Override
        public <T> ObservableTransformer<T, T> getTransformer() {
            return ioMainTransformer.getTransformer();
        }

        public <T> ObservableTransformer<T, T> getIoMainTransformer() {
            return getTransformer();
        }

        public <T> ObservableTransformer<T, T> getScheduler() {
            return getTransformer();
        }
    }
}
