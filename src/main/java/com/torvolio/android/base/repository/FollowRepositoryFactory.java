package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Builds FollowRepository from three providers, passed in the constructor's order.
 */
public final class FollowRepositoryFactory implements e_2 {
    private final a_2<TorvolioApi> apiProvider;

    private final a_2<UserDataStore> sessionProvider;

    private final a_2<j<Follow, String>> followStoreProvider;

    /**
     * Returns the same value as provide(), typed as Object.
     */
    @Override
    public Object get() {
        return provide();
    }

    public FollowRepositoryFactory(a_2<TorvolioApi> apiProvider,
                                   a_2<UserDataStore> sessionProvider,
                                   a_2<j<Follow, String>> followStoreProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.followStoreProvider = followStoreProvider;
    }

    /**
     * Each call reads all three providers and constructs a new FollowRepository, so calls here
     * share no repository.
     */
    public FollowRepository provide() {
        return newInstance(apiProvider.get(), sessionProvider.get(), followStoreProvider.get());
    }

    public static FollowRepositoryFactory create(a_2<TorvolioApi> apiProvider,
                                                 a_2<UserDataStore> sessionProvider,
                                                 a_2<j<Follow, String>> followStoreProvider) {
        return new FollowRepositoryFactory(apiProvider, sessionProvider, followStoreProvider);
    }

    /**
     * For callers already holding the dependencies; it skips the providers entirely.
     */
    public static FollowRepository newInstance(TorvolioApi api, UserDataStore session,
                                               j<Follow, String> followStore) {
        return new FollowRepository(api, session, followStore);
    }
}
