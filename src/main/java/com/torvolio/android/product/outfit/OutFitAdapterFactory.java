/*
 * Dagger factory that creates an OutFitAdapter around a delegate taken from a provider at call
 * time.
 */
package com.torvolio.android.product.outfit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OutFitAdapterFactory
    implements Factory
{

    private final Provider<OutFitAdapterDelegate> delegateProvider;

    @Override
    public Object get() {
        // Returns a new adapter on each call; whether the delegate inside is shared depends on the
        // delegate provider.
        return newAdapter();
    }

    public OutFitAdapterFactory(final Provider<OutFitAdapterDelegate> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public OutFitAdapter newAdapter() {
        return newInstance(delegateProvider.get());
    }

    public static OutFitAdapterFactory create(final Provider<OutFitAdapterDelegate> delegateProvider) {
        return new OutFitAdapterFactory(delegateProvider);
    }

    /**
     * Builds the adapter directly from a ready delegate, without going through a provider.
     */
    public static OutFitAdapter newInstance(final OutFitAdapterDelegate delegate) {
        return new OutFitAdapter(delegate);
    }

}
