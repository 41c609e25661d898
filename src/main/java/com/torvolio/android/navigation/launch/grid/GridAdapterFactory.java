package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegate;
import com.torvolio.android.navigation.releases.adapter.LaunchProductAdapter;
import com.torvolio.android.navigation.releases.adapter.UpcomingProductAdapter;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Builds a new UpcomingProductAdapter on every get, from whatever delegates the providers return
 * at that moment.
 */
public final class GridAdapterFactory implements e_2 {
    private final a_2<LaunchProductAdapter> delegateProvider;
    private final a_2<LoadingItemDelegate> loadingDelegateProvider;

    public GridAdapterFactory(a_2<LaunchProductAdapter> delegateProvider, a_2<LoadingItemDelegate> loadingDelegateProvider) {
        this.delegateProvider = delegateProvider;
        this.loadingDelegateProvider = loadingDelegateProvider;
    }

    @Override
    public Object get() {
        return provideGridAdapter();
    }

    public static GridAdapterFactory create(a_2<LaunchProductAdapter> delegateProvider, a_2<LoadingItemDelegate> loadingDelegateProvider) {
        return new GridAdapterFactory(delegateProvider, loadingDelegateProvider);
    }

    /**
     * Static form that needs no factory instance. Both delegates are passed straight to
     * LaunchGridModule.
     */
    public static UpcomingProductAdapter newGridAdapter(LaunchProductAdapter launchAdapter, LoadingItemDelegate loadingDelegate) {
        return dagger.a.h.b(LaunchGridModule.provideGridAdapter(launchAdapter, loadingDelegate));
    }

    /**
     * The providers are read on each call, so separate calls may get separate delegate instances.
     */
    public UpcomingProductAdapter provideGridAdapter() {
        return newGridAdapter(delegateProvider.get(), loadingDelegateProvider.get());
    }
}
