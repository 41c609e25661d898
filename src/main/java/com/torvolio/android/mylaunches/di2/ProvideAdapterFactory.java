/*
 * Factory for the screen's list adapter. Each get() pulls a WinsItemDelegate and a LoadingDelegate
 * from its two providers and hands them to ActivityModule.provideAdapter, which builds a new
 * WinsAdapter. Nothing is cached, so every call yields a fresh adapter.
 */
package com.torvolio.android.mylaunches.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter;
import com.torvolio.android.mylaunches.adapter.LoadingDelegate;
import com.torvolio.android.mylaunches.ui.adapter.WinsItemDelegate;

public final class ProvideAdapterFactory implements Factory<BaseLaunchesAdapter> {
    /**
     * Supplies the WinsItemDelegate, the adapter's first constructor argument.
     */
    private final javax.inject.Provider<WinsItemDelegate> modelProvider;

    /**
     * Supplies the LoadingDelegate, the adapter's second constructor argument.
     */
    private final javax.inject.Provider<LoadingDelegate> repositoryProvider;

    @Override
    public BaseLaunchesAdapter get() {
        return provideAdapter(modelProvider.get(), repositoryProvider.get());
    }

    public ProvideAdapterFactory(
            javax.inject.Provider<WinsItemDelegate> modelProvider,
            javax.inject.Provider<LoadingDelegate> repositoryProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static ProvideAdapterFactory create(
            javax.inject.Provider<WinsItemDelegate> modelProvider,
            javax.inject.Provider<LoadingDelegate> repositoryProvider) {
        return new ProvideAdapterFactory(modelProvider, repositoryProvider);
    }

    /** Proxies {@link ActivityModule#provideAdapter}. */
    public static BaseLaunchesAdapter provideAdapter(WinsItemDelegate delegate, LoadingDelegate delegate2) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(
                ActivityModule.provideAdapter(delegate, delegate2));
    }
}
