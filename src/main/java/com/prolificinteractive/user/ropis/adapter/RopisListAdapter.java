/*
 * List adapter that routes every row to the RopisItemAdapter delegate and owns one ArrayList as
 * its data. removeItem deletes within bounds with a single-row notification, setItems copies new
 * contents in and redraws all rows, and getItems hands out the live list.
 */
package com.prolificinteractive.user.ropis.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.bropis.RopisItem;

import java.util.ArrayList;
import java.util.List;

public class RopisListAdapter extends ListDelegationAdapter<List<RopisItem>> {

  RopisListAdapter(RopisItemAdapter adapter) {
    delegatesManager.addDelegate(adapter);
    // Start with an empty list so the items are never null.
    super.setItems(new ArrayList<RopisItem>());
  }

  public void removeItem(int visibleItemPosition) {
    // Positions outside 0 to size-1 are ignored without any notification.
    if (visibleItemPosition > -1 && visibleItemPosition < items.size()) {
      items.remove(visibleItemPosition);
      notifyItemRemoved(visibleItemPosition);
    }
  }

  public void setItems(List<RopisItem> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public List<RopisItem> getItems() {
    return items;
  }
}
