package com.torvolio.android.pcf.core.environment;

import io.reactivex.k;
import io.reactivex.n;
import io.reactivex.o;

import java.util.concurrent.TimeUnit;

public interface DebounceSchedulers {
    <T> o<T, T> getTransformer();

    /**
     * Shared constant, used through the getTransformer signature.
     */
    DebounceSchedulers debounceMainTransformer = new DebounceSchedulers() {
        private n applyDebounce(k upstream) {
            // The first call takes a 300 millisecond window. The two calls after it both receive
            // io.reactivex.a.b.a_2.a(). Changing the order changes which part of the chain each
            // call affects.
            return upstream
                    .b(300L, TimeUnit.MILLISECONDS)
                    .b(io.reactivex.a.b.a_2.a())
                    .a(io.reactivex.a.b.a_2.a());
        }
        @Override
        public <T> o<T, T> getTransformer() {
            return upstream -> (n<T>) applyDebounce(upstream);
        }
    };

    /**
     * Returns upstream as is, with no time window and no scheduler change.
     */
    DebounceSchedulers identityTransformer = new DebounceSchedulers() {
        @Override
        public <T> o<T, T> getTransformer() {
            return upstream -> (n<T>) applyIdentity(upstream);
        }

        private n applyIdentity(k upstream) {
            return upstream;
        }
    };
}
