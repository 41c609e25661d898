/*
 * An adapter that shows stores in sorted order through a SelectableStoreItemDelegate. It forwards
 * selection lists to that delegate so it can redraw one store's row after its selection changes.
 */
package com.torvolio.android.raffle.store.list;

import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortedStoreListModel extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<TorvolioStore>> {
  private final SelectableStoreItemDelegate delegate;

  SortedStoreListModel(SelectableStoreItemDelegate delegate) {
    delegatesManager.addDelegate(delegate);
    this.delegate = delegate;
    setItems(new ArrayList<>());
  }

  public void setStores(List<TorvolioStore> stores) {
    if (stores != null) {
      // Sorts the caller's list in place by TorvolioStore's natural order.
      Collections.sort(stores);
      setItems(stores);
    } else {
      setItems(new ArrayList<>());
    }

    notifyDataSetChanged();
  }

  /**
   * Updates the delegate's selection first, then rebinds only the first row whose id matches the
   * given store; if no row matches, nothing is redrawn.
   */
  public void refreshStore(List<TorvolioStore> stores, TorvolioStore store) {
    delegate.setStores(stores);
    for (int position = 0; position < items.size(); position++) {
      if (items.get(position).getId().equals(store.getId())) {
        notifyItemChanged(position);
        break;
      }
    }
  }

  /**
   * Changes the selection without any notification, so visible rows keep their old state until
   * they are rebound.
   */
  public void setDelegateStores(List<TorvolioStore> stores) {
    delegate.setStores(stores);
  }
}
