/*
 * Dagger factory that wraps a MultiSelectAdapter from the provider in a new MultiSelectListAdapter
 * on each get(). newInstance does the same for a given delegate.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MultiSelectListAdapterFactory implements Factory {
    private Provider<MultiSelectAdapter> adapterProvider;

    public MultiSelectListAdapterFactory(Provider<MultiSelectAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public MultiSelectListAdapter createInstance() {
        return newInstance(adapterProvider.get());
    }

    public static MultiSelectListAdapter newInstance(MultiSelectAdapter adapter) {
        return new MultiSelectListAdapter(adapter);
    }
}
