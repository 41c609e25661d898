/*
 * Dagger factory for the Store holding the user's own launch-product lists keyed by BarCode. It is
 * built through Stores.createMyLaunchProductsStore, and each provide call creates a new Store.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class MyLaunchProductsStoreFactory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<MemoryPolicy> configProvider;

    @Override
    public Object get() {
        return provide();
    }

    public MyLaunchProductsStoreFactory(Provider<TorvolioApi> apiProvider,
                                        Provider<MemoryPolicy> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    /**
     * One Store serves two lists. A BarCode whose type is "wins" fetches raffles, and any other
     * type fetches launch products. Each list is cached under its own BarCode.
     */
    public Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode> provide() {
        return provideMyLaunchProductsStore(apiProvider.get(), configProvider.get());
    }

    public static MyLaunchProductsStoreFactory create(Provider<TorvolioApi> apiProvider,
                                                      Provider<MemoryPolicy> configProvider) {
        return new MyLaunchProductsStoreFactory(apiProvider, configProvider);
    }

    public static Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode> provideMyLaunchProductsStore(
            TorvolioApi api, MemoryPolicy config) {
        // Throws instead of returning a null Store.
        return Preconditions.checkNotNullFromProvides(Stores.createMyLaunchProductsStore(api, config));
    }
}
