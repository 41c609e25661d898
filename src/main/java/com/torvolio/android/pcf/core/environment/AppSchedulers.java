package com.torvolio.android.pcf.core.environment;

import io.reactivex.SingleTransformer;

/**
 * Schedulers for the app's Single work: subscribed on io, delivered on the main thread.
 */
public final class AppSchedulers {

    public static final AppSchedulers INSTANCE = new AppSchedulers();

    private AppSchedulers() {
    }

    public <T> SingleTransformer<T, T> applySchedulers() {
        return SingleSchedulers.singleIoMainTransformer.getTransformer();
    }
}
