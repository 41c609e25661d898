/*
 * Shows a list of filter groups through a single FilterGroupDelegate and lets a caller change one
 * value's selection inside one group. The delegate builds a new value adapter for each group as it
 * binds and stores it by group position. setValueSelected reaches into that stored adapter,
 * updates the value and redraws just that row. setItems always redraws the whole list.
 */
package com.torvolio.android.shopsimilar.adapters;

import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.api.shopsimilar.ShopSimilarFilter;

import java.util.ArrayList;
import java.util.List;

public final class FilterGroupAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<ShopSimilarFilter>> {
  private FilterGroupDelegate delegate;

  public FilterGroupAdapter(FilterGroupDelegate filterDelegate) {
    this.delegate = filterDelegate;
    delegatesManager.addDelegate(getDelegate());

    setItems(new ArrayList<>());
  }

  public final FilterGroupDelegate getDelegate() {
    return delegate;
  }


  public final void setItems(List<ShopSimilarFilter> items) {
    super.setItems(items);
    notifyDataSetChanged();
  }

  /**
   * groupPosition must be below the length of the delegate's adapter array, which grows only as
   * groups are bound. A slot that is still null, or a value list that is null, skips the update.
   * valuePosition must fall within the group's value list.
   */
  public final void setValueSelected(int groupPosition, int valuePosition, boolean isSelected) {
    FilterItemAdapter filterItemAdapter = delegate.getValueAdapters()[groupPosition];

    SSFilterValue filterValue = null;
    if (filterItemAdapter != null) {
      List<SSFilterValue> values = filterItemAdapter.getItems();
      if (values != null) {
        filterValue = values.get(valuePosition);
      }
    }
    if (filterValue != null) {
      filterValue.setSelected(isSelected);
    }

    if (filterItemAdapter != null) {
      filterItemAdapter.notifyItemChanged(valuePosition);
    }
  }

}
