/*
 * Dagger factory that builds a new SingleSelectAdapter on every get(), taking a selection listener
 * and a lifecycle from the providers at that moment, so each adapter has its own selectedPosition.
 * newInstance builds one from given values and reaches the package-private constructor from the
 * same package.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingleSelectAdapterFactory implements Factory {
    private Provider<FilterSelectionListener> filterSelectionListenerProvider;
    private Provider<LifecycleComponent> lifecycleComponentProvider;

    public SingleSelectAdapterFactory(Provider<FilterSelectionListener> filterSelectionListenerProvider,
      Provider<LifecycleComponent> lifecycleComponentProvider) {
        this.filterSelectionListenerProvider = filterSelectionListenerProvider;
        this.lifecycleComponentProvider = lifecycleComponentProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public SingleSelectAdapter createInstance() {
        return newInstance(filterSelectionListenerProvider.get(),
          lifecycleComponentProvider.get());
    }

    public static SingleSelectAdapter newInstance(FilterSelectionListener filterSelectionListener,
      LifecycleComponent lifecycleComponent) {
        return new SingleSelectAdapter(filterSelectionListener, lifecycleComponent);
    }
}
