/*
 * Dagger factory that builds a new FcfsStoreListModel on each get call. It takes the row delegate
 * from the provider, so each adapter gets whatever instance that provider supplies.
 */
package com.torvolio.android.raffle.store.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcfsStoreListModelFactory implements Factory<FcfsStoreListModel> {
  private final Provider<FcfsStoreItemDelegate> delegateProvider;

  public FcfsStoreListModelFactory(Provider<FcfsStoreItemDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public FcfsStoreListModel get() {
    return createInstance();
  }

  public FcfsStoreListModel createInstance() {
    return newInstance(delegateProvider.get());
  }

  public static FcfsStoreListModel newInstance(FcfsStoreItemDelegate delegate) {
    return new FcfsStoreListModel(delegate);
  }
}
