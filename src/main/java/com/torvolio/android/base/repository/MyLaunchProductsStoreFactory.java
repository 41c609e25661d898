package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.nytimes.android.external.store3.a.a.c_2;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

import java.util.List;

/**
 * Builds the store of a user's launch products, keyed by a two-part key.
 */
public final class MyLaunchProductsStoreFactory implements e_2 {
    private final a_2<TorvolioApi> apiProvider;

    private final a_2<c_2> configProvider;

    @Override
    public Object get() {
        return provide();
    }

    public MyLaunchProductsStoreFactory(a_2<TorvolioApi> apiProvider,
                                        a_2<c_2> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    /**
     * The key type is written fully qualified because a_2 in this file already names the provider
     * type from javax.a.
     */
    public j<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.a.a.a_2> provide() {
        return provideMyLaunchProductsStore(apiProvider.get(), configProvider.get());
    }

    public static MyLaunchProductsStoreFactory create(a_2<TorvolioApi> apiProvider,
                                                      a_2<c_2> configProvider) {
        return new MyLaunchProductsStoreFactory(apiProvider, configProvider);
    }

    /**
     * The value from Stores goes through h.b before return; the "wins" branch sits in Stores.
     */
    public static j<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.a.a.a_2> provideMyLaunchProductsStore(
            TorvolioApi api, c_2 config) {
        return h.b(Stores.createMyLaunchProductsStore(api, config));
    }
}
