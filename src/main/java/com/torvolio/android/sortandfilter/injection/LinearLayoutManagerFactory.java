package com.torvolio.android.sortandfilter.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinearLayoutManagerFactory implements e_2 {
    private a_2<FilterOptionsFragment> componentProvider;

    @Override
    public LinearLayoutManager get() {
        return linearLayoutManager();
    }

    public LinearLayoutManager linearLayoutManager() {
        return linearLayoutManagerOf(componentProvider.get());
    }

    public static LinearLayoutManager linearLayoutManagerOf(FilterOptionsFragment component) {
        return h.b(SortAndFilterModule.provideLinearLayoutManager(component));
    }
}
