package com.torvolio.android.navigation.sms.storesearch.adapter;

import dagger.a.e_2;
import javax.a.a_2;

public final class StoreListAdapterFactory implements e_2 {
  private a_2<StoreAdapter> adapterProvider;

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns a new StoreListAdapter on each call.
   */
  public StoreListAdapter provide() {
    return newInstance(adapterProvider.get());
  }

  public static StoreListAdapter newInstance(StoreAdapter storeAdapter) {
    return new StoreListAdapter(storeAdapter);
  }
}
