package com.torvolio.android.pcf.core.environment;

import io.reactivex.k;
import io.reactivex.n;
import io.reactivex.o;

public interface ObservableSchedulers {

    <T> o<T, T> getTransformer();

    /**
     * Shared constant. The same instance serves every caller.
     */
    ObservableSchedulers ioMainTransformer = new ObservableSchedulers() {
        @Override
        public <T> o<T, T> getTransformer() {
            // Unchecked cast of the raw result back to n<T>. The element type is never checked at
            // runtime.
            return upstream -> (n<T>) applySchedulers(upstream);
        }

        // The two calls run in this order on the same upstream, and each takes a different
        // scheduler value.
        private n applySchedulers(k upstream) {
           return upstream
                    .b(io.reactivex.h.a_2.b())
                    .a(io.reactivex.a.b.a_2.a());
        }
    };

    /**
     * Passes the stream through unchanged. It can stand in wherever ioMainTransformer is accepted.
     */
    ObservableSchedulers identityTransformer = new ObservableSchedulers() {
        @Override
        public <T> o<T, T> getTransformer() {
            return upstream -> (n<T>) applyIdentity(upstream);
        }

        private n applyIdentity(k upstream) {
            return upstream;
        }
    };
}
