/*
 * Dagger factory for the launch-product Store keyed by BarCode. It combines the API, memory policy
 * and session through Stores.createLaunchProductStore, and a new Store is built on every provide
 * call.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LaunchProductStoreFactory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<MemoryPolicy> configProvider;

    /**
     * The fetcher holds on to this session and checks it on each fetch, so the choice between the
     * authenticated and anonymous endpoint follows login state at fetch time. A value already
     * cached under a BarCode stays in place until it expires or is cleared, even if login state
     * changes.
     */
    private final Provider<UserDataStore> sessionProvider;

    @Override
    public Object get() {
        return provide();
    }

    public LaunchProductStoreFactory(Provider<TorvolioApi> apiProvider,
                                     Provider<MemoryPolicy> configProvider,
                                     Provider<UserDataStore> sessionProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    public Store<LaunchProduct, com.nytimes.android.external.store3.base.impl.BarCode> provide() {
        // Resolves all three providers anew, so each call produces an independent Store.
        return provideLaunchProductStore(apiProvider.get(), configProvider.get(), sessionProvider.get());
    }

    public static LaunchProductStoreFactory create(Provider<TorvolioApi> apiProvider,
                                                   Provider<MemoryPolicy> configProvider,
                                                   Provider<UserDataStore> sessionProvider) {
        return new LaunchProductStoreFactory(apiProvider, configProvider, sessionProvider);
    }

    public static Store<LaunchProduct, com.nytimes.android.external.store3.base.impl.BarCode> provideLaunchProductStore(
            TorvolioApi api, MemoryPolicy config, UserDataStore session) {
        // A null from the builder throws here instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(Stores.createLaunchProductStore(api, config, session));
    }
}
