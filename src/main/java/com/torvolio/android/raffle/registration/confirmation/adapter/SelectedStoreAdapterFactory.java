/*
 * Dagger factory that builds a new SelectedStoreAdapter on each request, taking its delegate from
 * the supplied provider. get() returns the adapter as a plain Object, and newInstance builds one
 * from a delegate the caller already holds.
 */
package com.torvolio.android.raffle.registration.confirmation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedStoreAdapterFactory implements Factory {
    private Provider<SelectedStoreDelegate> provider;

    public SelectedStoreAdapterFactory(Provider<SelectedStoreDelegate> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {  
        return createAdapter();
    }

    public SelectedStoreAdapter createAdapter() {
        return newInstance(provider.get());
    }

    public static SelectedStoreAdapter newInstance(SelectedStoreDelegate delegate) {
        return new SelectedStoreAdapter(delegate);
    }
}
