/*
 * Dagger factory that wraps a SingleSelectAdapter from the provider in a new
 * SingleSelectListAdapter on each get(). The list adapter then registers itself as that delegate's
 * position listener.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingleSelectListAdapterFactory implements Factory {
    private Provider<SingleSelectAdapter> delegateProvider;

    public SingleSelectListAdapterFactory(Provider<SingleSelectAdapter> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public SingleSelectListAdapter createInstance() {
        return newInstance(delegateProvider.get());
    }

    public static SingleSelectListAdapter newInstance(SingleSelectAdapter singleSelectAdapter) {
        return new SingleSelectListAdapter(singleSelectAdapter);
    }
}
