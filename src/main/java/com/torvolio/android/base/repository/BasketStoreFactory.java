/*
 * Dagger factory for the basket Store. It resolves the API, memory-policy and session providers
 * and hands them to Stores.createBasketStore. Nothing is cached here, so each provide call yields
 * a new Store with its own cache, and sharing one instance depends on scoping outside this class.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BasketStoreFactory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<MemoryPolicy> configProvider;

    /**
     * The session goes into the basket fetcher, which checks login state on every fetch rather
     * than once at creation.
     */
    private final Provider<UserDataStore> sessionProvider;

    @Override
    public Object get() {
        return provide();
    }

    public BasketStoreFactory(Provider<TorvolioApi> apiProvider,
                              Provider<MemoryPolicy> configProvider, Provider<UserDataStore> sessionProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    public Store<Basket, String> provide() {
        // All three providers are resolved again on every call, in the order api, config, session.
        return provideBasketStore(apiProvider.get(), configProvider.get(), sessionProvider.get());
    }

    public static BasketStoreFactory create(Provider<TorvolioApi> apiProvider,
                                            Provider<MemoryPolicy> configProvider,
                                            Provider<UserDataStore> sessionProvider) {
        return new BasketStoreFactory(apiProvider, configProvider, sessionProvider);
    }

    public static Store<Basket, String> provideBasketStore(TorvolioApi api,
                                                       MemoryPolicy config, UserDataStore session) {
        // checkNotNullFromProvides throws if the builder returns null, so callers never receive a
        // null Store.
        return Preconditions.checkNotNullFromProvides(Stores.createBasketStore(api, config, session));
    }
}
