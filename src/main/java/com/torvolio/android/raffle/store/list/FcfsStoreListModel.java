/*
 * A RecyclerView adapter that turns a TorvolioStores result into FCFS entries. It marks each entry
 * whose id also appears among the raffle stores, sorts the entries by distance and redraws the
 * whole list.
 */
package com.torvolio.android.raffle.store.list;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.stores.TorvolioStores;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FcfsStoreListModel extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<FcfsStoreEntry>> {

  FcfsStoreListModel(FcfsStoreItemDelegate delegate) {
    delegatesManager.addDelegate(delegate);
    setItems(new ArrayList<>());
  }

  public void loadStores(TorvolioStores stores) {
    List<FcfsStoreEntry> items = buildItems(stores);

    // With no FCFS stores the adapter gets a new empty list; otherwise the built entries replace
    // the items.
    if (!stores.getFcfsStores().isEmpty()) {
      Collections.sort(items);
      setItems(items);
    } else {
      setItems(new ArrayList<>());
    }

    notifyDataSetChanged();
  }

  // Wraps every FCFS store, flagging the ones that also appear among the raffle stores.
  private List<FcfsStoreEntry> buildItems(TorvolioStores stores) {
    List<FcfsStoreEntry> items = new ArrayList<>();
    List<TorvolioStore> raffleStores = stores.getRaffleStores();

    // Ids are matched with equals through a HashSet. For FCFS stores 7 and 9 and raffle store 7,
    // the entries become (7, raffled) and (9, not raffled).
    Set<Object> raffleStoreIds = new HashSet<>();
    for (TorvolioStore store : raffleStores) {
      raffleStoreIds.add(store.getId());
    }

    for (TorvolioStore store : stores.getFcfsStores()) {
      items.add(new FcfsStoreEntry(store, raffleStoreIds.contains(store.getId())));
    }

    Collections.sort(items);
    return items;
  }
}
