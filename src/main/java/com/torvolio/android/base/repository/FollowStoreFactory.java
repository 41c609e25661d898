package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Follow;
import com.nytimes.android.external.store3.a.a.c_2;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

/**
 * Builds the follow store that FollowRepository reads and that follow changes act on.
 */
public final class FollowStoreFactory implements e_2 {
    private final a_2<TorvolioApi> apiProvider;

    private final a_2<c_2> configProvider;

    @Override
    public Object get() {
        return provide();
    }

    public FollowStoreFactory(a_2<TorvolioApi> apiProvider,
                              a_2<c_2> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    /**
     * Each call reads both providers and builds a new store, so each caller gets its own store.
     */
    public j<Follow, String> provide() {
        return provideFollowStore(apiProvider.get(), configProvider.get());
    }

    public static FollowStoreFactory create(a_2<TorvolioApi> apiProvider,
                                            a_2<c_2> configProvider) {
        return new FollowStoreFactory(apiProvider, configProvider);
    }

    /**
     * The value from Stores goes through h.b before return.
     */
    public static j<Follow, String> provideFollowStore(TorvolioApi api,
                                                       c_2 config) {
        return h.b(Stores.createFollowStore(api, config));
    }
}
