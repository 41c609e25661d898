/*
 * Holds the product list for a single SimilarProductDelegate. setItems keeps the given list and
 * redraws every row.
 */
package com.torvolio.android.shopsimilar.adapters;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;

import java.util.ArrayList;
import java.util.List;

public final class SimilarProductAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<TorvolioShortProduct>> {

  public SimilarProductAdapter(SimilarProductDelegate similarProductDelegate) {
    delegatesManager.addDelegate(similarProductDelegate);
    setItems(new ArrayList<>());
  }

  /**
   * The list is stored without copying, and every row is rebound, so positions handed to click
   * listeners match the new list.
   */
  public final void setItems(List<TorvolioShortProduct> items) {
    super.setItems(items);
    notifyDataSetChanged();
  }
}
