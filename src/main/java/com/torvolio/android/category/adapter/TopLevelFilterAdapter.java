package com.torvolio.android.category.adapter;

import com.torvolio.android.api.entities.commerce.TopLevelFilter;

import java.util.List;

public final class TopLevelFilterAdapter extends com.c.a.d_2 {

  /**
   * Registers the size delegate before the gender delegate.
   */
  public TopLevelFilterAdapter(SizeFilterDelegate filterSizeDelegate,
                               GenderFilterDelegate filterGenderDelegate) {
    com.c.a.c_2 delegates = this.a;
    delegates.a((com.c.a.b_2)(filterSizeDelegate));
    delegates.a((com.c.a.b_2)(filterGenderDelegate));
    a(kotlin.a.m.a());
  }

  /**
   * The given list is kept as is, not copied, and every row is redrawn.
   */
  public final void setItems(List<TopLevelFilter> items) {
    b = items;
    notifyDataSetChanged();
  }


}
