package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Loyalty;
import com.nytimes.android.external.store3.a.a.c_2;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

/**
 * Builds the loyalty store from the API and the shared config.
 */
public final class LoyaltyStoreFactory implements e_2 {
    private final a_2<TorvolioApi> apiProvider;

    private final a_2<c_2> configProvider;

    @Override
    public Object get() {
        return provide();
    }

    public LoyaltyStoreFactory(a_2<TorvolioApi> apiProvider,
                               a_2<c_2> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    /**
     * Each call reads both providers and asks Stores to build a new store.
     */
    public j<Loyalty, String> provide() {
        return provideLoyaltyStore(apiProvider.get(), configProvider.get());
    }

    public static LoyaltyStoreFactory create(a_2<TorvolioApi> apiProvider,
                                             a_2<c_2> configProvider) {
        return new LoyaltyStoreFactory(apiProvider, configProvider);
    }

    /**
     * The value from Stores goes through h.b before return; the key is a String.
     */
    public static j<Loyalty, String> provideLoyaltyStore(TorvolioApi api,
                                                         c_2 config) {
        return h.b(Stores.createLoyaltyStore(api, config));
    }
}
