package com.prolificinteractive.user.cart.adapter2;

import com.c.a.d_2;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;

import java.util.ArrayList;
import java.util.List;

public class CartItemListAdapter extends d_2<List<TorvolioCartItem>> {

  CartItemListAdapter(CartItemAdapter adapter) {
    a.a(adapter);
    // Start with an empty list so the items are never null.
    a(new ArrayList<TorvolioCartItem>());
  }

  /**
   * Indexes outside 0 to size minus one, including NO_POSITION (-1), are ignored without any
   * notify.
   */
  public void removeItem(int visibleItemPosition) {
    if (visibleItemPosition > -1 && visibleItemPosition < b.size()) {
      b.remove(visibleItemPosition);
      notifyItemRemoved(visibleItemPosition);
    }
  }

  /**
   * The position must be from 0 to the current size; negative values are ignored.
   */
  public void insertItem(TorvolioCartItem deletedItem, int position) {
    if (position > -1) {
      b.add(position, deletedItem);
      notifyItemInserted(position);
    }
  }

  /**
   * Copies the elements in; items must not be null.
   */
  public void setItems(List<TorvolioCartItem> items) {
    b.clear();
    b.addAll(items);
    notifyDataSetChanged();
  }
}
