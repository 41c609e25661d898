package com.torvolio.android.product.outfit;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Dagger factory with no caching: each get or newAdapter call resolves the delegate provider and
 * builds a fresh adapter.
 */
public final class OutFitAdapterFactory
    implements e_2
{

    private final a_2<OutFitAdapterDelegate> delegateProvider;

    @Override
    public Object get() {
        return newAdapter();
    }

    public OutFitAdapterFactory(final a_2<OutFitAdapterDelegate> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public OutFitAdapter newAdapter() {
        return newInstance(delegateProvider.get());
    }

    public static OutFitAdapterFactory create(final a_2<OutFitAdapterDelegate> delegateProvider) {
        return new OutFitAdapterFactory(delegateProvider);
    }

    public static OutFitAdapter newInstance(final OutFitAdapterDelegate delegate) {
        return new OutFitAdapter(delegate);
    }

}
