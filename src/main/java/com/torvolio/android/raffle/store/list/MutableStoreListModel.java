package com.torvolio.android.raffle.store.list;

import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.util.ArrayList;
import java.util.List;

public class MutableStoreListModel extends com.c.a.d_2<List<TorvolioStore>> {

  MutableStoreListModel(StoreClickDelegate delegate) {
    a.a(delegate);
    a(new ArrayList<>());
  }

  /**
   * Stores keep the order passed in; unlike the sorted model, nothing is sorted.
   */
  public void setStores(List<TorvolioStore> stores) {
    if (stores != null) {
      a(stores);
    } else {
      a(new ArrayList<>());
    }

    notifyDataSetChanged();
  }

  public void addStore(TorvolioStore store) {
    // Null is ignored; a store is appended and announced at the last position.
    if (store != null) {
      b.add(store);
      notifyItemInserted(b.size() - 1);
    }
  }

  public void removeStore(TorvolioStore store) {
    // Only the first row with a matching id is removed; a store not contained changes nothing.
    if (b.contains(store)) {
      for (int x = 0; x < b.size(); x++) {
        if (b.get(x).getId().equals(store.getId())) {
          b.remove(x);
          notifyItemRemoved(x);
          break;
        }
      }
    }
  }
}
