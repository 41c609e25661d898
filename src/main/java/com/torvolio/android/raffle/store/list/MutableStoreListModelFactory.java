/*
 * Dagger factory that creates a new MutableStoreListModel on every get call. It takes a
 * StoreClickDelegate from the provider each time, so the row delegate comes from whatever scope
 * that provider uses.
 */
package com.torvolio.android.raffle.store.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutableStoreListModelFactory implements Factory<MutableStoreListModel> {
  private Provider<StoreClickDelegate> delegateProvider;

  public MutableStoreListModelFactory(Provider<StoreClickDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public MutableStoreListModel get() {
    return createInstance();
  }

  public MutableStoreListModel createInstance() {
    return newInstance(delegateProvider.get());
  }

  public static MutableStoreListModel newInstance(StoreClickDelegate delegate) {
    return new MutableStoreListModel(delegate);
  }
}
