package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.a.a.c_2;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

/**
 * Builds the basket store from the API, the shared config and the session.
 */
public final class BasketStoreFactory implements e_2 {
    private final a_2<TorvolioApi> apiProvider;

    private final a_2<c_2> configProvider;

    private final a_2<UserDataStore> sessionProvider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The session reaches the fetcher, which checks login state on each fetch instead of once
     * here.
     */
    public BasketStoreFactory(a_2<TorvolioApi> apiProvider,
                              a_2<c_2> configProvider, a_2<UserDataStore> sessionProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Each call reads all providers and asks Stores to build a new store.
     */
    public j<Basket, String> provide() {
        return provideBasketStore(apiProvider.get(), configProvider.get(), sessionProvider.get());
    }

    public static BasketStoreFactory create(a_2<TorvolioApi> apiProvider,
                                            a_2<c_2> configProvider,
                                            a_2<UserDataStore> sessionProvider) {
        return new BasketStoreFactory(apiProvider, configProvider, sessionProvider);
    }

    /**
     * The value from Stores goes through h.b before return.
     */
    public static j<Basket, String> provideBasketStore(TorvolioApi api,
                                                       c_2 config, UserDataStore session) {
        return h.b(Stores.createBasketStore(api, config, session));
    }
}
