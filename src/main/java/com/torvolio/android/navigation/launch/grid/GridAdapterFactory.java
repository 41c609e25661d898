/*
 * Dagger factory for the grid's UpcomingProductAdapter. Each get pulls a LaunchProductAdapter and
 * a LoadingItemDelegate from their providers and hands them to
 * LaunchGridModule.provideGridAdapter, so a new adapter is built on every call.
 */
package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegate;
import com.torvolio.android.navigation.releases.adapter.LaunchProductAdapter;
import com.torvolio.android.navigation.releases.adapter.UpcomingProductAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GridAdapterFactory implements Factory {
    private final Provider<LaunchProductAdapter> delegateProvider;
    private final Provider<LoadingItemDelegate> loadingDelegateProvider;

    public GridAdapterFactory(Provider<LaunchProductAdapter> delegateProvider, Provider<LoadingItemDelegate> loadingDelegateProvider) {
        this.delegateProvider = delegateProvider;
        this.loadingDelegateProvider = loadingDelegateProvider;
    }

    @Override
    public Object get() {
        return provideGridAdapter();
    }

    public static GridAdapterFactory create(Provider<LaunchProductAdapter> delegateProvider, Provider<LoadingItemDelegate> loadingDelegateProvider) {
        return new GridAdapterFactory(delegateProvider, loadingDelegateProvider);
    }

    public static UpcomingProductAdapter newGridAdapter(LaunchProductAdapter launchAdapter, LoadingItemDelegate loadingDelegate) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null adapter cannot reach the fragment.
        return dagger.internal.Preconditions.checkNotNullFromProvides(LaunchGridModule.provideGridAdapter(launchAdapter, loadingDelegate));
    }

    public UpcomingProductAdapter provideGridAdapter() {
        // Both providers are resolved on every call, and whether they return shared instances
        // depends on how they are scoped.
        return newGridAdapter(delegateProvider.get(), loadingDelegateProvider.get());
    }
}
