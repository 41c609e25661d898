/*
 * Dagger factory with one shared instance, created lazily by the holder class on the first create
 * call. Every get still returns a new LoadingItemDelegate, built through its package-private
 * constructor.
 */
package com.torvolio.android.navigation.launch.adapter;

import dagger.internal.Factory;

public final class LoadingItemDelegateFactory implements Factory {
    @Override
    public Object get() {
        return getLoadingDelegate();
    }

    public LoadingItemDelegate getLoadingDelegate() {
        return provideLoadingDelegate();
    }

    public static LoadingItemDelegateFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoadingItemDelegate provideLoadingDelegate() {
        return new LoadingItemDelegate();
    }

    private static final class InstanceHolder {
        private static final LoadingItemDelegateFactory INSTANCE = new LoadingItemDelegateFactory();
    }
}
