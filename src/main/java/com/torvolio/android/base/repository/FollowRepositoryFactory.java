/*
 * Dagger factory that builds a FollowRepository from three providers: API, session and the Follow
 * store. Each provide call resolves all three again and builds a new repository. Whether
 * repositories share one Follow store, and so see each other's cache clears and refreshes, depends
 * on how the store provider is scoped.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FollowRepositoryFactory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<UserDataStore> sessionProvider;

    private final Provider<Store<Follow, String>> followStoreProvider;

    @Override
    public Object get() {
        return provide();
    }

    public FollowRepositoryFactory(Provider<TorvolioApi> apiProvider,
                                   Provider<UserDataStore> sessionProvider,
                                   Provider<Store<Follow, String>> followStoreProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.followStoreProvider = followStoreProvider;
    }

    public FollowRepository provide() {
        // Providers are resolved in argument order (api, session, store) right before
        // construction.
        return newInstance(apiProvider.get(), sessionProvider.get(), followStoreProvider.get());
    }

    public static FollowRepositoryFactory create(Provider<TorvolioApi> apiProvider,
                                                 Provider<UserDataStore> sessionProvider,
                                                 Provider<Store<Follow, String>> followStoreProvider) {
        return new FollowRepositoryFactory(apiProvider, sessionProvider, followStoreProvider);
    }

    /**
     * Static entry point for callers that already hold the dependencies. It skips the providers
     * entirely.
     */
    public static FollowRepository newInstance(TorvolioApi api, UserDataStore session,
                                               Store<Follow, String> followStore) {
        return new FollowRepository(api, session, followStore);
    }
}
