package com.torvolio.android.pcf.base.models;

import java.util.List;

/**
 * Entries are bound to FilterEntry, and the wildcard leaves their image type open.
 */
public interface Filter<FilterEntryType extends FilterEntry<?>> {

    String getId();

    String getName();

    boolean isMultiSelect();

    List<FilterEntryType> getEntries();
}
