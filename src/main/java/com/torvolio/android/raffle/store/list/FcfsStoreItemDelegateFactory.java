/*
 * Dagger factory for the row delegate; with no dependencies, each get call simply constructs a new
 * FcfsStoreItemDelegate.
 */
package com.torvolio.android.raffle.store.list;

import dagger.internal.Factory;

public final class FcfsStoreItemDelegateFactory implements Factory<FcfsStoreItemDelegate> {
  @Override
  public FcfsStoreItemDelegate get() {
    return createInstance();
  }

  public FcfsStoreItemDelegate createInstance() {
    return newInstance();
  }

  public static FcfsStoreItemDelegate newInstance() {
    return new FcfsStoreItemDelegate();
  }
}
