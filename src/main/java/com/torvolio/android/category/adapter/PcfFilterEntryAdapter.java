package com.torvolio.android.category.adapter;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.List;

public final class PcfFilterEntryAdapter extends com.c.a.d_2 {

  public PcfFilterEntryAdapter(final FilterEntryDelegate delegate) {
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
