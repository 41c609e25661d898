package com.torvolio.android.shopsimilar.adapters;

import com.torvolio.android.api.shopsimilar.SSFilterValue;

import java.util.ArrayList;
import java.util.List;

public final class SimilarFilterAdapter extends com.c.a.d_2<List<SSFilterValue>> {

  public SimilarFilterAdapter(SimilarFilterDelegate similarFilterDelegate) {
    a.a(similarFilterDelegate);
    a(new ArrayList<>());
  }

  public final void setItems(List<SSFilterValue> items) {
    // Every call redraws all rows without diffing.
    a(items);
    notifyDataSetChanged();
  }
}
