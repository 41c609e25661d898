/*
 * Assigns each injected dependency of SortAndFilterFragment into its package-private field, one
 * static method per field. The fragment reads these fields from onViewBound onward, so every
 * setter must have run by then.
 */
package com.torvolio.android.sortandfilter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.filter.adapter.FilterAdapter;
import com.torvolio.android.sortandfilter.sort.adapter.SortOptionListAdapter;

import java.util.List;
import java.util.Map;

/**
 * Assigns the injected dependencies of {@link SortAndFilterFragment}.
 */
public final class SortAndFilterFragmentInjector {

    /**
     * Binder for the sort list; onViewBound attaches the sort adapter and a layout manager to it.
     */
    public static void setSortOptionsBinder(SortAndFilterFragment fragment, RecyclerViewModel sortOptionsBinder) {
        fragment.sortOptionsBinder = sortOptionsBinder;
    }

    /**
     * Binder for the filter list; performFilterClick later asks its layout manager for row views.
     */
    public static void setFiltersBinder(SortAndFilterFragment fragment, RecyclerViewModel filtersBinder) {
        fragment.filtersBinder = filtersBinder;
    }

    public static void setToolbarHelper(SortAndFilterFragment fragment, NavigationViewModel toolbarHelper) {
        fragment.toolbarHelper = toolbarHelper;
    }
    /**
     * The fragment gets its result count, loading state, raffle flag and selected filter from this
     * view model.
     */
    public static void setViewModel(SortAndFilterFragment fragment, SortAndFilterViewModel viewModel) {
        fragment.viewModel = viewModel;
    }

    public static void setSortSelection(SortAndFilterFragment fragment, SortOptionListAdapter sortSelection) {
        fragment.sortSelection = sortSelection;
    }

    public static void setFilterAdapter(SortAndFilterFragment fragment, FilterAdapter filterAdapter) {
        fragment.filterAdapter = filterAdapter;
    }

    /**
     * Must be the same relay the activity reads, or the chosen sort never reaches the result
     * intent.
     */
    public static void setSortOptionRelay(SortAndFilterFragment fragment, com.jakewharton.rxrelay2.BehaviorRelay<PCFSortOption> sortOptionRelay) {
        fragment.sortOptionRelay = sortOptionRelay;
    }

    /**
     * Must be the relay the activity reads and the view model observes, or neither the result nor
     * the live count follows the user's filter changes.
     */
    public static void setFilterRelay(SortAndFilterFragment fragment, com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> filterRelay) {
        fragment.filterRelay = filterRelay;
    }

    /**
     * Called twice per bind, once per list, so each get should yield a fresh layout manager.
     */
    public static void setLayoutManagerProvider(SortAndFilterFragment fragment, javax.inject.Provider<LinearLayoutManager> layoutManagerProvider) {
        fragment.layoutManagerProvider = layoutManagerProvider;
    }

    /**
     * Also called once per list in onViewBound.
     */
    public static void setAdapterProvider(SortAndFilterFragment fragment, javax.inject.Provider<DividerDecoration> adapterProvider) {
        fragment.adapterProvider = adapterProvider;
    }

    public static void setLaunchDateDialogs(SortAndFilterFragment fragment, ShopNavigator launchDateDialogs) {
        fragment.launchDateDialogs = launchDateDialogs;
    }

}
