/*
 * Holds the values of one filter group for a single FilterItemDelegate. setValues replaces the
 * list and redraws every row.
 */
package com.torvolio.android.shopsimilar.adapters;

import com.torvolio.android.api.shopsimilar.SSFilterValue;

import java.util.ArrayList;
import java.util.List;

public final class FilterItemAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<SSFilterValue>> {

  public FilterItemAdapter(FilterItemDelegate filterItemDelegate) {
    delegatesManager.addDelegate(filterItemDelegate);
    setItems(new ArrayList<>());
  }

  public final void setValues(List<SSFilterValue> values) {
    // The list is copied, so later edits to the caller's list do not change the rows. The
    // SSFilterValue objects themselves are shared. A null list is kept as null.
    items = values == null ? null : new ArrayList<>(values);
    notifyDataSetChanged();
  }
}
