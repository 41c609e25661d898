package com.torvolio.android.mylaunches.reraffle.di;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.mylaunches.reraffle.ReRaffleActivity_;

import dagger.a.e_2;
import dagger.a.h;

/**
 * Each get resolves the activity from the provider and hands it to ReRaffleStoreProvider, so the
 * listener is the current activity instance.
 */
public final class ReRaffleStoreFactory implements e_2<ItemClickListener2<TorvolioRaffleRegisteredStore>> {

  private javax.a.a_2<ReRaffleActivity_> provider;

  @Override
  public ItemClickListener2<TorvolioRaffleRegisteredStore> get() {
    return provideStore();
  }

  public ItemClickListener2<TorvolioRaffleRegisteredStore> provideStore() {
    return provideStore(provider.get());
  }

  /**
   * Lets callers pass the activity directly instead of going through the provider field.
   */
  public static ItemClickListener2<TorvolioRaffleRegisteredStore> provideStore(
      ReRaffleActivity_ activity) {
    return h.b(ReRaffleStoreProvider.INSTANCE.provideStore(activity));
  }
}
