/*
 * Reduces a list of filter entries to the selected ones and finds where the size filter sits in a
 * filter list. sortSelected collects the selected entries in input order. When two or more are
 * selected, it passes them to minAndMax, which sorts them in place with compareEntries and keeps
 * the first and last. compareEntries orders entries by parsing each value as a zoned date-time.
 * The class holds no state, and INSTANCE is its only instance.
 */
package com.torvolio.android.sortandfilter.filter;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterUtils {

    public static final FilterUtils INSTANCE = new FilterUtils();

    private FilterUtils() {
    }

    /**
     * Returns a new list and leaves the input list unchanged. The result is empty when nothing is
     * selected, holds the single entry when one is selected, and otherwise holds two entries,
     * earliest then latest. For example, selected values t3, t1, t2 give [t1, t3].
     */
    public static final List<PCFFilterEntry> sortSelected(final List<PCFFilterEntry> filterEntries) {
        Intrinsics.checkNotNullParameter(filterEntries, "filterEntries");
        int count = 0;
        List selectedList = new ArrayList();
        Iterator iterator = filterEntries.iterator();

        while (iterator.hasNext()) {
            PCFFilterEntry entry = (PCFFilterEntry) iterator.next();
            if (entry.isSelected()) {
                ++count;
                selectedList.add(entry);
            }
        }

        // With more than one selection only the earliest and the latest entry are kept
        if (count > 1) {
            // minAndMax returns its own list, so clearing selectedList afterwards does not empty
            // the result.
            List minMax = minAndMax(selectedList);
            selectedList.clear();
            selectedList.addAll(minMax);
        }

        return selectedList;
    }

    private static final List<PCFFilterEntry> minAndMax(final List<PCFFilterEntry> filterEntries) {
        List minMax = new ArrayList();
        // Sorts the caller's list in place. first and last need a non-empty list, which the count
        // > 1 guard ensures.
        Collections.sort(filterEntries, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                return compareEntries((PCFFilterEntry) first, (PCFFilterEntry) second);
            }
        });
        minMax.add((Object)CollectionsKt.first(filterEntries));
        minMax.add((Object)CollectionsKt.last(filterEntries));
        return minMax;
    }

    private static final int compareEntries(PCFFilterEntry one, PCFFilterEntry other) {
        // Both values are parsed on every comparison. The result is -1 when the first is not after
        // the second, which includes equal instants, and 1 otherwise.
        return !DateUtils.parseZonedDateTime(one.getValue()).isAfter(DateUtils.parseZonedDateTime(other.getValue())) ? -1 : 1;
    }

    /**
     * Linear scan that returns the zero-based index of the first filter whose id equals "c_size",
     * or -1 if there is none. A null id never matches. For example, ids [color, c_size, price]
     * give 1.
     */
    public static final int indexOfSizeFilter(final List<TorvolioFilter> filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");

        int index = 0;
        Iterator iterator = filters.iterator();

        while (iterator.hasNext()) {
            TorvolioFilter item = (TorvolioFilter)iterator.next();
            String id = item.getId();
            if (Intrinsics.areEqual(id, "c_size")) {
                return index;
            }

            ++index;
        }

        return -1;
    }
}
