package com.torvolio.android.sortandfilter.injection;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsFactory implements e_2 {
    private a_2<FilterOptionsFragment> componentProvider;

    @Override
    public DividerDecoration get() {
        return utils();
    }

    public DividerDecoration utils() {
        return utilsOf(componentProvider.get());
    }

    public static DividerDecoration utilsOf(FilterOptionsFragment component) {
        return h.b(SortAndFilterModule.provideUtils(component));
    }
}
