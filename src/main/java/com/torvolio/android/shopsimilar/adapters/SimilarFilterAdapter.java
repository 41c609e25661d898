/*
 * Holds filter values for a single SimilarFilterDelegate. setItems keeps the given list and
 * redraws every row.
 */
package com.torvolio.android.shopsimilar.adapters;

import com.torvolio.android.api.shopsimilar.SSFilterValue;

import java.util.ArrayList;
import java.util.List;

public final class SimilarFilterAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<SSFilterValue>> {

  public SimilarFilterAdapter(SimilarFilterDelegate similarFilterDelegate) {
    delegatesManager.addDelegate(similarFilterDelegate);
    setItems(new ArrayList<>());
  }

  /**
   * The list is kept as given, not copied, so later edits to it show on the next redraw.
   */
  public final void setItems(List<SSFilterValue> items) {
    super.setItems(items);
    notifyDataSetChanged();
  }
}
