package com.torvolio.android.navigation.sms.storesearch.adapter;

import dagger.a.e_2;
import javax.a.a_2;

public final class SelectableStoreListAdapterFactory implements e_2 {
  private a_2<SelectableStoreAdapter> adapterProvider;

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call creates a new list adapter around whatever the provider returns.
   */
  public SelectableStoreListAdapter provide() {
    return newInstance(adapterProvider.get());
  }

  public static SelectableStoreListAdapter newInstance(SelectableStoreAdapter storeAdapter) {
    return new SelectableStoreListAdapter(storeAdapter);
  }
}
