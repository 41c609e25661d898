package com.torvolio.android.shopsimilar.adapters;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;

import java.util.ArrayList;
import java.util.List;

public final class SimilarProductAdapter extends com.c.a.d_2<List<TorvolioShortProduct>> {

  public SimilarProductAdapter(SimilarProductDelegate similarProductDelegate) {
    a.a(similarProductDelegate);
    a(new ArrayList<>());
  }

  public final void setItems(List<TorvolioShortProduct> items) {
    // Redraws every tile, so each click listener is rebound with its current position.
    a(items);
    notifyDataSetChanged();
  }
}
