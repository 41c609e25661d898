package com.torvolio.android.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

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

    /**
     * The same test as isNotDisposed, under the names some callers use.
     */
    public static boolean isActive(Disposable disposable) {
        return isNotDisposed(disposable);
    }

    public static boolean isRunning(Disposable disposable) {
        return isNotDisposed(disposable);
    }

    private static ObservableSource applyDebounce(Observable input) {
        return input.throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    /**
     * Every stream composed with this gets the same fixed 300 ms value passed to its throttleFirst operator.
     */
    public static <E> ObservableTransformer<E, E> debounceTransformer() {
        return RxUtils::applyDebounce;
    }
}
