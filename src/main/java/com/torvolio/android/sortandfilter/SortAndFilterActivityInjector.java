/*
 * Assigns each injected dependency of SortAndFilterActivity into its package-private field, one
 * static method per field.
 */
package com.torvolio.android.sortandfilter;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.pcf.core.models.PCFSortOption;

import dagger.android.DispatchingAndroidInjector;

import java.util.List;
import java.util.Map;

/**
 * Assigns the injected dependencies of {@link SortAndFilterActivity}.
 */
public final class SortAndFilterActivityInjector {

    /**
     * The injector given here is the one controllerInjector hands to child controllers.
     */
    public static void setAndroidInjector(SortAndFilterActivity activity, DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector) {
        activity.androidInjector = androidInjector;
    }

    /**
     * The activity reads the value the fragment writes, so this must be the same relay instance
     * the fragment receives.
     */
    public static void setSortOptionRelay(SortAndFilterActivity activity, com.jakewharton.rxrelay2.BehaviorRelay<PCFSortOption> sortOptionRelay) {
        activity.sortOptionRelay = sortOptionRelay;
    }

    /**
     * Same rule as the sort relay: the activity only sees filter selections if it shares the
     * fragment's relay.
     */
    public static void setFilterRelay(SortAndFilterActivity activity, com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> filterRelay) {
        activity.filterRelay = filterRelay;
    }

    public static void setViewModel(SortAndFilterActivity activity, SortAndFilterViewModel viewModel) {
        activity.viewModel = viewModel;
    }

}
