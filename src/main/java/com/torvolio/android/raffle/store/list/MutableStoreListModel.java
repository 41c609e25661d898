/*
 * An adapter over a plain list of stores that the caller can replace wholesale or edit one store
 * at a time. Each single-store edit sends the matching fine-grained RecyclerView notification.
 */
package com.torvolio.android.raffle.store.list;

import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.ArrayList;
import java.util.List;

public class MutableStoreListModel extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<TorvolioStore>> {

  MutableStoreListModel(StoreClickDelegate delegate) {
    delegatesManager.addDelegate(delegate);
    setItems(new ArrayList<>());
  }

  public void setStores(List<TorvolioStore> stores) {
    if (stores != null) {
      setItems(stores);
    } else {
      setItems(new ArrayList<>());
    }

    notifyDataSetChanged();
  }

  public List<TorvolioStore> getStores() {
    return getItems();
  }

  public void addStore(TorvolioStore store) {
    if (store != null) {
      items.add(store);
      // The new store is appended, so its position is the last index.
      notifyItemInserted(items.size() - 1);
    }
  }

  public void removeStore(TorvolioStore store) {
    // The contains check uses equals, while the removal loop matches by id; only the first id
    // match is removed.
    if (items.contains(store)) {
      for (int x = 0; x < items.size(); x++) {
        if (items.get(x).getId().equals(store.getId())) {
          items.remove(x);
          notifyItemRemoved(x);
          break;
        }
      }
    }
  }
}
