/*
 * Turns the fields of SortAndFilterActivity_ into injectable values. Most methods return a field
 * as it stands, while the sort and filter methods wrap derived selections in BehaviorRelays so
 * later selections can be pushed to observers. Each method reads the activity at call time and
 * keeps no state of its own.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.SortAndFilterActivity_;
import com.torvolio.android.sortandfilter.filter.FilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides the various extras and selection information for the fragment.
 */
public class SortAndFilterExtras {

    static String provideSearchTerm(SortAndFilterActivity_ activity) {
        return activity.searchTerm;
    }

    static String provideCategoryId(SortAndFilterActivity_ activity) {
        return activity.categoryId;
    }

    static boolean provideIsRaffle(SortAndFilterActivity_ activity) {
        return activity.isRaffle;
    }

    static boolean provideShowRaffleOnly(SortAndFilterActivity_ activity) {
        return activity.showRaffleOnly;
    }

    static int provideTotalResults(SortAndFilterActivity_ activity) {
        return activity.totalResults;
    }

    static String provideStoreId(SortAndFilterActivity_ activity) {
        return activity.storeId;
    }

    /**
     * Seeds the relay with the first option whose isSelected is true. For example, if B and C are
     * both selected, the relay holds B. With no selected option or a null list, the relay starts
     * empty and subscribers get no value until one is accepted.
     */
    static com.jakewharton.rxrelay2.BehaviorRelay<PCFSortOption> provideSelectedSort(SortAndFilterActivity_ activity) {
        if (activity.sortOptions != null)
            for (PCFSortOption sortOption : activity.sortOptions)
                if (sortOption.isSelected())
                    return com.jakewharton.rxrelay2.BehaviorRelay.createDefault(sortOption);

        return com.jakewharton.rxrelay2.BehaviorRelay.create();
    }

    static com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> provideFilterSelections(
            SortAndFilterActivity_ activity
    ) {
        // Only filters with at least one chosen entry get a key, so an empty map means nothing is
        // selected.
        Map<TorvolioFilter, List<PCFFilterEntry>> map = new HashMap<>();

        if (activity.filters != null)
            for (TorvolioFilter filterOptions : activity.filters) {
                List<PCFFilterEntry> entryList = new ArrayList<>();

                if (filterOptions.getEntries() != null) {
                    // The launch date filter, matched in any case, takes its entries from
                    // FilterUtils.sortSelected instead of the isSelected test used for the other
                    // filters.
                    if (filterOptions.getId().equalsIgnoreCase("launchDate")) {
                        entryList.addAll(FilterUtils.sortSelected(
                                filterOptions.getEntries()
                        ));
                    } else {
                        for (PCFFilterEntry entry : filterOptions.getEntries())
                            if (entry.isSelected())
                                entryList.add(entry);
                    }
                }

                if (!entryList.isEmpty()) {
                    map.put(filterOptions, entryList);
                }
            }

        return com.jakewharton.rxrelay2.BehaviorRelay.createDefault(map);
    }

}
