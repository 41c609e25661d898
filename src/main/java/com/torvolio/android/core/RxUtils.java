package com.torvolio.android.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.k;
import io.reactivex.n;
import io.reactivex.o;

import java.util.concurrent.TimeUnit;

public final class RxUtils {

    /**
     * A null or already disposed reference is skipped, so this can be called repeatedly.
     */
    public static void dispose(Disposable disposable) {
        if (isNotDisposed(disposable)) {
            disposable.dispose();
        }
    }

    /**
     * Null entries in the array are skipped individually.
     */
    public static void disposeAll(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            dispose(disposable);
        }
    }

    public static boolean isNotDisposed(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    private static n applyDebounce(k input) {
        return input.c(300, TimeUnit.MILLISECONDS);
    }

    /**
     * Every stream composed with this gets the same fixed 300 ms value passed to its c operator.
     */
    public static <E> o<E, E> debounceTransformer() {
        return RxUtils::applyDebounce;
    }
}
