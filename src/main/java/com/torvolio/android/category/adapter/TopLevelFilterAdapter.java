/*
 * Shows top-level filters through two delegates, size and gender, which between them must claim
 * every TopLevelFilter item. setItems replaces the list reference and redraws all rows.
 */
package com.torvolio.android.category.adapter;

import com.torvolio.android.api.entities.commerce.TopLevelFilter;

import java.util.List;

public final class TopLevelFilterAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter {

  public TopLevelFilterAdapter(SizeFilterDelegate filterSizeDelegate,
                               GenderFilterDelegate filterGenderDelegate) {
    com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager delegates = this.delegatesManager;
    delegates.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate)(filterSizeDelegate));
    delegates.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate)(filterGenderDelegate));
    // Starts with an empty list, so the adapter reports 0 rows before any filters arrive.
    setItems(kotlin.collections.CollectionsKt.emptyList());
  }

  public final void setItems(List<TopLevelFilter> items) {
    this.items = items;
    notifyDataSetChanged();
  }


}
