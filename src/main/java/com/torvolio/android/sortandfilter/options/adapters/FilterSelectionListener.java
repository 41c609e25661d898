/*
 * Row-tap callbacks: checkbox rows call onEntrySelected and radio rows call onSingleEntrySelected,
 * each with the entry's new state.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

public interface FilterSelectionListener {
    void onEntrySelected(PCFFilterEntry item, boolean isNowSelected);

    void onSingleEntrySelected(PCFFilterEntry item, boolean isNowSelected);
}
