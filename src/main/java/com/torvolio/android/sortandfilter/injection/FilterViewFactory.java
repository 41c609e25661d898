/*
 * Dagger factory for the FilterSelectionListener binding. Each get pulls the fragment from the
 * provider and passes it through SortAndFilterModule.provideFilterView, which returns that
 * fragment as the listener. checkNotNullFromProvides throws if the provides method yields null.
 */
package com.torvolio.android.sortandfilter.injection;

import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;
import com.torvolio.android.sortandfilter.options.adapters.FilterSelectionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterViewFactory implements Factory {
    private Provider<FilterOptionsFragment> componentProvider;

    public FilterViewFactory(Provider<FilterOptionsFragment> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public FilterSelectionListener get() {
        return filterView();
    }

    public FilterSelectionListener filterView() {
        return filterViewOf(componentProvider.get());
    }

    // Static, so generated components can build the binding directly from a fragment without
    // holding a factory.
    public static FilterSelectionListener filterViewOf(FilterOptionsFragment component) {
        return Preconditions.checkNotNullFromProvides(SortAndFilterModule.provideFilterView(component));
    }
}
