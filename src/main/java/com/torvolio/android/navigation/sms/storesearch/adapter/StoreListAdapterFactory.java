/*
 * Dagger-style factory that takes a StoreAdapter from its provider on each provide() call and
 * wraps it in a new StoreListAdapter.
 */
package com.torvolio.android.navigation.sms.storesearch.adapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreListAdapterFactory implements Factory {
  private Provider<StoreAdapter> adapterProvider;

  public StoreListAdapterFactory(Provider<StoreAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StoreListAdapter provide() {
    return newInstance(adapterProvider.get());
  }

  public static StoreListAdapter newInstance(StoreAdapter storeAdapter) {
    return new StoreListAdapter(storeAdapter);
  }
}
