package com.prolificinteractive.user.ropis.adapter;

import com.c.a.d_2;
import com.torvolio.android.api.entities.bropis.RopisItem;

import java.util.ArrayList;
import java.util.List;

public class RopisListAdapter extends d_2<List<RopisItem>> {

  RopisListAdapter(RopisItemAdapter adapter) {
    a.a(adapter);
    // Start with an empty list so the items are never null.
    a(new ArrayList<RopisItem>());
  }

  public void removeItem(int visibleItemPosition) {
    if (visibleItemPosition > -1 && visibleItemPosition < b.size()) {
      b.remove(visibleItemPosition);
      notifyItemRemoved(visibleItemPosition);
    }
  }

  /**
   * Passing in the list from getItems() leaves the adapter empty, because that same list is
   * cleared first.
   */
  public void setItems(List<RopisItem> items) {
    b.clear();
    b.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Returns the live list, so edits made to it skip the notify calls.
   */
  public List<RopisItem> getItems() {
    return b;
  }
}
