package com.torvolio.android.content.adapters;

import com.c.a.d_2;
import com.torvolio.android.api.entities.contentlist.ProductsItem;

import java.util.List;

import kotlin.a.m;

public final class ProductsAdapter extends d_2 {

  public ProductsAdapter(ProductItemDelegate productItemDelegate) {
      a.a(productItemDelegate);
      a(m.a());
  }

  /**
   * Swaps in one page's products and redraws every row of that page.
   */
  public final void setItems(List<ProductsItem> items) {
    b = items;
    notifyDataSetChanged();
  }
}
