/*
 * Dagger factory for the Follow Store. It uses Stores.createFollowStore with the API and the
 * shared memory policy, and each provide call creates a new Store with its own cache.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Follow;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FollowStoreFactory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<MemoryPolicy> configProvider;

    @Override
    public Object get() {
        return provide();
    }

    public FollowStoreFactory(Provider<TorvolioApi> apiProvider,
                              Provider<MemoryPolicy> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    public Store<Follow, String> provide() {
        return provideFollowStore(apiProvider.get(), configProvider.get());
    }

    public static FollowStoreFactory create(Provider<TorvolioApi> apiProvider,
                                            Provider<MemoryPolicy> configProvider) {
        return new FollowStoreFactory(apiProvider, configProvider);
    }

    /**
     * The Store's String key is passed straight to the API's getFollow call. FollowRepository uses
     * the session access token as that key, so each token gets its own cached Follow.
     */
    public static Store<Follow, String> provideFollowStore(TorvolioApi api,
                                                       MemoryPolicy config) {
        // Throws rather than returning null if the builder yields null.
        return Preconditions.checkNotNullFromProvides(Stores.createFollowStore(api, config));
    }
}
