/*
 * Dagger factory that builds the Loyalty Store via Stores.createLoyaltyStore from the API and the
 * shared memory policy; each provide call makes a new Store.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Loyalty;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoyaltyStoreFactory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<MemoryPolicy> configProvider;

    @Override
    public Object get() {
        return provide();
    }

    public LoyaltyStoreFactory(Provider<TorvolioApi> apiProvider,
                               Provider<MemoryPolicy> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    public Store<Loyalty, String> provide() {
        return provideLoyaltyStore(apiProvider.get(), configProvider.get());
    }

    public static LoyaltyStoreFactory create(Provider<TorvolioApi> apiProvider,
                                             Provider<MemoryPolicy> configProvider) {
        return new LoyaltyStoreFactory(apiProvider, configProvider);
    }

    /**
     * The String key goes unchanged to the API's getLoyalty call. Each key's result is cached
     * separately and kept until the memory policy expires it, which is five minutes after write
     * when the config comes from Stores.createStoreConfig.
     */
    public static Store<Loyalty, String> provideLoyaltyStore(TorvolioApi api,
                                                         MemoryPolicy config) {
        // Throws rather than returning null when the builder yields null.
        return Preconditions.checkNotNullFromProvides(Stores.createLoyaltyStore(api, config));
    }
}
