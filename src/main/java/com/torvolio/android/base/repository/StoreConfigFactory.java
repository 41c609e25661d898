package com.torvolio.android.base.repository;

import com.nytimes.android.external.store3.a.a.c_2;

import dagger.a.e_2;
import dagger.a.h;

/**
 * Supplies the config that the store factories take through their config providers.
 */
public final class StoreConfigFactory implements e_2 {
    @Override
    public Object get() {
        return provide();
    }

    public c_2 provide() {
        return provideStoreConfig();
    }

    /**
     * One factory, created on first use by the holder class.
     */
    public static StoreConfigFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call builds a new config through Stores, then passes it through h.b.
     */
    public static c_2 provideStoreConfig() {
        return h.b(Stores.createStoreConfig());
    }

    private static final class SingletonHolder {
        private static final StoreConfigFactory INSTANCE = new StoreConfigFactory();
    }
}
