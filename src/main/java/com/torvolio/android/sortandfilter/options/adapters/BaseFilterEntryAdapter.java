/*
 * Base for both entry list adapters: it loads rows and leaves marking a saved selection to each
 * subclass.
 */
package com.torvolio.android.sortandfilter.options.adapters;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterEntryAdapter extends ListDelegationAdapter<List<PCFFilterEntry>> {

    /**
     * A null list is replaced by an empty one through a recursive call, which notifies once itself
     * before this call notifies again.
     */
    public void setEntries(List<PCFFilterEntry> items) {
        if (items != null) {
            setItems(items);
        } else {
            setEntries(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    public abstract void applySelection(List<PCFFilterEntry> boundEntries);
}
