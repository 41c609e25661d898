/*
 * Builds the fragment-level helpers that the factories expose: a lifecycle wrapper, click
 * listeners for filters and sort options, a layout manager and a divider decoration. Each method
 * builds a new object from the fragment it is given, except provideSortOptionClickListener, which
 * returns the fragment itself.
 */
package com.torvolio.android.sortandfilter.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.SortAndFilterFragment;

/**
 * Provides the fragment's lifecycle component, click listeners, layout manager and decoration.
 */
public class SortAndFilterProviders {

    static LifecycleComponent provideLifecycleComponent(SortAndFilterFragment view) {
        return new LifecycleComponent(view.getLifecycle());
    }

    static ItemClickListener2<TorvolioFilter> provideFilterClickListener(
            SortAndFilterFragment view
    ) {
        // Drops the row view and position and passes only the tapped filter to the fragment.
        return (itemView, position, item) -> view.onFilterClick(item);
    }

    static ItemClickListener2<PCFSortOption> provideSortOptionClickListener(
            SortAndFilterFragment view
    ) {
        // The fragment itself serves as the sort option click callback.
        return view;
    }

    static LinearLayoutManager provideLayoutManager(SortAndFilterFragment view) {
        return new LinearLayoutManager(view.getActivity());
    }

    static DividerDecoration provideSpacingDecoration(SortAndFilterFragment view) {
        return new DividerDecoration(view.getActivity());
    }

}
