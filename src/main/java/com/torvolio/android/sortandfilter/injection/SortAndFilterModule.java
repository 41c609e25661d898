/*
 * Provides the objects the filter options screen needs, all built from the FilterOptionsFragment
 * that the generated factories pass in. The methods create a lifecycle wrapper, a layout manager,
 * a divider decoration and the selection listener.
 */
package com.torvolio.android.sortandfilter.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;
import com.torvolio.android.sortandfilter.options.adapters.FilterSelectionListener;

public class SortAndFilterModule {

    static LifecycleComponent provideLifecycleComponent(FilterOptionsFragment fragment) {
        return new LifecycleComponent(fragment.getLifecycle());
    }

    static LinearLayoutManager provideLinearLayoutManager(FilterOptionsFragment fragment) {
        return new LinearLayoutManager(fragment.getActivity());
    }

    static DividerDecoration provideUtils(FilterOptionsFragment fragment) {
        return new DividerDecoration(fragment.getActivity());
    }

    /**
     * Returns the same fragment object, so anything injected with the listener calls back into the
     * fragment itself.
     */
    static FilterSelectionListener provideFilterView(FilterOptionsFragment fragment) {
        return fragment;
    }

}
