/*
 * Singleton that hands out the kotlinx coroutines Main and IO dispatchers, so callers get their
 * dispatchers from one object instead of from Dispatchers directly.
 */
package com.selviren.mobile.sdk.component.base;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    private DispatcherProvider() {
    }

    public final CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }

    public final CoroutineDispatcher getIO() {
        return Dispatchers.getIO();
    }
}
