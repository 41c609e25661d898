package com.torvolio.android.pcf.core.environment;

import io.reactivex.r;
import io.reactivex.v;
import io.reactivex.w;

public interface SingleSchedulers {

    <T> w<T, T> getTransformer();

    /**
     * The Single counterpart of ObservableSchedulers.ioMainTransformer, using the same two
     * scheduler values in the same order.
     */
    SingleSchedulers singleIoMainTransformer = new SingleSchedulers() {
        private v applySingleSchedulers(r upstream) {
            return upstream
                    .b(io.reactivex.h.a_2.b())
                    .a(io.reactivex.a.b.a_2.a());
        }

        @Override
        public <T> w<T, T> getTransformer() {
            // Unchecked cast back to v<T>. The element type is not checked at runtime.
            return upstream -> (v<T>) applySingleSchedulers(upstream);
        }
    };

    /**
     * Leaves the Single unchanged.
     */
    SingleSchedulers singleIdentityTransformer = new SingleSchedulers() {
        private v applySingleIdentity(r upstream) {
            return upstream;
        }

        @Override
        public <T> w<T, T> getTransformer() {
            return upstream -> (v<T>) applySingleIdentity(upstream);
        }
    };

}
