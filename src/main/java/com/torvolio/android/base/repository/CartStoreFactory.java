/*
 * Dagger factory for the cart Store. It feeds the API and the shared memory policy into
 * Stores.createCartStore, and each provide call builds a new Store.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartStoreFactory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<MemoryPolicy> configProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CartStoreFactory(Provider<TorvolioApi> apiProvider,
                            Provider<MemoryPolicy> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    public Store<TorvolioCart, String> provide() {
        return provideCartStore(apiProvider.get(), configProvider.get());
    }

    public static CartStoreFactory create(Provider<TorvolioApi> apiProvider,
                                          Provider<MemoryPolicy> configProvider) {
        return new CartStoreFactory(apiProvider, configProvider);
    }

    /**
     * No session is involved, unlike the basket store. The cart Store's String key is passed
     * unchanged to the API's getCartByUser call, so each distinct key is fetched and cached
     * separately.
     */
    public static Store<TorvolioCart, String> provideCartStore(TorvolioApi api,
                                                          MemoryPolicy config) {
        // Throws rather than returning null if the builder yields null.
        return Preconditions.checkNotNullFromProvides(Stores.createCartStore(api, config));
    }
}
