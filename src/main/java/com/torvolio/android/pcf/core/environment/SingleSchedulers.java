/*
 * Supplies RxJava SingleTransformers that either run the upstream on the io scheduler and deliver
 * on the Android main thread, or pass the Single through unchanged. Callers reach the io-to-main
 * transformer under several field, static-method and instance-method names, and every one of those
 * ends at singleIoMainTransformer.getTransformer(). The unchanged form comes only from
 * singleIdentityTransformer.
 */
package com.torvolio.android.pcf.core.environment;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface SingleSchedulers {

    <T> SingleTransformer<T, T> getTransformer();

    SingleSchedulers singleIoMainTransformer = new SingleSchedulers() {
        private SingleSource applySingleSchedulers(Single upstream) {
            // subscribeOn moves the upstream work onto the io pool; observeOn then hands the
            // success or error to the main thread, so callbacks can touch views.
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public <T> SingleTransformer<T, T> getTransformer() {
            // Unchecked cast back to SingleSource<T>. The element type is not checked at runtime.
            return upstream -> (SingleSource<T>) applySingleSchedulers(upstream);
        }
    };

    /**
     * Returns the Single it receives, so no scheduler is applied and emissions stay on whatever
     * thread the source uses.
     */
    SingleSchedulers singleIdentityTransformer = new SingleSchedulers() {
        private SingleSource applySingleIdentity(Single upstream) {
            return upstream;
        }

        @Override
        public <T> SingleTransformer<T, T> getTransformer() {
            return upstream -> (SingleSource<T>) applySingleIdentity(upstream);
        }
    };

    /**
     * The same transformer as getTransformer, under the name some callers use.
     */
    default <T> SingleTransformer<T, T> applySchedulers() {
        // Dispatches to the receiver's own getTransformer, so on singleIdentityTransformer this
        // gives the unchanged form, not the io-to-main one.
        return getTransformer();
    }

    /**
     * Other names under which callers reach singleIoMainTransformer.
     */
    SingleSchedulers ioMainTransformer = singleIoMainTransformer;

    SingleSchedulers AppSchedulers = singleIoMainTransformer;

    SingleSchedulers DEFAULT = singleIoMainTransformer;

    /**
     * Only Instance that exists, because its constructor is private; all its getters delegate to
     * singleIoMainTransformer.
     */
    Instance INSTANCE = new Instance();

    /**
     * Java keeps fields and methods in separate namespaces, so singleIoMainTransformer inside this
     * body refers to the field of that name.
     */
    static <T> SingleTransformer<T, T> singleIoMainTransformer() {
        return singleIoMainTransformer.getTransformer();
    }

    static <T> SingleTransformer<T, T> ioMainTransformer() {
        return singleIoMainTransformer.getTransformer();
    }

    /**
     * The shared instance handed out by dependency injection; every getter gives the io to main
     * thread transformer.
     */
    final class Instance implements SingleSchedulers {
        private Instance() {
        }

        @Override
        public <T> SingleTransformer<T, T> getTransformer() {
            return singleIoMainTransformer.getTransformer();
        }

        public <T> SingleTransformer<T, T> getSingleIoMainTransformer() {
            return getTransformer();
        }

        public <T> SingleTransformer<T, T> getIoMainTransformer() {
            return getTransformer();
        }

        public <T> SingleTransformer<T, T> singleIoMainTransformer() {
            return getTransformer();
        }
    }

}
