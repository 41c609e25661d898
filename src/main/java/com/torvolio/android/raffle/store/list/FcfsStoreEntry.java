/*
 * Pairs a store with a flag saying whether it is also a raffle store, and makes these entries
 * sortable by store distance.
 */
package com.torvolio.android.raffle.store.list;

import com.torvolio.android.api.entities.stores.TorvolioStore;

public class FcfsStoreEntry implements Comparable {

  public TorvolioStore store;
  boolean raffled;

  @Override
  public int compareTo(Object o) {
    // Raw Comparable, so the cast throws ClassCastException if an entry is compared with any other
    // type.
    return compareByDistance((FcfsStoreEntry) o);
  }

  FcfsStoreEntry(TorvolioStore store, boolean raffled) {
    this.store = store;
    this.raffled = raffled;
  }

  // Orders by descending distance; entries without a store compare as equal.
  public int compareByDistance(FcfsStoreEntry other) {
    if (this.store != null && other.store != null) {
      return Double.compare(other.store.getDistance(), this.store.getDistance());
    }
    return 0;
  }
}
