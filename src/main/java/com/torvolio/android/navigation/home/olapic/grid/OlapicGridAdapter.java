/*
 * Grid adapter in which each row covers five consecutive media items, all drawn by one
 * OlapicGridDelegate; setItems copies into the adapter's own list and refreshes every row.
 */
package com.torvolio.android.navigation.home.olapic.grid;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.olapic.OlapicMedia;

import java.util.ArrayList;
import java.util.List;

public class OlapicGridAdapter extends ListDelegationAdapter<List<OlapicMedia>> {

  OlapicGridAdapter(OlapicGridDelegate olapicGalleryDelegate) {
    delegatesManager.addDelegate(olapicGalleryDelegate);
    super.setItems(new ArrayList<>());
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  // Each row shows five photos.
  @Override
  public int getItemCount() {
    // Integer division drops a partial row: 12 items give 2 rows and items 10 and 11 are not
    // shown, so the delegate's read of index row*5+4 stays inside the list.
    return super.getItemCount()/5;
  }

  public void setItems(List<OlapicMedia> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public List<OlapicMedia> getItems() {
    return items;
  }
}
