/*
 * Dagger factory returning a new StoreViewModel from each get() call, with no dependencies or
 * caching.
 */
package com.torvolio.android.databinding.model;

import dagger.internal.Factory;

public final class StoreViewModelFactory implements Factory<StoreViewModel> {
  @Override
  public StoreViewModel get() {
    return create();
  }

  public StoreViewModel create() {
    return newInstance();
  }

  public static StoreViewModel newInstance() {
    return new StoreViewModel();
  }
}
