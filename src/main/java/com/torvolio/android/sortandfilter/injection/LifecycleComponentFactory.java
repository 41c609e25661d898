package com.torvolio.android.sortandfilter.injection;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifecycleComponentFactory implements e_2 {
    private a_2<FilterOptionsFragment> componentProvider;

    @Override
    public LifecycleComponent get() {
        return lifecycleComponent();
    }

    public LifecycleComponent lifecycleComponent() {
        return lifecycleComponentOf(componentProvider.get());
    }

    public static LifecycleComponent lifecycleComponentOf(FilterOptionsFragment component) {
        return h.b(SortAndFilterModule.provideLifecycleComponent(component));
    }
}
