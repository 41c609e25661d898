/*
 * Dagger factory for LifecycleComponent. get resolves the fragment from the provider and hands it
 * to SortAndFilterModule.provideLifecycleComponent. A null result from that provides method is
 * rejected by checkNotNullFromProvides.
 */
package com.torvolio.android.sortandfilter.injection;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifecycleComponentFactory implements Factory {
    private Provider<FilterOptionsFragment> componentProvider;

    public LifecycleComponentFactory(Provider<FilterOptionsFragment> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public LifecycleComponent get() {
        return lifecycleComponent();
    }

    public LifecycleComponent lifecycleComponent() {
        return lifecycleComponentOf(componentProvider.get());
    }

    // Nothing is cached, so each call wraps the fragment's lifecycle in a fresh
    // LifecycleComponent.
    public static LifecycleComponent lifecycleComponentOf(FilterOptionsFragment component) {
        return Preconditions.checkNotNullFromProvides(SortAndFilterModule.provideLifecycleComponent(component));
    }
}
