/*
 * Renders PCF filter entries through one FilterEntryDelegate, which must claim every item, since
 * it is the only delegate registered.
 */
package com.torvolio.android.category.adapter;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.List;

public final class PcfFilterEntryAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter {

  public PcfFilterEntryAdapter(final FilterEntryDelegate delegate) {
    delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate)(delegate));
  }

  /**
   * Keeps the caller's list by reference, not a copy, then redraws every row.
   */
  public final void setEntries(final List<PCFFilterEntry> items) {
    this.items = items;
    notifyDataSetChanged();
  }

 }
