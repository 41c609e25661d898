/*
 * List adapter showing one Olapic media item per row through a single OlapicListDelegate. It owns
 * its list, which starts empty, and setItems replaces the contents and redraws every row.
 */
package com.torvolio.android.navigation.home.olapic.list;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.olapic.OlapicMedia;

import java.util.ArrayList;
import java.util.List;

public class OlapicListAdapter extends ListDelegationAdapter<List<OlapicMedia>> {

  OlapicListAdapter(OlapicListDelegate olapicListDelegate) {
    delegatesManager.addDelegate(olapicListDelegate);
    super.setItems(new ArrayList<>());
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public int getItemCount() {
    return super.getItemCount();
  }

  public void setItems(List<OlapicMedia> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Returns the adapter's own list, so changing it skips the refresh that setItems triggers.
   */
  public List<OlapicMedia> getItems() {
    return items;
  }
}
