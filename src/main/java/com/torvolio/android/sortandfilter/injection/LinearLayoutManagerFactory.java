/*
 * Dagger factory that supplies a LinearLayoutManager for the filter options screen. It takes the
 * fragment from the provider and passes it to SortAndFilterModule.provideLinearLayoutManager.
 * checkNotNullFromProvides rejects a null result.
 */
package com.torvolio.android.sortandfilter.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinearLayoutManagerFactory implements Factory {
    private Provider<FilterOptionsFragment> componentProvider;

    public LinearLayoutManagerFactory(Provider<FilterOptionsFragment> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public LinearLayoutManager get() {
        return linearLayoutManager();
    }

    public LinearLayoutManager linearLayoutManager() {
        return linearLayoutManagerOf(componentProvider.get());
    }

    public static LinearLayoutManager linearLayoutManagerOf(FilterOptionsFragment component) {
        // A new manager is built on each call from the fragment's activity as it is at that
        // moment.
        return Preconditions.checkNotNullFromProvides(SortAndFilterModule.provideLinearLayoutManager(component));
    }
}
