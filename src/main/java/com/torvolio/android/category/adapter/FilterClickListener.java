package com.torvolio.android.category.adapter;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

/**
 * position is the tapped row's adapter position, or always -1 from FilterEntryDelegate.
 */
public interface FilterClickListener {
  void onFilterClick(PCFFilterEntry option, String filterString, int position);
}
