/*
 * Lists the products of one carousel page through a single ProductItemDelegate; it starts empty,
 * and setItems replaces the list and redraws every row.
 */
package com.torvolio.android.content.adapters;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.contentlist.ProductsItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductsAdapter extends ListDelegationAdapter {

  public ProductsAdapter(ProductItemDelegate productItemDelegate) {
      delegatesManager.addDelegate(productItemDelegate);
      super.setItems(CollectionsKt.emptyList());
  }

  public final void setItems(List<ProductsItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }
}
