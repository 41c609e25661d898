/*
 * Dagger factory that builds a new SortedStoreListModel on each get call around the
 * SelectableStoreItemDelegate the provider supplies. The model keeps that delegate for its
 * selection updates.
 */
package com.torvolio.android.raffle.store.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortedStoreListModelFactory implements Factory<SortedStoreListModel> {
  private final Provider<SelectableStoreItemDelegate> delegateProvider;

  public SortedStoreListModelFactory(Provider<SelectableStoreItemDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public SortedStoreListModel get() {
    return createInstance();
  }

  public SortedStoreListModel createInstance() {
    return newInstance(delegateProvider.get());
  }

  public static SortedStoreListModel newInstance(SelectableStoreItemDelegate delegate) {
    return new SortedStoreListModel(delegate);
  }
}
