/*
 * Dagger factory for DividerDecoration. get resolves the fragment and passes it to
 * SortAndFilterModule.provideUtils, which builds a new decoration from the fragment's activity. A
 * null result is rejected by checkNotNullFromProvides.
 */
package com.torvolio.android.sortandfilter.injection;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsFactory implements Factory {
    private Provider<FilterOptionsFragment> componentProvider;

    public UtilsFactory(Provider<FilterOptionsFragment> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public DividerDecoration get() {
        return utils();
    }

    public DividerDecoration utils() {
        return utilsOf(componentProvider.get());
    }

    public static DividerDecoration utilsOf(FilterOptionsFragment component) {
        return Preconditions.checkNotNullFromProvides(SortAndFilterModule.provideUtils(component));
    }
}
