/*
 * Dagger-style factory that takes a SelectableStoreAdapter from its provider on every provide()
 * call and wraps it in a new SelectableStoreListAdapter.
 */
package com.torvolio.android.navigation.sms.storesearch.adapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectableStoreListAdapterFactory implements Factory {
  private Provider<SelectableStoreAdapter> adapterProvider;

  public SelectableStoreListAdapterFactory(Provider<SelectableStoreAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SelectableStoreListAdapter provide() {
    return newInstance(adapterProvider.get());
  }

  public static SelectableStoreListAdapter newInstance(SelectableStoreAdapter storeAdapter) {
    return new SelectableStoreListAdapter(storeAdapter);
  }
}
