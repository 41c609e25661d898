package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.a.a.c_2;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

/**
 * Builds the launch product store, which needs the session because its fetcher branches on login
 * state.
 */
public final class LaunchProductStoreFactory implements e_2 {
    private final a_2<TorvolioApi> apiProvider;

    private final a_2<c_2> configProvider;

    private final a_2<UserDataStore> sessionProvider;

    @Override
    public Object get() {
        return provide();
    }

    public LaunchProductStoreFactory(a_2<TorvolioApi> apiProvider,
                                     a_2<c_2> configProvider,
                                     a_2<UserDataStore> sessionProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * The store key type is written fully qualified because a_2 in this file already names the
     * provider type from javax.a.
     */
    public j<LaunchProduct, com.nytimes.android.external.store3.a.a.a_2> provide() {
        return provideLaunchProductStore(apiProvider.get(), configProvider.get(), sessionProvider.get());
    }

    public static LaunchProductStoreFactory create(a_2<TorvolioApi> apiProvider,
                                                   a_2<c_2> configProvider,
                                                   a_2<UserDataStore> sessionProvider) {
        return new LaunchProductStoreFactory(apiProvider, configProvider, sessionProvider);
    }

    /**
     * The value from Stores goes through h.b before return; the config is used as given.
     */
    public static j<LaunchProduct, com.nytimes.android.external.store3.a.a.a_2> provideLaunchProductStore(
            TorvolioApi api, c_2 config, UserDataStore session) {
        return h.b(Stores.createLaunchProductStore(api, config, session));
    }
}
