/*
 * Tests FilterUtils.sortSelected on date entries: unselected entries are dropped, and the selected
 * ones come back as only their earliest and latest. The input is deliberately out of order, and
 * the unselected June date is the latest of all.
 */
package com.torvolio.android.sortandfilter.filter;

import static org.junit.Assert.assertEquals;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The launch-date selection keeps only its earliest and latest day.
 */
public class FilterUtilsTest {

    @Test
    public void sortSelectedKeepsTheFirstAndLastSelectedDates() {
        PCFFilterEntry march = entry("2024-03-10T10:00:00-05:00", true);
        PCFFilterEntry january = entry("2024-01-05T10:00:00-05:00", true);
        PCFFilterEntry june = entry("2024-06-20T10:00:00-05:00", false);
        PCFFilterEntry february = entry("2024-02-14T10:00:00-05:00", true);

        // Selected are March, January and February; sorted, they run January, February, March, and
        // only the two ends, January and March, are kept.
        List<PCFFilterEntry> range = FilterUtils.sortSelected(new ArrayList<>(Arrays.asList(march, january, june, february)));
        assertEquals(Arrays.asList(january, march), range);

        // A single selection comes back as it is, and none gives an empty list.
        assertEquals(Arrays.asList(march), FilterUtils.sortSelected(Arrays.asList(march, june)));
        // Only an unselected entry is given, so nothing is left.
        assertEquals(0, FilterUtils.sortSelected(Arrays.asList(june)).size());
    }

    private static PCFFilterEntry entry(String value, boolean selected) {
        // The date string fills both text arguments, and every entry has a quantity of 1.
        return new PCFFilterEntry(selected, value, value, 1, null, null);
    }
}
