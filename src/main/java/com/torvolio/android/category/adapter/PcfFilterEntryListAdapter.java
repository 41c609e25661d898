package com.torvolio.android.category.adapter;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.List;

public final class PcfFilterEntryListAdapter extends com.c.a.d_2 {

  /**
   * Only one delegate is registered, the colour one.
   */
  public PcfFilterEntryListAdapter(final ColorFilterDelegate delegate) {
    a.a((com.c.a.b_2)(delegate));
  }

  /**
   * Keeps the given list itself and redraws every row.
   */
  public final void setEntries(final List<PCFFilterEntry> items) {
    b = items;
    notifyDataSetChanged();
  }

}
