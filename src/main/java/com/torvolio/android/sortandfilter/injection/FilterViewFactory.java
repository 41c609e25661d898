package com.torvolio.android.sortandfilter.injection;

import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;
import com.torvolio.android.sortandfilter.options.adapters.FilterSelectionListener;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterViewFactory implements e_2 {
    private a_2<FilterOptionsFragment> componentProvider;

    @Override
    public FilterSelectionListener get() {
        return filterView();
    }

    public FilterSelectionListener filterView() {
        return filterViewOf(componentProvider.get());
    }

    public static FilterSelectionListener filterViewOf(FilterOptionsFragment component) {
        return h.b(SortAndFilterModule.provideFilterView(component));
    }
}
