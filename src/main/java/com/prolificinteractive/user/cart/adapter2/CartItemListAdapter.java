/*
 * Cart list adapter that routes every row to the given CartItemAdapter delegate and owns one
 * mutable ArrayList as its data. removeItem and insertItem edit that list in place and send a
 * single-row notification, while setItems replaces its contents and refreshes every row.
 */
package com.prolificinteractive.user.cart.adapter2;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;

import java.util.ArrayList;
import java.util.List;

public class CartItemListAdapter extends ListDelegationAdapter<List<TorvolioCartItem>> {

  CartItemListAdapter(CartItemAdapter adapter) {
    delegatesManager.addDelegate(adapter);
    // Start with an empty list so the items are never null.
    super.setItems(new ArrayList<TorvolioCartItem>());
  }

  public void removeItem(int visibleItemPosition) {
    // Out-of-range positions, including -1, are ignored and no notification is sent.
    if (visibleItemPosition > -1 && visibleItemPosition < items.size()) {
      items.remove(visibleItemPosition);
      notifyItemRemoved(visibleItemPosition);
    }
  }

  public void insertItem(TorvolioCartItem deletedItem, int position) {
    // Only negative positions are rejected; a position beyond the list size makes ArrayList.add
    // throw.
    if (position > -1) {
      items.add(position, deletedItem);
      notifyItemInserted(position);
    }
  }

  public List<TorvolioCartItem> getDisplayedItems() {
    // Returns the live backing list, so changes made through it reach the rows only after a notify
    // call.
    return items;
  }

  public void setItems(List<TorvolioCartItem> items) {
    // Copies into the existing list instead of adopting the argument, so later edits to the
    // caller's list do not change the adapter's data.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
