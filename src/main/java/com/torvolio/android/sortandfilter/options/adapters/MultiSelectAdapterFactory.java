/*
 * Dagger factory that builds a new MultiSelectAdapter on every get(), pulling a listener and a
 * lifecycle from the providers at that moment.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MultiSelectAdapterFactory implements Factory {
    private Provider<FilterSelectionListener> listenerProvider;
    private Provider<LifecycleComponent> lifecycleProvider;

    public MultiSelectAdapterFactory(Provider<FilterSelectionListener> listenerProvider,
      Provider<LifecycleComponent> lifecycleProvider) {
        this.listenerProvider = listenerProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public MultiSelectAdapter createInstance() {
        return newInstance(listenerProvider.get(), lifecycleProvider.get());
    }

    /**
     * Builds the adapter from given values without providers. It can reach the package-private
     * constructor because it is in the same package.
     */
    public static MultiSelectAdapter newInstance(FilterSelectionListener listener,
      LifecycleComponent lifecycleComponent) {
        return new MultiSelectAdapter(listener, lifecycleComponent);
    }
}
