/*
 * Stateless singleton that supplies the re-raffle store click listener by reusing the activity
 * itself.
 */
package com.torvolio.android.mylaunches.reraffle.di;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.mylaunches.reraffle.ReRaffleActivity_;

public final class ReRaffleStoreProvider {

  public static final ReRaffleStoreProvider INSTANCE = new ReRaffleStoreProvider();

  private ReRaffleStoreProvider() {}

  public ItemClickListener2<TorvolioRaffleRegisteredStore> provideStore(ReRaffleActivity_ activity) {
    // No adapter is built here; the cast throws ClassCastException at runtime if the activity does
    // not implement the listener interface.
    return (ItemClickListener2<TorvolioRaffleRegisteredStore>) activity;
  }
}
