/*
 * Singleton Dagger factory for the MemoryPolicy handed to the Store factories. Every provide call
 * asks Stores for a new policy that expires entries five minutes after write.
 */
package com.torvolio.android.base.repository;

import com.nytimes.android.external.store3.base.impl.MemoryPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreConfigFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public MemoryPolicy provide() {
        return provideStoreConfig();
    }

    public static StoreConfigFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static MemoryPolicy provideStoreConfig() {
        return Preconditions.checkNotNullFromProvides(Stores.createStoreConfig());
    }

    /**
     * This holder class defers creating INSTANCE until getInstance first touches it, relying on
     * JVM class initialization for thread safety.
     */
    private static final class SingletonHolder {
        private static final StoreConfigFactory INSTANCE = new StoreConfigFactory();
    }
}
